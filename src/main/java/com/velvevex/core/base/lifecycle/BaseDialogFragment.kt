package com.velvevex.core.base.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.checkout.state.ErrorData
import app.checkout.state.GenericError
import app.checkout.state.ServerMessageError
import com.velvevex.repository.model.entities.BaseResponseMessage
import toast.ToastHelper

abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {

    abstract val layoutId: Int
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that span.
     */
    private var binding: T? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be collected.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().lifecycleOwner = viewLifecycleOwner
        observeDataChanges()
    }

    /** The factory the older dialogs pass to viewModels, as BaseFragment's: the activity's for a dialog with no Hilt_ base. */
    fun getViewModelFactory(): ViewModelProvider.Factory =
        defaultViewModelProviderFactory.takeIf { it is HiltViewModelFactory } ?: requireActivity().defaultViewModelProviderFactory

    /** The dialog's observers of its view model, started once its view exists (as BaseFragment does). */
    protected open fun observeDataChanges() {}

    /** Shows a failure's server message, or its message id's text, as BaseFragment does. */
    fun showError(reason: ErrorData) {
        val text = if (reason is ServerMessageError) (reason.message as? BaseResponseMessage)?.content
        else (reason as? GenericError)?.messageId?.let { context?.getString(it) }
        if (context != null && text != null) ToastHelper.makeIconToast(requireContext(), text, 0).show()
    }

    /** Shows a server answer's text; an answer without text shows nothing. */
    fun showResponse(message: BaseResponseMessage?) {
        val content = message?.content
        if (context != null && content != null) ToastHelper.makeIconToast(requireContext(), content, 0).show()
    }

    fun getBinding(): T {
        return binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    }
}
