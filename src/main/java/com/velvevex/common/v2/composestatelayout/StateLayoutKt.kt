/*
 * Turns checkout statuses into a State and draws a screen from that State. StateLayout reads the
 * current state from layoutState and, inside one Box, draws the content first, then any info or
 * loading layer on top of it. rememberContentState keeps a StateLayoutHolder across recreation
 * through its saver. The toState mappers pick a State for each EmbroideryStatus case.
 */
package com.velvevex.common.v2.composestatelayout

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.checkout.state.ContentStatus
import app.checkout.state.EmbroideryStatus
import app.checkout.state.ErrorData
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingStateAlt

@Composable
fun StateLayout(
    modifier: Modifier,
    layoutState: StateLayoutState,
    loadingContent: @Composable () -> Unit = { DefaultLoading() },
    loadingWithContentContent: @Composable () -> Unit = { DefaultLoadingWithContent() },
    content: @Composable () -> Unit,
    onRetry: () -> Unit,
    infoContent: @Composable (InfoModel) -> Unit = {
        DefaultInfoLayout(
            infoModel = it,
            onActionButtonClick = onRetry,
        )
    },
) {
    Box(
        modifier = modifier,
    ) {
        val state = layoutState.state
        // Content stays visible underneath while loading with content
        if (state is State.Content || state is State.LoadingWithContent) {
            content()
        }
        // Box stacks later children on top, so any layer drawn here covers the content drawn
        // above; None, Content and Error add nothing.
        when (state) {
            is State.None -> Unit
            is State.Info -> infoContent(state.model)
            is State.Loading -> loadingContent()
            is State.LoadingWithContent -> when (state.type) {
                // The Default type ignores loadingWithContentContent and draws the default, and
                // Progressive draws a bare spinner, so only other types reach the custom slot.
                LoadingType.Default -> DefaultLoadingWithContent()
                LoadingType.Progressive -> CircularProgressIndicator()
                else -> loadingWithContentContent()
            }
            is State.Content, is State.Error -> Unit
        }
    }

}
@Composable
fun rememberContentState(
    content: State = State.None,
): StateLayoutHolder {
    // The key is the initial state's text, so a different initial state discards the saved holder
    // and builds a new one, while the saver restores it across recreation.
    return rememberSaveable(
        saver = StateLayoutHolder.saver,
        key = content.toString(),
    ) {
        StateLayoutHolder(content)
    }
}
fun EmbroideryStatus.toState(
    loadingMapper: (EmbroideryStatus) -> State = { State.None },
    contentMapper: (EmbroideryStatus) -> State = { State.None },
    loadingWithContentMapper: (EmbroideryStatus) -> State = { State.None },
    errorMapper: (ErrorResult) -> State,
    noneMapper: (EmbroideryStatus) -> State = { State.None },
): State {
    // The when has no else branch, so a new status subtype will not compile until it is mapped
    // here; every mapper left unset yields State.None.
    return when (this) {
        // InitialStatus goes to loadingMapper and LoadingStateAlt to loadingWithContentMapper, so
        // callers can tell the two apart.
        InitialStatus -> loadingMapper(this)
        LoadingStateAlt -> loadingWithContentMapper(this)
        ContentStatus -> contentMapper(this)
        // Unless noneMapper is supplied, an empty status becomes State.None, which StateLayout
        // draws as nothing.
        EmptyStatus -> noneMapper(this)
        is ErrorResult -> errorMapper(this)
    }
}

/**
 * The form the saved cards page calls: loading shows the loading layout, content the content (or
 * what [success] maps it to), an empty status what [empty] gives (the content by default) and a
 * failure what [failure] maps its reason to.
 */
fun EmbroideryStatus.toState(
    success: (EmbroideryStatus) -> State = { State.Content },
    failure: (ErrorData) -> State,
    empty: () -> State = { State.Content },
): State = toState(
    loadingMapper = { State.Loading(null) },
    contentMapper = success,
    loadingWithContentMapper = { State.Loading(null) },
    errorMapper = { failure(it.reason) },
    noneMapper = { empty() },
)
