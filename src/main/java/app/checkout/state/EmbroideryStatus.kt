package app.checkout.state

import com.dorredor.statelayout.StateLayout
import ui.state.StateInfo

/**
 * The status of a screen section: InitialStatus, LoadingStateAlt, ContentStatus, EmptyStatus or
 * ErrorResult.
 */
sealed interface EmbroideryStatus : ViewState

/**
 * What the section's StateLayout shows for this status: a loader until content comes, the content,
 * the empty panel, or for an error the info panel that [errorInfo] makes of its reason.
 */
fun EmbroideryStatus.toStateInfo(errorInfo: (ErrorData) -> StateInfo): StateInfo = when (this) {
    InitialStatus, LoadingStateAlt -> StateLayout.provideLoadingStateInfo()
    ContentStatus -> StateLayout.provideContentStateInfo()
    EmptyStatus -> StateLayout.provideEmptyStateInfo()
    is ErrorResult -> errorInfo(reason)
}
