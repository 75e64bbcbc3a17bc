/*
 * Maps an input to a delivery-failure screen state, choosing the output by the variant fixed at
 * construction. Variants 0 and 1 cast the input to EmbroideryStatus and return the same State.Info
 * wrapping an InfoModel. Any other variant casts the input to ErrorData and returns a StateInfo
 * with an error drawable. Every branch uses the same title, subtitle and action-button strings,
 * and an input of the wrong type throws ClassCastException.
 */
package compose

import android.content.Context
import app.checkout.state.EmbroideryStatus
import app.checkout.state.ErrorData
import com.velvevex.common.v2.composestatelayout.InfoModel
import com.velvevex.common.v2.composestatelayout.State
import ui.state.StateInfo

internal class EmbroideryConfirmStateFactory(
    owner: Any?,
    private val context: Context,
    private val variant: Int
) : (Any?) -> Any {
    /**
     * The secondary constructor passes variant 2, so instances built with it always take the
     * ErrorData branch.
     */
    constructor(context: Context) : this(null, context, 2)

    override operator fun invoke(input: Any?): Any {
        return when (variant) {
            0 -> {
                // Only the input's type is checked. Its contents are never read, so every input of
                // the right type gives the same state.
                input as EmbroideryStatus
                State.Info(
                    InfoModel(
                        context.getString(R.string.checkout_delivery_failure_title),
                        context.getString(R.string.checkout_delivery_failure_subtitle),
                        context.getString(R.string.checkout_delivery_failure_action_button),
                        8
                    )
                )
            }
            1 -> {
                input as EmbroideryStatus
                State.Info(
                    InfoModel(
                        context.getString(R.string.checkout_delivery_failure_title),
                        context.getString(R.string.checkout_delivery_failure_subtitle),
                        context.getString(R.string.checkout_delivery_failure_action_button),
                        8
                    )
                )
            }
            else -> {
                input as ErrorData
                // Unlike the other branches, this one builds a StateInfo that carries an explicit
                // drawable resource, not a State.Info.
                StateInfo(
                    R.drawable.img_delivery_error_state,
                    context.getString(R.string.checkout_delivery_failure_title),
                    context.getString(R.string.checkout_delivery_failure_subtitle),
                    context.getString(R.string.checkout_delivery_failure_action_button),
                    null,
                    240
                )
            }
        }
    }
}
