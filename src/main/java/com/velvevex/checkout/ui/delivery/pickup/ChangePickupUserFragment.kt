package com.velvevex.checkout.ui.delivery.pickup

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velvevex.checkout.R
import app.checkout.binding.CashAtDoorFormBinding
import dagger.hilt.android.AndroidEntryPoint
import app.common3.FragmentResultHelper
import ui.pickupuser.ChangePickupUserFragmentArgs
import ui.pickupuser.ChangePickupUserViewModel

@AndroidEntryPoint
internal class ChangePickupUserFragment : Hilt_ChangePickupUserFragment<CashAtDoorFormBinding>() {

    private val viewModel: ChangePickupUserViewModel by viewModels()
    private val navArgs: ChangePickupUserFragmentArgs by navArgs()

    override val layoutId: Int
        get() = R.layout.fragment_change_pickup_user

    override fun getTitle(): String{
        return "Pickup Teslim Alacak Kişi Değiştirme Ekranı"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeded in onCreate so it runs once per fragment instance, not each time the view is
        // rebuilt.
        viewModel.apply {
            pickUpDeliveryPerson = navArgs.pickUpDeliveryPerson

            // If the token has not loaded, these stay null and match a stored person whose fields
            // are also null.
            phoneNameValue.value = tokenInfo.tokenLiveData.value?.firstName
            emailNameValue.value = tokenInfo.tokenLiveData.value?.lastName
            // Ten-digit numbers are shown without their first digit
            alternatePhoneInput.value =
                tokenInfo.tokenLiveData.value?.phoneNumber?.let { phoneNumber ->
                    if (phoneNumber.length == 10) phoneNumber.filterIndexed { index, _ -> index != 0 } else phoneNumber
                }

            phoneNameInput.value = pickUpDeliveryPerson?.firstName
            emailNameInput.value = pickUpDeliveryPerson?.lastName
            // Trimmed the same way as the account phone, so the comparison below matches like for
            // like: "0123456789" becomes "123456789", other lengths stay unchanged.
            phoneInput.value = pickUpDeliveryPerson?.phone?.let { phone ->
                if (phone.length == 10) phone.filterIndexed { index, _ -> index != 0 } else phone
            }

            if (pickUpDeliveryPerson != null) {
                // The stored person is the account holder: leave the inputs empty
                if (phoneNameValue.value == phoneNameInput.value
                    && emailNameValue.value == emailNameInput.value
                    && alternatePhoneInput.value == phoneInput.value
                ) {
                    phoneNameInput.value = null
                    emailNameInput.value = null
                    phoneInput.value = null
                } else {
                    // For a different person, emailSelected is set and its observer redraws the
                    // binding.
                    emailSelected.value = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.iconView.setOnClickListener { viewModel.cleanView() }

        binding.confirmButton.setOnClickListener {

            // Reads the edit texts directly rather than the view model's input values.
            viewModel.checkForms(

                phoneNameInput =  this.binding.phoneNameInputEditText.text.toString(),
                emailNameInput = this.binding.emailNameInputEditText.text.toString(),
                phoneInput = this.binding.phoneInputEditText.text.toString()
            )

        }
        binding.expiryInput.setOnEditorActionListener { textView, _, _ ->
            textView.clearFocus()
            // Returning false leaves the event unconsumed, so the default editor action still
            // runs.
            false
        }
    }

    override fun observeViewModel() {
        FragmentResultHelper.observe(this, viewModel.stateLiveData) { binding.invalidateAll() }
        FragmentResultHelper.observe(this, viewModel.messageLiveData) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }
        FragmentResultHelper.observe(this, viewModel.errorLiveData) { error ->
            Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
        }
        FragmentResultHelper.observe(this, viewModel.emailSelected) { binding.invalidateAll() }
        // Any phoneSelected emission closes this screen.
        FragmentResultHelper.observe(this, viewModel.phoneSelected) { findNavController().popBackStack() }
    }

}
