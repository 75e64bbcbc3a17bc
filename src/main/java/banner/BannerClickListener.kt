package banner

import functions.Callback
import functions.NoArgAction

/**
 * Banner view'larına tıklama listener'ı
 */
class BannerClickListener(
    private val onClick: NoArgAction,
    private val caseIndex: Int
) : Callback {
    
    /**
     * Both branches run the same onClick, so every caseIndex behaves the same; the result is
     * always Unit.
     */
    override fun invoke(value: Any?): Any {
        when (caseIndex) {
            0 -> {
                onClick.invoke()
            }
            else -> {
                onClick.invoke()
            }
        }
        return Unit
    }
}
