/*
 * Full-screen confirm dialog that hosts the Compose screen for an embroidery customization.
 * PageContent observes the view model's viewState and status and feeds status into a content-state
 * layout. UI actions and retry are forwarded to handleAction. After the view exists, setCollector
 * turns one-shot events into toasts, a fragment result or dismissal.
 */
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
import android.widget.Toast
import app.checkout.state.GenericError
import app.checkout.state.ServerMessageError
import app.common3.FragmentResultHelper
import app.options.ErrorEvent
import app.options.MessageEvent
import app.options.RenderAction
import com.velvevex.common.v2.composestatelayout.InfoModel
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.common.v2.composestatelayout.rememberContentState
import com.velvevex.common.v2.composestatelayout.toState
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.telvonia.R
import compose.EmbroideryConfirmViewModel
import theme.ContentHost

@AndroidEntryPoint
class EmbroideryConfirmDialog : Hilt_EmbroideryConfirmDialog() {

    private val viewModel by viewModels<EmbroideryConfirmViewModel>()

    @Composable
    override fun PageContent() {
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()
        val status by viewModel.status.collectAsStateWithLifecycle()
        val stateLayout = rememberContentState()
        val context = LocalContext.current

        // Keyed on status, so each new status re-runs the effect and pushes the matching layout
        // state. A failure becomes an info state with a load-failed message and a retry label.
        LaunchedEffect(status) {
            stateLayout.update(
                status.status.toState(failure = {
                    State.Info(InfoModel(context.getString(R.string.embroidery_load_failed), null, context.getString(R.string.embroidery_retry)))
                })
            )
        }

        ContentHost {
            EmbroideryConfirmScreenContent(
                viewState = viewState,
                contentState = stateLayout,
                uiEventReceiver = { viewModel.handleAction(it) },
                onRetry = { viewModel.handleAction(RenderAction) },
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. Making it match the parent with a transparent background
        // lets the Compose content draw the whole screen itself.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here because it is bound to the view lifecycle, which exists only once
        // the view is created.
        setCollector()
    }

    /**
     * A choice dismisses the dialog; the add to cart's message is shown and posted under
     * "embroideryConfirmResult" for the product page; an error shows its message. Collection is
     * tied to the view lifecycle, so it stops while the view is not active.
     */
    private fun setCollector() {
        launchAndRepeatWithViewLifecycle {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is MessageEvent -> {
                        if (event.message.isNotEmpty()) Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
                        // An empty Bundle is posted whether or not a toast was shown.
                        FragmentResultHelper.setResult(Bundle(), this@EmbroideryConfirmDialog, "embroideryConfirmResult")
                    }
                    is ErrorEvent -> {
                        // A server error's BaseResponseMessage content wins. Otherwise a
                        // GenericError's message resource is used. Any other error yields null and
                        // no toast, and an error never dismisses the dialog.
                        val message = ((event.error as? ServerMessageError)?.message as? BaseResponseMessage)?.content
                            ?: (event.error as? GenericError)?.messageId?.let { getString(it) }
                        // The context check keeps requireContext from throwing once the fragment
                        // is detached.
                        if (message != null && context != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                    else -> dismiss()
                }
            }
        }
    }

}
