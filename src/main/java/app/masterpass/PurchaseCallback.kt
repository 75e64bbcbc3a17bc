/*
 * Connects the SDK's purchase listener to a ChannelWrapper, so a purchase ends as one Success or
 * Failure message followed by closing the channel, or as a bare closure. The repository maps
 * internal errors, and service errors are wrapped into ServiceResultError. Unlike PaymentCallback,
 * kind affects only logging here. Every kind except 2 logs error details, and user verification
 * always updates the session reference. For example, kind 5 logs errors here but not in
 * PaymentCallback.
 */
package app.masterpass

import android.util.Log
import app.checkout.state.Failure
import app.checkout.state.Success
import app.sheet.ServiceResultError
import com.masterpass.interfaces.PurchaseListener
import com.masterpass.response.InternalError
import com.masterpass.response.ServiceError
import com.masterpass.response.ServiceResult
import com.masterpass.results.PurchaseResult
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository
import channel.ChannelWrapper
import java.io.Serializable

/**
 * Every handler closes the shared channel, so one instance carries one outcome.
 */
class PurchaseCallback(
    val channel: ChannelWrapper,
    val repository: MasterPassRepository,
    // Selects whether error callbacks are logged (all kinds except 2)
    val kind: Int
) :
    PurchaseListener {
    /**
     * Caller-side shortcut that sends a possibly null result as Success and then closes, matching
     * the handlers' send-then-close order.
     */
    fun sendResult(result: Serializable?) {
        channel.trySend(Success(data = result))
        channel.close()
    }

    /**
     * Kind 2 maps and reports without logging; kinds 0, 1 and any other value log the code and
     * description first. The repository turns the nullable error into the Failure payload.
     */
    override fun onInternalError(p0: InternalError?) {
        when (kind) {
            0 -> {
                Log.d("MAsterPassRepository", "onServiceError: $this")
                Log.d("MAsterPassRepository", "onInternalError: ${p0?.errorCode}")
                Log.d("MAsterPassRepository", "onInternalError: ${p0?.errorDesc}")
                // Sending precedes close so the failure is delivered before the channel ends.
                channel.trySend(Failure(repository.mapInternalError(p0)))
                channel.close()
            }
            1 -> {
                Log.d("MAsterPassRepository", "onServiceError: $this")
                Log.d("MAsterPassRepository", "onInternalError: ${p0?.errorCode}")
                Log.d("MAsterPassRepository", "onInternalError: ${p0?.errorDesc}")
                channel.trySend(Failure(repository.mapInternalError(p0)))
                channel.close()
            }
            2 -> {
                val errorData = repository.mapInternalError(p0)
                channel.trySend(Failure(errorData))
                channel.close()
            }
            else -> {
                Log.d("MAsterPassRepository", "onServiceError: $this")
                Log.d("MAsterPassRepository", "onInternalError: ${p0?.errorCode}")
                Log.d("MAsterPassRepository", "onInternalError: ${p0?.errorDesc}")
                channel.trySend(Failure(repository.mapInternalError(p0)))
                channel.close()
            }
        }
    }

    /**
     * A missing error or description gives a null code and an empty description; only kind 2 skips
     * the log lines, so kind 7 still logs through the else branch.
     */
    override fun onServiceError(p0: ServiceError?) {
        when (kind) {
            0 -> {
                Log.d("MAsterPassRepository", "onServiceError: $this")
                Log.d("MAsterPassRepository", "onServiceError: ${p0?.responseCode}")
                Log.d("MAsterPassRepository", "onServiceError: ${p0?.responseDesc}")
                val errorResult = ServiceResultError(
                    responseCode = p0?.responseCode,
                    responseDesc = p0?.responseDesc.orEmpty()
                )
                channel.trySend(Failure(errorResult))
                channel.close()
            }
            1 -> {
                Log.d("MAsterPassRepository", "onServiceError: $this")
                Log.d("MAsterPassRepository", "onServiceError: ${p0?.responseCode}")
                Log.d("MAsterPassRepository", "onServiceError: ${p0?.responseDesc}")
                val errorResult = ServiceResultError(
                    responseCode = p0?.responseCode,
                    responseDesc = p0?.responseDesc.orEmpty()
                )
                channel.trySend(Failure(errorResult))
                channel.close()
            }
            2 -> {
                val errorResult = ServiceResultError(
                    responseCode = p0?.responseCode,
                    responseDesc = p0?.responseDesc.orEmpty()
                )
                channel.trySend(Failure(errorResult))
                channel.close()
            }
            else -> {
                Log.d("MAsterPassRepository", "onServiceError: $this")
                Log.d("MAsterPassRepository", "onServiceError: ${p0?.responseCode}")
                Log.d("MAsterPassRepository", "onServiceError: ${p0?.responseDesc}")
                val errorResult = ServiceResultError(
                    responseCode = p0?.responseCode,
                    responseDesc = p0?.responseDesc.orEmpty()
                )
                channel.trySend(Failure(errorResult))
                channel.close()
            }
        }
    }

    /**
     * A purchase success sends nothing and only closes the channel, so the receiver learns of it
     * from the closure alone.
     */
    override fun onSuccess(p0: PurchaseResult) {
        channel.close()
    }

    /**
     * Whatever the kind, copies the current session with the returned reference number, leaving a
     * null session null, then forwards the ServiceResult as Success. Updating first means a
     * receiver acting on that Success finds the new reference already stored.
     */
    override fun onVerifyUser(p0: ServiceResult) {
        val refNo: String = p0.refNo
        repository.masterPassClient.session =
            repository.masterPassClient.session?.copy(referenceNo = refNo)
        channel.trySend(Success(data = p0))
        channel.close()
    }
}
