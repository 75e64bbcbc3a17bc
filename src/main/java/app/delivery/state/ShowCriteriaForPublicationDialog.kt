/*
 * Event asking to show the review publication criteria text.
 */
package app.delivery.state

data class ShowCriteriaForPublicationDialog(
    val reviewPublishCriteria: String
) : SelectionState()
