/*
 * Holds dialog settings; reading title2 or message before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.compose.lambdas2

class DialogFragmentState : DialogViewStateBuilder() {
    lateinit var title2: String
    lateinit var message: String
    var subtitle: String? = null
    var cancelable: Boolean = true
    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null
}
