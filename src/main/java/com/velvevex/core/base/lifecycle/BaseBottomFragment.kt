/*
 * Inflates each bottom sheet's data-bound layout: onCreateView, which subclasses cannot override,
 * inflates layoutId and keeps the binding until onDestroyView clears it, and getBinding throws
 * outside that window. onViewCreated ties the binding to the view's lifecycle owner and then calls
 * observeDataChanges for subclasses to start observing. The remaining methods turn errors and text
 * into toasts and do nothing once the sheet has no context.
 */
package com.velvevex.core.base.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvevex.core.R
import app.checkout.state.ErrorData
import app.checkout.state.GenericError
import app.checkout.state.ServerMessageError
import com.velvevex.repository.model.entities.BaseResponseMessage
import toast.ToastHelper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBottomFragment<T : ViewDataBinding> : BottomSheetDialogFragment() {

    abstract val layoutId: Int
    private var binding: T? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false, because the fragment framework attaches the returned
        // root itself.
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held until the next onCreateView;
        // getBinding throws during this gap.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Overrides must call super, or the binding never receives viewLifecycleOwner.
        getBinding().lifecycleOwner = viewLifecycleOwner
        observeDataChanges()
    }

    /** The sheet's observers of its view model, started once its view exists (as BaseDialogFragment does). */
    protected open fun observeDataChanges() {}

    /** The factory the older sheets pass to viewModels, as BaseDialogFragment's. */
    fun getViewModelFactory(): ViewModelProvider.Factory =
        defaultViewModelProviderFactory.takeIf { it is HiltViewModelFactory } ?: requireActivity().defaultViewModelProviderFactory

    fun getBinding(): T {
        return binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    }

    fun showError(reason: ErrorData) {
        // Returns early when detached, because requireContext below would throw.
        if (context == null) {
            return
        }
        // A server error whose message is not a BaseResponseMessage with content shows nothing.
        if (reason is ServerMessageError) {
            (reason.message as? BaseResponseMessage)?.content?.let { message ->
                ToastHelper.makeIconToast(requireContext(), message, 0).show()
            }
        } else {
            // Any other error shows its string resource; one without a string resource shows
            // nothing.
            val messageId = (reason as? GenericError)?.messageId ?: return
            // Unlike the server branch, this toast uses the alert drawable and two colours from
            // core resources instead of the icon toast.
            requireContext().let { ctx ->
                ToastHelper.makeToast(
                    ctx,
                    ctx.getString(messageId),
                    AppCompatResources.getDrawable(ctx, R.drawable.ic_alert),
                    ContextCompat.getColor(ctx, R.color.airbnb_baloon_blue),
                    ContextCompat.getColor(ctx, R.color.color_dark),
                    0,
                ).show()
            }
        }
    }

    fun showMessage(reason: String) {
        if (context == null) {
            return
        }
        ToastHelper.makeIconToast(requireContext(), reason, 0).show()
    }

    fun showToast(text: String?) {
        // A null text is ignored, and so is any call made while detached.
        if (context == null || text == null) {
            return
        }
        ToastHelper.makeTextToast(requireContext(), text).show()
    }
}
