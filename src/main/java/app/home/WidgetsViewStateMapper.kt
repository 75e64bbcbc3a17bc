/*
 * Converts a Result2 load result into the widgets view state. Failures carry their error data, and
 * successes become empty or content depending on the widget list.
 */
package app.home

import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.Result2
import app.checkout.state.Success
import app.home.widget.Widgets

object WidgetsViewStateMapper {
    fun toWidgetsViewState(result: Result2): WidgetsViewState {
        // Result2 is open to LoadingState and IdleState besides these two; both show as loading.
        return when (result) {
            is Failure -> WidgetsViewState(ErrorResult(result.errorData))
            is Success -> {
                // A success whose data is not Widgets throws ClassCastException here.
                val widgets = result.data as Widgets
                WidgetsViewState(
                    status = if (widgets.widgetList.isEmpty()) EmptyStatus else ContentStatus,
                    widgets = widgets
                )
            }
            else -> WidgetsViewState(InitialStatus)
        }
    }
}
