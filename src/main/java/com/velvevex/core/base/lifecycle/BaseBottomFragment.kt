package com.velvevex.core.base.lifecycle

import C3.e_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import b1.k_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvevex.core.R
import app.checkout.state.ErrorData
import state.ResponseMessageError
import toast.ToastHelper
import w1.d_2
import w1.i

/**
 * The binding is non-null only from onCreateView until onDestroyView.
 */
abstract class BaseBottomFragment<T : i> : BottomSheetDialogFragment() {

    abstract val layoutId: Int
    private var binding: T? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return d_2.b<T>(inflater, layoutId, container, false).also {
            binding = it
        }.e
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept; getBinding throws afterwards.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Overrides must call super, or G never receives viewLifecycleOwner.
        getBinding().G(viewLifecycleOwner)
    }

    fun getBinding(): T {
        return binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    }

    fun showError(reason: ErrorData) {
        // Without a context, requireContext below would throw, so the toast is skipped.
        if (context == null) {
            return
        }
        if (reason is ResponseMessageError) {
            // Nothing is shown when message or content is null.
            reason.message?.content?.let { message ->
                ToastHelper.makeIconToast(requireContext(), message, 0).show()
            }
        } else {
            // Any other error must carry a string resource id in value.
            requireContext().let { ctx ->
                ToastHelper.makeToast(
                    ctx,
                    ctx.getString(reason.value),
                    e_2.h(ctx, R.drawable.ic_alert),
                    k_2.getColor(ctx, R.color.airbnb_baloon_blue),
                    k_2.getColor(ctx, R.color.color_dark),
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
        if (context == null || text == null) {
            return
        }
        ToastHelper.makeTextToast(requireContext(), text).show()
    }
}
