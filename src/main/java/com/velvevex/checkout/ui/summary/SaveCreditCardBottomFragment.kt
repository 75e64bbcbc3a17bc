/*
 * Shows a bottom sheet confirming a saved credit card. Its arguments supply a callback, the
 * payment details and the content list for two links. onViewCreated builds the linked text and the
 * confirmation message and pushes both into view model LiveData, which observeDataChanges binds to
 * the views. A lifecycle-bound SMS receiver fills the code field with the first six-digit run it
 * receives, and the buttons and labels route taps either to dismiss or to
 * SaveCreditCardClickListener.
 */
package com.velvevex.checkout.ui.summary

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import binding.FragmentSaveCreditCartBottomBinding
import com.velvevex.checkout.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvevex.repository.model.entities.account.savedcards.LidioPassContentList
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import extensions.observe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.velvevex.common.receiver.OTPReceiver as SmsConsentObserver
import app.checkout.ui.BottomSheetShowListener
import app.checkout.ui.ClickableLinkSpan
import app.checkout.ui.FragmentCallbacks

@AndroidEntryPoint
class SaveCreditCardBottomFragment : Hilt_SaveCreditCardBottomFragment<FragmentSaveCreditCartBottomBinding>() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment and survives configuration
     * changes with it.
     */
    val viewModel: SaveCreditCardBottomViewModel by viewModels()
    /**
     * Read from the arguments in onAttach; stays null when no arguments were passed.
     */
    var summaryCallback: SummaryFragment.SummaryFragmentCallback? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    @Inject
    lateinit var otpReceiver: SmsConsentObserver

    override fun observeDataChanges() {
        // The view model's results, each to FragmentCallbacks' kind for it.
        observe(viewModel.stateLiveData, FragmentCallbacks(this, 0))
        observe(viewModel.errorEvent, FragmentCallbacks(this, 4))
        observe(viewModel.responseMessage, FragmentCallbacks(this, 5))
        observe(viewModel.isSaveSuccess, FragmentCallbacks(this, 6))
        observe(viewModel.lidioPassTxt2, FragmentCallbacks(this, 1))
        observe(viewModel.lidioPassTxt3, FragmentCallbacks(this, 2))
        // spannableText is set in onViewCreated, so the label shows the linked text only once that
        // has run.
        observe(viewModel.spannableText) { binding.firstLabel.text = it }
        observe(viewModel.messageText) { binding.titleText.text = it }
        observe(viewModel.phoneError) { binding.secondMaskedInput.error = it }
        observe(viewModel.smsCodeError) { binding.firstMaskedInput.error = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Looked up under the "summary_key" argument; a missing entry leaves the callback
            // null.
            summaryCallback = it.getParcelable(
                "summary_key"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here binds the receiver to this fragment's lifecycle before any view exists;
        // its onOtpReceived callback is only assigned later, in onViewCreated.
        lifecycle.addObserver(otpReceiver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this@SaveCreditCardBottomFragment, 0))
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Only the first run of six digits in the message is used; a message without one leaves
        // the field unchanged.
        otpReceiver.onOtpReceived = { otp ->
            Regex("\\d{6}").find(otp)?.value?.let {
                binding.firstMaskedInput.setText(it)
            }
        }
        binding.viewModel = viewModel

        arguments?.let { args ->
            viewModel.paymentDetails = args.getParcelable<PaymentDetails>("paymentDetails")

            val savedCardsViewModel = viewModel
            val lidioPassContentList = args.getParcelable<LidioPassContentList>("lidioPassContentList")
            val appResources = requireContext()
            val intro = appResources.getString(R.string.lidio_pass_txt_1)
            val firstLink = appResources.getString(R.string.lidio_pass_txt_2)
            val secondLink = appResources.getString(R.string.lidio_pass_txt_3)
            // The pieces are joined with single spaces and a literal word between the two links;
            // the spans below locate each link by its position in this joined string.
            val lidioPassText = intro + " " + firstLink + " ve " + secondLink + " " +
                appResources.getString(R.string.lidio_pass_txt_4)
            // indexOf returns the first occurrence, so if a link's text also appears earlier in
            // the intro, its span lands there. The end is exclusive: start plus length.
            val firstStart = lidioPassText.indexOf(firstLink)
            val firstEnd = firstLink.length + firstStart
            val secondStart = lidioPassText.indexOf(secondLink)
            val secondEnd = secondLink.length + secondStart
            // Both link parts of the text become clickable spans
            val spannable = SpannableString(lidioPassText)
            spannable.setSpan(
                ClickableLinkSpan(0, savedCardsViewModel, lidioPassContentList),
                firstStart,
                firstEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ClickableLinkSpan(1, savedCardsViewModel, lidioPassContentList),
                secondStart,
                secondEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The binding at the top of observeDataChanges moves this value into firstLabel.
            savedCardsViewModel.spannableText.value = spannable

            val paymentDetails = viewModel.paymentDetails
            if (paymentDetails != null) {
                // Groups a 16-digit number in fours and masks its middle digits
                val maskedCardNumber = if (paymentDetails.cardNumber.length == 16) {
                    paymentDetails.cardNumber
                        .replaceRange(4, 4, " ").toString()
                        .replaceRange(9, 9, " ").toString()
                        .replaceRange(14, 14, " ").toString()
                        .replaceRange(7, 15, "** **** ").toString() +
                        getString(R.string.card_number)
                } else {
                    ""
                }
                // When the mask is empty, the message still keeps the spaces around it.
                viewModel.messageText.value = getString(R.string.saved_success).plus(
                    " $maskedCardNumber ${getString(R.string.saved_to_profile)}"
                )
            } else {
                // Missing payment details produce only the generic error text.
                viewModel.messageText.value = getString(R.string.something_went_wrong)
            }
        }
        binding.apply {
            secondaryButton.setOnClickListener {
                dismiss()
            }
            // The integer picks the action the shared listener runs: 1 for the primary button, 0
            // for secondLabel.
            primaryButton.setOnClickListener(SaveCreditCardClickListener(this@SaveCreditCardBottomFragment, 1))
            secondLabel.setOnClickListener(SaveCreditCardClickListener(this@SaveCreditCardBottomFragment, 0))
            // Without LinkMovementMethod, the clickable spans set above would not respond to taps.
            firstLabel.movementMethod = LinkMovementMethod.getInstance()
            // The image and the secondary button both close the sheet without saving anything
            // further.
            imageView.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getScreenName(): String {
        return "Kredi Kartı Kaydetme"
    }

    override val layoutId = R.layout.fragment_save_credit_cart_bottom

}
