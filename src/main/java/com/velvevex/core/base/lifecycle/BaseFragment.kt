package com.velvevex.core.base.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.checkout.state.ErrorData
import app.checkout.state.GenericError
import app.checkout.state.ServerMessageError
import com.velvevex.repository.model.entities.BaseResponseMessage
import toast.ToastHelper

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    abstract val layoutId: Int
    private var binding: T? = null

    /**
     * Final so the binding is always stored when the view is created.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Overrides must call super so the binding receives viewLifecycleOwner.
        getBinding().lifecycleOwner = viewLifecycleOwner
        observeDataChanges()
    }

    /**
     * Throws when called before onCreateView or after onDestroyView.
     */
    fun getBinding(): T {
        return binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    }

    /**
     * The factory the older screens pass to viewModels: the fragment's default, component-backed
     * one; a screen with no component of its own (no Hilt_ base) uses its activity's, which builds
     * the listed view models on this fragment's arguments.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory =
        defaultViewModelProviderFactory.takeIf { it is HiltViewModelFactory } ?: requireActivity().defaultViewModelProviderFactory

    /** The screen's observers of its view model, started once its view exists (as OHBaseFragment does). */
    protected open fun observeDataChanges() {}

    /** Shows an error as BaseBottomFragment does: the server's message, or the error's own text. */
    fun showError(reason: ErrorData) {
        if (context == null) {
            return
        }
        if (reason is ServerMessageError) {
            (reason.message as? BaseResponseMessage)?.content?.let { message ->
                ToastHelper.makeIconToast(requireContext(), message, 0).show()
            }
        } else {
            val messageId = (reason as? GenericError)?.messageId ?: return
            ToastHelper.makeIconToast(requireContext(), getString(messageId), 0).show()
        }
    }

    /** Shows a server message's text; a message without text shows nothing. */
    fun showMessage(message: BaseResponseMessage?) {
        val content = message?.content
        if (context == null || content == null) {
            return
        }
        ToastHelper.makeIconToast(requireContext(), content, 0).show()
    }
}
