/*
 * Shows a full-width dialog that lists orders the cart can be added to, with the list and cart id
 * copied from the fragment arguments into the view model. Tapping a row goes through
 * AvailableOrderSelectionHandler, which asks the view model to merge. The view model's data,
 * message and error streams each report to the parent fragment and close the dialog. The state
 * stream only toggles the parent's loading indicator.
 */
package com.velvevex.cart.ui.availableorder

import app.content.adapter.ModularItemAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.velvevex.cart.R
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.LoadingState
import app.checkout.state.ServerMessageError
import app.databinding.productitem.ListProgressBinding
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.cart.AvailableOrderItemEntity
import extensions.observe

/**
 * DialogFragment to display available orders to select from
 */
class AvailableOrderDialogFragment :
    Hilt_AvailableOrderDialogFragment<ListProgressBinding>() {
    private var listener: OnAvailableOrderSelectedListener? = null

    val viewModel: AvailableOrderDialogViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.fragment_available_orders_dialog

    override val screenName: String
        get() = "Sepet - Ek Yapılabilecek Siparişler"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is taken from the parent fragment, not the activity, so this dialog must be
        // shown from a fragment that implements the interface. Otherwise attaching throws.
        if (parentFragment is OnAvailableOrderSelectedListener) {
            listener = parentFragment as OnAvailableOrderSelectedListener
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate, before onViewCreated builds the adapter from availableOrderItems.
        // The !! makes a missing "availableOrderItems" key fail at once, while cartId may be null.
        arguments?.run {
            viewModel.availableOrderItems =
                getParcelableArrayList<AvailableOrderItemEntity>("availableOrderItems")!!
            viewModel.cartId = getString("cartId")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog's content is set, so this stays
        // before the dialog is returned and shown.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // The width is applied in onResume, after the window exists. On a 1080-pixel-wide display
        // the dialog becomes 1080 px wide, and its height wraps its content.
        val outMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
        val displayWidth = outMetrics.widthPixels
        dialog?.window?.setLayout(
            (displayWidth),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setupViews() = Unit

    override fun observeDataChanges() {
        observe(viewModel.dataLiveData) {
            listener?.onAvailableOrderSelectionSuccess()
            dismiss()
        }

        observe(viewModel.messageLiveData) {
            listener?.onAvailableOrderSelectionMessage(it.title, it.content)
            dismiss()
        }

        // Server-supplied content from a BaseResponseMessage is preferred for these two error
        // types. Every other error, or a missing content, falls back to the error's string
        // resource. The error code is always passed as null.
        observe(viewModel.errorLiveData) { error ->
            val message = when (error) {
                is ServerMessageError -> (error.message as? BaseResponseMessage)?.content
                is BadRequestWithMessage -> (error.message as? BaseResponseMessage)?.content
                else -> null
            }
            listener?.onAvailableOrderSelectionFailed(null, message ?: getString(error.messageRes))
            dismiss()
        }

        observe(viewModel.stateLiveData) {
            // Any state other than LoadingState reports false, which hides the parent's loading
            // indicator.
            listener?.onAvailableOrderSelectionUpdateState(it is LoadingState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler receives this fragment so it can reach both the view model's list and this
        // list view's adapter.
        binding.listView.adapter =
            ModularItemAdapter(viewModel.availableOrderItems,
                AvailableOrderSelectionHandler(this), 5)

        binding.iconView.setOnClickListener {
            dismiss()
        }
    }

    interface OnAvailableOrderSelectedListener {
        fun onAvailableOrderSelectionSuccess()
        fun onAvailableOrderSelectionMessage(title: String?, message: String?)
        fun onAvailableOrderSelectionFailed(errCode: String?, message: String?)
        fun onAvailableOrderSelectionUpdateState(active: Boolean)
    }
}
