/*
 * Floating popup button state: image resource, transition it triggers, and visibility.
 */
package gusto

data class GustoPopupFloatingButtonViewState(
    val imageRes: Int,
    val transitionType: GustoTransitionType,
    val isVisible: Boolean
)
