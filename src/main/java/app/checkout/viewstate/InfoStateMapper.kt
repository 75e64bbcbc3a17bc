/*
 * Maps an embroidery status to an info State whose text comes from string resources, chosen by
 * kind. Kind 0 builds an InfoModel from title, description and action strings; any other kind
 * builds an InfoModel from one string.
 */
package app.checkout.viewstate

import android.content.Context
import com.velvevex.common.v2.composestatelayout.InfoModel
import com.velvevex.common.v2.composestatelayout.State
import app.checkout.state.EmbroideryStatus
import com.velvevex.telvonia.R

internal class InfoStateMapper(
    private val owner: CraftgateCardsStatusViewState,
    private val context: Context,
    private val kind: Int,
) : (EmbroideryStatus) -> State {
    /**
     * getString is called on each invocation, so the text follows the context's current resources.
     */
    override fun invoke(status: EmbroideryStatus): State {
        return when (kind) {
            0 -> State.Info(
                InfoModel(
                    context.getString(R.string.info_state_title),
                    context.getString(R.string.info_state_description),
                    context.getString(R.string.info_state_action),
                ),
            )

            else -> State.Info(
                InfoModel(
                    context.getString(R.string.info_state_mapper_string_01e5),
                ),
            )
        }
    }
}
