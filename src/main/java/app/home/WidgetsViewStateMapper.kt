package app.home

import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success
import app.home.widget.Widgets

object WidgetsViewStateMapper {
    fun toWidgetsViewState(result: Result2<Widgets>): WidgetsViewState {
        // The when has no else branch, so it must stay exhaustive over every kind of Result2.
        return when (result) {
            is LoadingState -> WidgetsViewState(InitialStatus)
            is Failure -> WidgetsViewState(ErrorResult(result.errorData))
            is Success -> {
                // A success with an empty widget list becomes EmptyStatus, but the widgets are
                // still kept.
                WidgetsViewState(
                    status = if (result.data.widgetList.isEmpty()) EmptyStatus else ContentStatus,
                    widgets = result.data
                )
            }
        }
    }
}
