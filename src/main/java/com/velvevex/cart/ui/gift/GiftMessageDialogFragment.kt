package com.velvevex.cart.ui.gift

import app.checkout.delivery2.ItemListAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.productitem.CheckoutFormBinding
import app.cart.gift.CartFragmentLink
import app.cart.gift.GiftDialogClickListener
import app.cart.gift.GiftMessageActions
import app.cart.gift.SearchViewModel
import util.observe

@AndroidEntryPoint
class GiftMessageDialogFragment :
    Hilt_GiftMessageDialogFragment<CheckoutFormBinding>() {

    private val viewModel: SearchViewModel by viewModels()
    var listener: CartFragmentLink? = null

    override fun observeViewModel() {
        observe(this, viewModel.state, GiftMessageActions(this, 0))
        observe(this, viewModel.messageLiveData, GiftMessageActions(this, 1))
        observe(this, viewModel.errorLiveData, GiftMessageActions(this, 2))
        observe(this, viewModel.stateLiveData, GiftMessageActions(this, 3))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This dialog must be shown as a child of a fragment implementing CartFragmentLink,
        // otherwise attaching fails with an exception.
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
            // The "giftWrapItems" argument is required and the !! throws if it is absent;
            // "message" falls back to an empty note. With no arguments at all, the view model
            // keeps its own values.
            val car = it.getParcelableArrayList<CartItems>("giftWrapItems")!!
            viewModel.giftWrapItems = car
            viewModel.query = it.getString("message", "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                // Window features must be requested before the dialog's content is set, so this
                // stays inside onCreateDialog.
                this.window?.requestFeature(1)
                this.window?.setBackgroundDrawable(ColorDrawable(-1))
                this.window?.setSoftInputMode(16)
            }
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = DisplayMetrics()
        // The width is measured again on every resume, so the dialog matches the current display
        // width, for example after a rotation.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val displayWidth = displayMetrics.widthPixels
        dialog?.window?.setLayout(displayWidth, -2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The items were copied into the view model in onCreate, which runs before this.
        val adapter = ItemListAdapter(viewModel.giftWrapItems)
        binding.optionList.adapter = adapter


        binding.noteInput.setText(viewModel.query)
        binding.closeIcon.setOnClickListener(GiftDialogClickListener(this, 0))
        binding.submitButton.setOnClickListener(GiftDialogClickListener(this, 1))

    }

    override fun getLayoutId(): Int {
        return app.com.ozdileksepeti.R.layout.layout_form_gift_wrap
    }

    override fun isFullScreen(): Boolean {
        return false
    }


}
