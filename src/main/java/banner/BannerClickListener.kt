package banner

import app.listing.action.DeeplinkItemAction
import events.EventBus
import functions.NoArgAction

/**
 * Banner view'larına tıklama listener'ı
 */
class BannerClickListener(
    private val onClick: NoArgAction,
    private val caseIndex: Int
) : () -> Unit {

    /** A single banner's click: its first banner's link goes on the list action bus, for the home to open. */
    constructor(state: SingleBannerState, caseIndex: Int) : this({
        state.firstItem?.navigation?.let { EventBus.channel.post(DeeplinkItemAction(it.deepLink ?: "", it.landingTitle, null)) }
    }, caseIndex)

    /**
     * Both branches run the same onClick, so every caseIndex behaves the same.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                onClick.invoke()
            }
            else -> {
                onClick.invoke()
            }
        }
    }
}
