package com.telvonia.v2.embroidery.ui.confirm

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velvevex.common.v2.composestatelayout.rememberContentState
import com.velvevex.common.v2.composestatelayout.toState
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import compose.EmbroideryConfirmStateFactory
import compose.EmbroideryConfirmViewModel
import app.compose.lambdas2.ComposeDialogContent

@AndroidEntryPoint
class EmbroideryConfirmDialog : ComposeBottomSheetDialogFragment<EmbroideryConfirmViewState>() {

    private val viewModel by viewModels<EmbroideryConfirmViewModel>()

    @Composable
    override fun PageContent() {
        val viewState by viewModel.viewStateHolder.collectAsStateWithLifecycle()
        val status by viewModel.stateHolder.collectAsStateWithLifecycle()
        val stateLayout = rememberContentState()
        val context = LocalContext.current

        // Runs again whenever status changes, rebuilding the layout state and its content factory
        // from the latest status.
        LaunchedEffect(status) {
            stateLayout.setState(
                toState(
                    status = status.status,
                    contentItemUiPluginFactory = EmbroideryConfirmStateFactory(status, context),
                )
            )
        }

        ComposeDialogContent {
            EmbroideryConfirmPageContent(
                stateLayout = stateLayout,
                dialog = this@EmbroideryConfirmDialog,
                viewState = viewState,
                onAction = viewModel::handleAction
            )
        }
    }

    /**
     * Set in onStart because the dialog window exists by then. A full-screen window with a
     * transparent background leaves only the Compose content visible.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCollector()
    }

    /**
     * Any value emitted on eventFlow dismisses the dialog. Collection is tied to the view
     * lifecycle, so it stops while the view is not active.
     */
    private fun setCollector() {
        launchAndRepeatWithViewLifecycle {
            viewModel.eventFlow.collect {
                dismiss()
            }
        }
    }

}
