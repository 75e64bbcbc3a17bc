/*
 * Bundles what one StateLayout state shows: optional image, title, message, button text and click
 * action, plus loading animations, defaulting to INFO.
 */
package ui.state

import android.view.animation.Animation
import com.dorredor.statelayout.StateLayout

data class StateInfo(
    val infoImage: Int? = null,
    val infoTitle: String? = null,
    val infoMessage: String? = null,
    val infoButtonText: String? = null,
    val state: StateLayout.State = StateLayout.State.INFO,
    val onInfoButtonClick: (() -> Unit)? = null,
    val loadingAnimation: Animation? = null,
    val loadingWithContentAnimation: Animation? = null,
)
