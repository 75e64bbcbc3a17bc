package event

import app.checkout.state.ErrorData
import com.telvonia.v2.embroidery.domain.model.EmbroideryArea
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor
import com.telvonia.v2.embroidery.domain.model.EmbroideryFont
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult

/** The customise sheet's events: what the page sends its view model, and what the view model sends the fragment. */
sealed interface EmbroideryEvent

data class EmbroideryTextChanged(val text: String) : EmbroideryEvent
data class EmbroideryFontSelected(val font: EmbroideryFont) : EmbroideryEvent
data class EmbroideryColorSelected(val color: EmbroideryColor) : EmbroideryEvent
data class EmbroideryAreaSelected(val area: EmbroideryArea) : EmbroideryEvent
data object EmbroideryFontsRequested : EmbroideryEvent
data object EmbroideryRetryEvent : EmbroideryEvent

sealed interface EmbroideryActionEvent : EmbroideryEvent {
    data object Submit : EmbroideryActionEvent
    data object Close : EmbroideryActionEvent
}

/** The fonts to choose from, each as (is it the selected one, its name). */
data class EmbroiderySubmitEvent(val options: List<Pair<Boolean, String>>) : EmbroideryEvent
data class EmbroideryResultEvent(val result: EmbroideryCustomizeResult) : EmbroideryEvent
data class EmbroideryErrorEvent(val error: ErrorData) : EmbroideryEvent
data object EmbroideryDismissEvent : EmbroideryEvent
data object EmbroideryIdleEvent : EmbroideryEvent
