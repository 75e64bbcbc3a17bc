/*
 * Shows gift-wrap options and an editable gift message in a dialog. onCreate copies the items and
 * earlier message from the arguments into GiftMessageDialogViewModel, and onViewCreated puts them
 * in the option list and note field. observeDataChanges attaches four view-model LiveData streams
 * to GiftMessageActions, while the close icon and submit button go to GiftDialogClickListener.
 * onAttach requires the parent fragment to be a CartFragmentLink and stores it in listener.
 */
package com.velvevex.cart.ui.gift

import app.checkout.delivery2.GiftWrapItemListAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.productitem.CheckoutFormBinding
import app.cart.gift.CartFragmentLink
import app.cart.gift.GiftDialogClickListener
import app.cart.gift.GiftMessageActions
import com.velvevex.repository.model.entities.cart.GiftWrapItem
import extensions.observe

@AndroidEntryPoint
class GiftMessageDialogFragment :
    Hilt_GiftMessageDialogFragment<CheckoutFormBinding>() {

    val viewModel: GiftMessageDialogViewModel by viewModels()
    var listener: CartFragmentLink? = null

    override fun observeDataChanges() {
        // Each stream gets its own GiftMessageActions with an index, 0 to 3 in the order below.
        observe(viewModel.isMessageValid, GiftMessageActions(this, 0))
        observe(viewModel.messageLiveData, GiftMessageActions(this, 1))
        observe(viewModel.errorLiveData, GiftMessageActions(this, 2))
        observe(viewModel.stateLiveData, GiftMessageActions(this, 3))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching with no parent fragment, or under one that is not a CartFragmentLink, throws.
        if (parentFragment is CartFragmentLink) {
            listener = (parentFragment as CartFragmentLink)
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
            // When arguments exist they must hold giftWrapItems, or !! throws; with no arguments
            // the view model keeps the values it already has.
            val car = it.getParcelableArrayList<GiftWrapItem>("giftWrapItems")!!
            viewModel.giftWrapItems = car
            viewModel.message = it.getString("message", "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                // Window features must be requested before content is set, so this is done on the
                // freshly created dialog.
                this.window?.requestFeature(Window.FEATURE_NO_TITLE)
                this.window?.setBackgroundDrawable(ColorDrawable(-1))
                this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels
        // Runs on each resume, after the dialog is shown, to stretch it to the full display width.
        dialog?.window?.setLayout(displayWidth, -2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null item list gives an empty adapter instead of failing.
        val adapter = GiftWrapItemListAdapter(viewModel.giftWrapItems.orEmpty())
        binding.optionList.adapter = adapter


        binding.noteInput.setText(viewModel.message)
        binding.closeIcon.setOnClickListener(GiftDialogClickListener(this, 0))
        binding.submitButton.setOnClickListener(GiftDialogClickListener(this, 1))

    }

    override val layoutId: Int
        get() = com.velvevex.cart.R.layout.fragment_gift_message_dialog

    override fun setupViews() = Unit

    fun isFullScreen(): Boolean {
        return false
    }


}
