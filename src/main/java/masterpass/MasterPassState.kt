package masterpass

import com.masterpass.MasterPassServices
import com.velvevex.telvonia.App

/**
 * Both fields start null and stay null until a holder assigns them.
 */
class MasterPassState(val appContext: App) {
    var session: Session? = null
    var masterPassServices: MasterPassServices? = null
}
