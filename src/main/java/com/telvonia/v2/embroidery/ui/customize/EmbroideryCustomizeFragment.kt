/*
 * Hosts the embroidery customize screen in a bottom sheet and wires it to its view model.
 * PageContent collects the UI state and status and maps the status into the state layout, with a
 * retry info view on failure. It hands both to EmbroideryCustomizeScreen, along with a handler
 * that feeds user actions back to the view model. One long-running effect collects the view
 * model's one-off events. It turns them into a fragment result, a toast, dismissal, a font picker
 * or a scroll to the bottom.
 */
package com.telvonia.v2.embroidery.ui.customize

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkout.state.ErrorData
import app.common3.FragmentResultHelper
import app.checkout.state.GenericError
import app.checkout.state.ServerMessageError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvevex.common.v2.composestatelayout.InfoModel
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.common.v2.composestatelayout.rememberContentState
import com.velvevex.common.v2.composestatelayout.toState
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.telvonia.R
import dagger.hilt.android.AndroidEntryPoint
import event.EmbroideryDismissEvent
import event.EmbroideryErrorEvent
import event.EmbroideryFontSelected
import event.EmbroideryIdleEvent
import event.EmbroideryResultEvent
import event.EmbroiderySubmitEvent
import theme.ContentHost

@AndroidEntryPoint
class EmbroideryCustomizeFragment: Hilt_EmbroideryCustomizeFragment() {

    val viewModel by viewModels<EmbroideryCustomizeViewModel>()

    @Composable
    override fun PageContent() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val statusViewState = viewModel.status.collectAsStateWithLifecycle()
        val stateLayoutHolder = rememberContentState()
        val context = LocalContext.current
        // Keyed on the status, so the layout is updated only when the status changes, not on every
        // recomposition.
        LaunchedEffect(statusViewState.value.status) {
            val viewState = statusViewState.value
            stateLayoutHolder.update(
                viewState.status.toState(failure = {
                    State.Info(InfoModel(context.getString(R.string.embroidery_load_failed), null, context.getString(R.string.embroidery_retry)))
                })
            )
        }
        val scrollState = rememberScrollState()
        // Keyed on Unit, so the event collection starts once and runs for as long as this
        // composable stays in the composition.
        LaunchedEffect(Unit) {
            viewModel.events.collect { event ->
                when (event) {
                    // The product page reads the result under this key and opens the confirm dialog.
                    is EmbroideryResultEvent -> FragmentResultHelper.setResult(Bundle().apply { putParcelable("embroideryCustomizeResult", event.result) }, this@EmbroideryCustomizeFragment, "embroideryCustomizeRequest")
                    is EmbroideryErrorEvent -> showError(event.error)
                    EmbroideryDismissEvent -> dismiss()
                    is EmbroiderySubmitEvent -> showFontSelection(event.options)
                    // Uses the same scroll state handed to the screen, so the visible page scrolls
                    // to its end.
                    EmbroideryIdleEvent -> scrollState.animateScrollTo(scrollState.maxValue)
                    else -> Unit
                }
            }
        }
        ContentHost {
            EmbroideryCustomizeScreen(
                viewState = uiState,
                contentState = stateLayoutHolder,
                pageScrollState = scrollState,
                onSubEvent = EmbroideryCustomizeEventHandler(viewModel),
            )
        }
    }

    /** The font list (title "Select font"); the font tapped becomes the selection. */
    private fun showFontSelection(options: List<Pair<Boolean, String>>) {
        // The preselected row is the first option whose flag is true. When none is, indexOfFirst
        // gives -1 and no row starts checked.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.embroidery_font_select_title)
            .setSingleChoiceItems(options.map { it.second }.toTypedArray(), options.indexOfFirst { it.first }) { dialog, index ->
                dialog.dismiss()
                // The tapped index is looked up in the current UI state's font options, not in the
                // list shown. An index out of range there yields null, and no selection is sent.
                viewModel.uiState.value.getFontOptions().getOrNull(index)?.let { viewModel.onEvent(EmbroideryFontSelected(it)) }
            }
            .show()
    }

    /** The server's message, or the reason's own string, as a toast. */
    private fun showError(reason: ErrorData) {
        // A ServerMessageError holding a BaseResponseMessage wins. Otherwise a GenericError's
        // message id is resolved, and any other reason returns without a toast.
        val message = ((reason as? ServerMessageError)?.message as? BaseResponseMessage)?.content
            ?: (reason as? GenericError)?.messageId?.let { getString(it) } ?: return
        // Skips the toast once the fragment has no context, for example after it is detached.
        if (context != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the sheet fully expanded; nothing happens when the behavior is null.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
