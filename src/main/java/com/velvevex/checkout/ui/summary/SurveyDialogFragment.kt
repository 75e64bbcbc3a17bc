/*
 * Shows an after-order survey web page in a full-screen dialog whose parent fragment must be a
 * SummaryListener. onCreate applies the dialog theme and copies the order id argument into the
 * view model's sessionToken. onViewCreated then titles the toolbar by store type and turns on
 * JavaScript. It builds the survey address from that id and the user's e-mail address, then loads
 * it.
 */
package com.velvevex.checkout.ui.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.checkout.binding.ProgressWebBinding
import app.checkout.ui.DialogWebChromeClient
import app.checkout.ui.SummaryHost as SummaryListener
import com.velvevex.checkout.R
import com.velvevex.repository.model.enums.StoreType
import dagger.hilt.android.AndroidEntryPoint
import app.compose.lambdas2.DialogWebViewClient

@AndroidEntryPoint
class SurveyDialogFragment : Hilt_SurveyDialogFragment<ProgressWebBinding>() {

    private val viewModel by viewModels<SurveyDialogViewModel>()
    var summaryListener: SummaryListener? = null

    override val layoutId: Int get() {
        return R.layout.dialog_survey_fragment
    }

    fun shouldUseBinding() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked, not the host activity, so attaching under any other
        // parent throws at once.
        if (parentFragment is SummaryListener) {
            summaryListener = (parentFragment as SummaryListener)
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built, so the theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)

        arguments?.let {
            // A missing "orderId" argument leaves sessionToken null, and then no new address is
            // built below.
            viewModel.sessionToken = it.getString(ARG_SESSION_ID)
        }
    }

    override fun onResume() {
        super.onResume()

        // Stretching the window on every resume keeps the dialog full screen after it returns from
        // the background.
        if (dialog != null) {
            dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun setupViews() {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarViewModel.imageView.setOnClickListener { dismiss() }

        // STORE gets the store survey title, and every other store type gets the market one.
        when (viewModel.storeState.selectedStoreType) {
            StoreType.STORE -> setTitle("Ma\u011faza Sipari\u015f Sonras\u0131 Anket")
            else -> setTitle("Market Sipari\u015f Sonras\u0131 Anket")
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = DialogWebChromeClient(this, 0)
        binding.webView.webViewClient = DialogWebViewClient(this, 1)

        // Build the survey address only when both the order id and the e-mail address are known
        val orderId = viewModel.sessionToken
        if (orderId != null) {
            val emailAddress = viewModel.userPreferences.getEmailAddress()
            if (emailAddress != null) {
                // With order id 123 and store type STORE, the address takes the store survey path
                // and carries sipNo=123 and the e-mail. Any other type takes the general path. If
                // either value is null, surveyLink keeps whatever it held before.
                viewModel.surveyLink = when (viewModel.storeState.selectedStoreType) {
                    StoreType.STORE -> " https://www.survey-portal.example/app/anket-magaza/?sipNo=$orderId&eposta=$emailAddress"
                    else -> " https://www.survey-portal.example/app/anket/?sipNo=$orderId&eposta=$emailAddress"
                }
            }
        }

        // Nothing is loaded when no address was ever set.
        viewModel.surveyLink?.let {
            binding.webView.loadUrl(it)
            binding.webView.requestFocus()
        }
    }

    /** The survey's title in the dialog's toolbar, over the one its binding sets first. */
    private fun setTitle(title: String) {
        // Flushing pending bindings first stops a later binding pass from overwriting the title
        // set next.
        binding.executePendingBindings()
        binding.toolbarViewModel.setText(title)
    }

    companion object {
        private const val ARG_SESSION_ID = "orderId"
    }
}
