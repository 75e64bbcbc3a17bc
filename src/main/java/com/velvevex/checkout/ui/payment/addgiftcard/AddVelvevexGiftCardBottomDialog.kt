/*
 * Shows a full-height bottom sheet where a gift card or refund cheque amount is put into the cart,
 * with the view model holding the form state and raising the events this sheet reacts to. Launch
 * values arrive through arguments: a parcelable Callback under ARGUMENT_KEY and optional
 * AddVelvevexGiftCardArguments under DIALOG_ARGUMENT_KEY. Saving opens a phone verification sheet,
 * and only a successful verification tells the view model which amount to add. On every dismissal,
 * a non-null summary list from the view model goes to the callback.
 */
package com.velvevex.checkout.ui.payment.addgiftcard

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import checkoutui.GiftCardBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.from
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.checkout.R
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummaryList
import com.velvevex.repository.model.enums.RefundOrGiftCardType
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import java.util.regex.Pattern
import kotlinx.parcelize.Parcelize
import validation2.PatternInputFilter

@AndroidEntryPoint
class AddVelvevexGiftCardBottomDialog :
        Hilt_AddVelvevexGiftCardBottomDialog<GiftCardBinding>() {

    val viewModel by viewModels<AddVelvevexGiftCardBottomDialogViewModel>()
    override fun getScreenName(): String =
        ("Hediye Kartı / Alışveriş Çeki Kullan")

    override val layoutId: Int
        get() = R.layout.layout_gift_card

    /**
     * Comes from the arguments in onAttach, so a Callback passed to newInstance is rebuilt from
     * the Bundle when the fragment is recreated.
     */
    var listener: Callback? = null

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.apply {
            listener = getParcelable(ARGUMENT_KEY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when a caller has put AddVelvevexGiftCardArguments under DIALOG_ARGUMENT_KEY,
        // since newInstance sets only ARGUMENT_KEY; the flag goes to hasPendingRefund and the two
        // texts to dismissEvent and navigationEvent.
        arguments?.apply {
            getParcelable<AddVelvevexGiftCardArguments>(DIALOG_ARGUMENT_KEY)?.let {
                with(viewModel) {
                    hasPendingRefund = it.isOTPMultiCheck
                    dismissEvent.value = it.giftCardThresholdTxt
                    navigationEvent.value = it.refundChequeThresholdTxt
                }
            }
        }
    }

    override fun onDetach() {
        // Once this is cleared, a later onDismiss has no callback to report to.
        listener = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every close path ends here, including cancel and the view model events, so the result is
        // reported only when summaryList is non-null.
        super.onDismiss(dialog)
        viewModel.summaryList?.let {
            listener?.onResult(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.clearIcon.setOnClickListener {
            viewModel.refreshAmountInput()
        }
        binding.footerLayout.setOnClickListener {
            viewModel.hideFooter()
        }
        binding.headerLayout.setOnClickListener {
            viewModel.hideHeader()
        }
        binding.sendButton.setOnClickListener {
            viewModel.onSendButtonClick()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.toggleButton.setOnClickListener {
        }
        binding.saveButton.setOnClickListener {
            onSaveButtonClick()
        }
        binding.phoneInput.setOnFocusChangeListener { _, hasFocus ->
            onResizeListener(binding.root)
        }
        binding.nameInput.setOnFocusChangeListener { _, hasFocus ->
            onResizeListener(binding.root)
        }
        // Accepts a number with at most one decimal digit
        with(binding.amountInput) {
            // The pattern also has an empty alternative and a lone optional dot, so "", "." and
            // "12.5" match while "12.55" does not.
            filters = arrayOf(PatternInputFilter().apply {
                pattern = Pattern.compile("[0-9]+((\\.[0-9]{0,1})?)||(\\.)?")
            })
        }
        binding.amountInput.setOnFocusChangeListener { _, hasFocus ->
            onResizeListener(binding.root)
        }
        binding.ibanInput.setOnFocusChangeListener { _, hasFocus ->
            onResizeListener(binding.root)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet frame only exists once the dialog is shown, so bottomSheetBehavior stays
            // null until then and onResizeListener does nothing before that.
            setOnShowListener {
                val bottomSheetDialog = (it as BottomSheetDialog)
                val frame: FrameLayout? =
                        bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                frame?.run {
                    // Stretching the frame to MATCH_PARENT and skipping the collapsed state keeps
                    // the sheet at full height, going straight between expanded and hidden.
                    layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                    frame.let {
                        bottomSheetBehavior = from(it)
                        bottomSheetBehavior?.skipCollapsed = true
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onFirstViewCreated() {
        // A close-cart event uses dismissAllowingStateLoss, which does not throw if state is
        // already saved; the other close events use plain dismiss.
        observe(viewModel.addCloseCartEvent) {
            dismissAllowingStateLoss()
        }
        observe(viewModel.closeBasketEvent) {
            dismiss()
        }
        observe(viewModel.message) {
            dismiss()
        }
        observe(viewModel.giftCardEvent) {
            openPhoneVerificationDialog(RefundOrGiftCardType.GIFTCARD.type)
        }
        observe(viewModel.refundEvent) {
            openPhoneVerificationDialog(RefundOrGiftCardType.REFUND.type)
        }
        observe(viewModel.errorLiveData) { showError(it) }
    }

    /**
     * The sheet opens in parentFragmentManager, beside this one, and its callback keeps eventType,
     * so the result is matched to the flow that opened it.
     */
    fun openPhoneVerificationDialog(eventType: String) {
        val callback =
                object : PhoneVerificationBottomDialogFragment.Callback() {
                    override fun onResult(reslut: Boolean?) {
                        // A null or false result falls through every branch, so nothing is added
                        // to the cart.
                        when {
                            reslut == true && eventType == RefundOrGiftCardType.GIFTCARD.type ->
                                viewModel.setGiftCardAmountToCart()
                            reslut == true &&
                                    eventType ==
                                    RefundOrGiftCardType
                                            .REFUND
                                            .type ->
                                viewModel.setRefundAmountToCart()
                        }
                    }
                }

        PhoneVerificationBottomDialogFragment.newInstance(
                        eventType = eventType,
                        phoneNumber = null,
                        email = null,
                        callback = callback
                )
                .show(
                        parentFragmentManager,
                        PhoneVerificationBottomDialogFragment::class.java.toString()
                )
    }

    private fun onSaveButtonClick() {
        // Refund is chosen only when the refund cheque is visible and isGiftCardVisible is exactly
        // false; if isGiftCardVisible is null or true, gift card wins, so with both visible the
        // gift card path runs.
        when {
            viewModel.isRefundCheckVisible.value == true &&
                    viewModel.isGiftCardVisible.value == false -> {
                openPhoneVerificationDialog(RefundOrGiftCardType.REFUND.type)
            }
            else -> {
                openPhoneVerificationDialog(RefundOrGiftCardType.GIFTCARD.type)
            }
        }
    }

    /**
     * Called on both gaining and losing focus, since hasFocus is ignored; it keeps the expanded
     * sheet from collapsing and, on API 30 and above, hides the status bar.
     */
    private fun onResizeListener(parent: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bottomSheetBehavior?.run { skipCollapsed = true }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    parent.windowInsetsController?.hide(
                    WindowInsetsCompat.Type.statusBars()
            )
        }
    }

    @Parcelize
    open class Callback : Parcelable {
        open fun onResult(item: GiftCardOrChequeSummaryList?) {}
    }

    companion object {
        const val ARGUMENT_KEY = "listener_argument_key"
        const val DIALOG_ARGUMENT_KEY = "add_velvevex_gift_card_arguments"

        /** The sheet, handing its result to [listener]. */
        fun newInstance(listener: Callback) = AddVelvevexGiftCardBottomDialog().apply { arguments = Bundle().apply { putParcelable(ARGUMENT_KEY, listener) } }
    }
}
