/*
 * Shows the sales agreement in a full-screen dialog without a title. Its ViewModel's state, error
 * and data LiveData are each routed to AgreementDialogCallbacks, told apart by indexes 0, 1 and 2.
 * The style is set in onCreate, and the window is resized in onResume. The toolbar image is wired
 * in onViewCreated.
 */
package com.velvevex.checkout.ui.salesagreement

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import app.agreement.AgreementDialogCallbacks
import app.clicks.ClickDispatcher
import app.common3.FragmentResultHelper as LifecycleUtils
import app.ui.binding2.ToolbarProgressBinding

import com.velvevex.checkout.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgreementDialogFragment : Hilt_AgreementDialogFragment<ToolbarProgressBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_agreement

    override val screenName: String
        get() = "Satış Sözleşmesi"

    /**
     * viewModels() scopes the ViewModel to this fragment, so it lasts until the fragment is
     * destroyed.
     */
    private val viewModel: AgreementDialogViewModel by viewModels()

    override fun observeDataChanges() {
        LifecycleUtils.observe(this, viewModel.stateLiveData, AgreementDialogCallbacks(this, 0))
        LifecycleUtils.observe(this, viewModel.errorLiveData, AgreementDialogCallbacks(this, 1))
        LifecycleUtils.observe(this, viewModel.dataLiveData, AgreementDialogCallbacks(this, 2))
    }

    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it is called here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogTheme)
    }

    override fun onResume() {
        super.onResume()
        // -1 is MATCH_PARENT for both width and height; this is done in onResume because the
        // dialog's window exists by then.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base view setup, the binding is cast to ToolbarProgressBinding, and clicks on
        // its toolbar image go to ClickDispatcher with id 16.
        super.onViewCreated(view, savedInstanceState)
        (binding as ToolbarProgressBinding).toolbarBinding.imageView.setOnClickListener(
            ClickDispatcher(this, 16)
        )
    }

}
