package com.velvevex.checkout.ui.payment.creditcard

import databinding.UseRefundOrGiftCardBottomBinding

import viewmodel.UseRefundOrGiftCardBottomViewModel

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.checkout.R
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.velvevex.repository.model.enums.RefundOrGiftCardType

import dagger.hilt.android.AndroidEntryPoint

import extensions.observe
import util.DecimalInputFilter

import java.util.regex.Pattern

/**
 * Bottom sheet for applying a refund or gift card amount at checkout. Arguments fill the view
 * model in onCreate, the sheet is forced full-height and expanded when shown, view-model streams
 * switch which inputs are visible, and on dismiss the view model's result goes back through the
 * argument-supplied callback.
 */
@AndroidEntryPoint
class UseRefundOrGiftCardBottomFragment :
    BindingBottomSheetDialogFragment<UseRefundOrGiftCardBottomBinding>() {
    /**
     * Scoped to this fragment. onCreate writes the argument values into it before the view is
     * bound.
     */
    private val viewModel: UseRefundOrGiftCardBottomViewModel by viewModels()

    /**
     * Stays null until the dialog's show listener runs. The focus listeners use safe calls, so
     * they do nothing before the sheet is shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Set in onAttach and cleared in onDetach. If the arguments lack it, the dismissal result is
     * never reported.
     */
    private var callback: CreditCardFragment.Callback? = null

    /**
     * Needed inside binding.run, where the bare name viewModel refers to the binding's own
     * property, not this field.
     */
    fun getViewModel(): UseRefundOrGiftCardBottomViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.use_refund_or_gift_card_bottom

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // The callback must come from a Parcelable stored under this key. Because it is
            // re-read on every attach, it is restored after recreation as well.
            callback = it.getParcelable("listener_argument_key")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives false here and null for the two threshold texts.
            viewModel.isOTPMultiCheck = it.getBoolean("isOTPMultiCheck")
            viewModel.giftCardThresholdText.value = it.getString("giftcard_threshold_txt")
            viewModel.refundChequeThresholdText.value = it.getString("refund_cheque_threshold_txt")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is set up in the show listener because the behavior and the
        // design_bottom_sheet container can only be reached from the shown dialog.
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            // Throws ClassCastException if the created dialog is not a BottomSheetDialog.
            val sheetDialog = dialog as BottomSheetDialog
            bottomSheetBehavior = sheetDialog.behavior
            // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping
            // at a collapsed height.
            bottomSheetBehavior?.skipCollapsed = true
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                val layoutParams = it.layoutParams
                // Makes the sheet container as tall as the window, not as tall as its content.
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
            }
        })
        return dialog
    }

    override fun observeViewModel() {
        // Only the emission matters, not the amount. A refund amount shows the refund input, and a
        // gift card amount hides it again.
        observe(viewModel.refundAmount) {
            binding.run {
                refundLabelTextView.visibility = View.VISIBLE
                refundInputTextLayout.visibility = View.VISIBLE
            }
        }

        observe(viewModel.giftCardAmount) {
            binding.run {
                refundLabelTextView.visibility = View.GONE
                refundInputTextLayout.visibility = View.GONE
                // Clearing the text keeps a hidden refund entry from lingering once gift card mode
                // takes over.
                refundInputEditText.setText("")
            }
        }
        observe(viewModel.errorMessage) {
            // Skips the toast when the fragment has no context, for example after it detaches.
            this.context?.let { context ->
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        observe(viewModel.showPhoneVerification) {
            // The emitted string becomes the verification event type, which the result handler
            // later compares against the refund and gift card types.
            openPhoneVerificationDialog(it)
        }

        observe(viewModel.showError) {
            this.context?.let { context ->
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun openPhoneVerificationDialog(eventType: String) {
        // Shown on the parent manager, so it is a sibling of this sheet rather than a child. Its
        // tag is the class's toString text.
        PhoneVerificationBottomDialogFragment()
            .apply {
                arguments = bundleOf(
                    "eventType" to eventType,
                    "phoneNumber" to (null),
                    "email" to null,
                    "listener_key" to object : PhoneVerificationBottomDialogFragment.Callback() {
                        override fun onResult(value: Boolean?) {

                            // A false or null result does nothing. Any event type other than
                            // GIFTCARD or REFUND also does nothing, even when verification
                            // succeeds.
                            if (value == true) {
                                if (eventType == RefundOrGiftCardType.GIFTCARD.type) {
                                    viewModel.setGiftCardAmountToCart()
                                } else if (eventType == RefundOrGiftCardType.REFUND.type) {
                                    viewModel.setRefundAmountToCart()
                                }
                            }
                        }
                    })
            }
            .show(parentFragmentManager, PhoneVerificationBottomDialogFragment::class.java.toString())
    }

    override fun onDetach() {
        // After this, the onDismiss report becomes a no-op.
        callback = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: the close button, a successful continue, or a swipe down. The
        // callback receives whatever result the view model holds at that moment.
        callback?.onDismissResult(viewModel.result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Gives the layout's binding expressions the same view model instance.
            viewModel = getViewModel()
            closeButton.setOnClickListener {
                this@UseRefundOrGiftCardBottomFragment.dismiss()
            }
            continueButton.setOnClickListener {
                // The first branch hides the choice views and shows the amount form. The else
                // branch runs only when the option layout is not visible.
                if (refundOptionLinearLayout.visibility == View.VISIBLE) {
                    refundChoiceDescriptionTextView.visibility = View.GONE
                    refundChoiceOptionsLinearLayout.visibility = View.GONE
                    amountOptionsTextView.visibility = View.GONE
                    refundAmountRecyclerView.visibility = View.GONE
                    formButtonLayout.visibility = View.GONE
                    formLayout.visibility = View.VISIBLE

                    // The hint is the view model's type text followed by a fixed question suffix.
                    amountInputTextLayout.hint =
                        getViewModel().giftCardRefundTypeText + " ne kadar yüklüyorsunuz?"
                    amountInputEditText.requestFocus()
                } else if (amountInputEditText.isFocused && amountInputEditText.text.toString().isNotEmpty()) {
                    getViewModel().onContinueClick()
                    dismiss()
                }
            }
            confirmButton.setOnClickListener {
                getViewModel().onConfirmClick()
            }
            optionOne.setOnClickListener {
                // Each row checks its own radio button by id, so the group keeps exactly one
                // option selected.
                optionsRadioGroup.check(optionOne.id)
            }
            optionTwo.setOnClickListener {
                optionsRadioGroup.check(optionTwo.id)
            }
            optionThree.setOnClickListener {
                optionsRadioGroup.check(optionThree.id)
            }
            optionFour.setOnClickListener {
                optionsRadioGroup.check(optionFour.id)
            }
            refundInputEditText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus)
                        // Focusing this field pulls the sheet back to expanded if it was dragged
                        // down.
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            giftCardInputEditText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus)
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            // Accepts digits with at most one decimal place
            amountInputEditText.filters =
                arrayOf(DecimalInputFilter().apply {
                    // The empty middle alternative also lets an empty string or a lone "." match.
                    // So "12.5", "." and "" match, but "12.55" does not.
                    pattern = Pattern.compile("[0-9]+((\\.[0-9]{0,1})?)||(\\.)?")
                })
            amountInputEditText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus)
                        // Expands the sheet whenever the amount field gains focus, including the
                        // requestFocus call in the continue handler.
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }

            otherInputEditText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus)
                        // Same as above, for the free-text option field.
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }
}
