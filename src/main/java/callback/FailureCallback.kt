package callback

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands an SDK callback's result to the coroutine waiting for it; no result (null) resumes it
 * with an exception carrying [message].
 */
class FailureCallback<T>(
    private val continuation: CancellableContinuation<T>,
    private val message: String
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        if (result == null) {
            continuation.resumeWithException(IllegalStateException(message))
        } else {
            continuation.resume(result as T)
        }
    }
}
