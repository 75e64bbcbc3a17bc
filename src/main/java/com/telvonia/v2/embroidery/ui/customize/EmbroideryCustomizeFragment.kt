package com.telvonia.v2.embroidery.ui.customize

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flow.mapping.MappingFlowCollector
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvevex.common.v2.composestatelayout.rememberContentState
import com.velvevex.common.v2.composestatelayout.toState
import compose.EmbroideryConfirmStateFactory
import dagger.hilt.android.AndroidEntryPoint
import statecontent.StateContentLambda
import theme.renderContent

@AndroidEntryPoint
class EmbroideryCustomizeFragment: BottomSheetComposeDialogFragment() {

    val viewModel by viewModels<EmbroideryCustomizeViewModel>()

    @Composable
    override fun PageContent() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Kept as State rather than delegated so the effect below reads the current value when it
        // runs.
        val statusViewState = viewModel.status.collectAsStateWithLifecycle()
        val stateLayoutHolder = rememberContentState()
        val context = LocalContext.current
        // Keyed on status, so the state layout is rebuilt only when the status changes, not on
        // every recomposition.
        LaunchedEffect(statusViewState.value.status) {
            val viewState = statusViewState.value
            stateLayoutHolder.set(
                viewState.status.toState(
                    StateContentLambda(19),
                    null,
                    EmbroideryConfirmStateFactory(viewState, context, 1)
                )
            )
        }
        val scrollState = rememberScrollState()
        // Keyed on Unit, so events are collected once while this content is in composition and
        // stop when it leaves.
        LaunchedEffect(Unit) {
            viewModel.events.collect(
                MappingFlowCollector(15, this@EmbroideryCustomizeFragment, scrollState)
            )
        }
        renderContent {
            EmbroideryCustomizePageContent(
                stateLayoutHolder = stateLayoutHolder,
                scrollState = scrollState,
                onEvent = EmbroideryCustomizeEventHandler(
                    viewModel
                ),
                uiState = uiState
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the sheet fully expanded; if there is no behavior, nothing happens.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
