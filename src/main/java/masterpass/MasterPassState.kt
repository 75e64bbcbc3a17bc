package masterpass

import com.masterpass.MasterPassServices
import com.masterpass.attributes.MasterPassEditText
import com.masterpass.interfaces.ValidateTransactionListener
import com.velvevex.telvonia.App

/**
 * Both fields start null and stay null until a holder assigns them.
 */
class MasterPassState(val appContext: App) {
    var session: Session? = null
    var masterPassServices: MasterPassServices? = null

    /** Has the wallet check the one-time code in [otp] for the session's pending transaction. */
    fun validateTransaction(otp: MasterPassEditText, listener: ValidateTransactionListener) {
        masterPassServices?.validateTransaction(otp, session?.referenceNo, listener)
    }
}
