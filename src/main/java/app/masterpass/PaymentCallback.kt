/*
 * Connects the SDK's register-and-purchase and 3D-validation listener callbacks to one
 * ChannelWrapper. Each callback produces at most one Success or Failure message and then closes
 * the channel, so one instance carries one outcome. The repository maps internal errors, and
 * service errors are wrapped into ServiceResultError. The constructor's kind decides whether error
 * details are logged and whether a user-verification result is forwarded.
 */
package app.masterpass

import android.util.Log
import app.checkout.state.Failure
import app.checkout.state.Success
import app.sheet.ServiceResultError
import com.masterpass.interfaces.RegisterAndPurchaseListener
import com.masterpass.interfaces.ValidateTransaction3DListener
import com.masterpass.response.InternalError
import com.masterpass.response.ServiceError
import com.masterpass.response.ServiceResult
import com.masterpass.results.RegisterAndPurchaseResult
import com.masterpass.results.ValidateTransaction3DResult
import com.velvevex.repository.data.cardoperations.masterpass.repository.MasterPassRepository
import channel.ChannelWrapper
import java.io.Serializable

// kind 0 and 1 log error callbacks; kind 2 also updates the session reference on user verification
class PaymentCallback(val channel: ChannelWrapper, val repository: MasterPassRepository, val kind: Int):
    RegisterAndPurchaseListener,
    ValidateTransaction3DListener{
    /**
     * Lets a caller push a result directly, outside the listener callbacks, using the same
     * send-then-close order; a null result is wrapped as it is.
     */
    fun sendResult(result: Serializable?) {
        channel.trySend(Success(data = result))
        channel.close()
    }

    /**
     * Kinds 0 and 1 log the code and description before reporting; every other kind, including 2,
     * reports without logging. In each branch the repository maps the nullable error into the
     * Failure payload.
     */
    override fun onInternalError(p0: InternalError?) {
        when (kind) {
            0 -> {
                Log.d("MAsterPassRepository", "onServiceError: $this")
                Log.d("MAsterPassRepository", "onInternalError: ${p0?.errorCode}")
                Log.d("MAsterPassRepository", "onInternalError: ${p0?.errorDesc}")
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
            else -> {
                val errorData = repository.mapInternalError(p0)
                channel.trySend(Failure(errorData))
                channel.close()
            }
        }
    }

    /**
     * A null error or a null description yields a null code and an empty description; for example,
     * p0 = null gives ServiceResultError(null, "").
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
                // Sending comes before close so the failure reaches the receiver before the
                // channel ends.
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
            else -> {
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
     * Sends nothing and only closes, so a register-and-purchase success reaches the receiver as a
     * bare closure.
     */
    override fun onSuccess(p0: RegisterAndPurchaseResult) {
        channel.close()
    }

    override fun onSuccess(p0: ValidateTransaction3DResult) {
        channel.trySend(Success(data = p0))
        channel.close()
    }

    /**
     * Only kind 2 copies the session with the returned reference number; with no session, the ?.
     * call leaves it null. Other kinds close without a message.
     */
    override fun onVerifyUser(p0: ServiceResult) {
        when (kind) {
            2 -> {
                val refNo: String = p0.refNo
                repository.masterPassClient.session =
                    repository.masterPassClient.session?.copy(referenceNo = refNo)
                channel.trySend(Success(data = p0))
                channel.close()
            }
            else -> {
               channel.close()
            }
        }
    }
}
