package app.checkout.state

/**
 * Why a call or a step failed. Each kind of failure is a subclass; screens branch on the type.
 */
open class ErrorData {
    /** The text shown for this failure when the screen has nothing more specific. */
    open val messageRes: Int
        get() = com.velvevex.telvonia.R.string.something_went_wrong
}
