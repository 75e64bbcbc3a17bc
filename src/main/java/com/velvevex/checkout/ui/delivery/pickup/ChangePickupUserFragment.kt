/*
 * Lets the user change the person who will collect a pickup order. onCreate fills the view model
 * from the account token and from the person passed in the navigation arguments. onViewCreated
 * then attaches that view model to the layout and wires the click and editor listeners.
 * observeDataChanges sends five LiveData streams to PickupUserCallback, each with its own index
 * from 0 to 4. Because onCreate runs before onViewCreated, the inputs already hold their values
 * when the layout first binds.
 */
package com.velvevex.checkout.ui.delivery.pickup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.velvevex.checkout.R
import binding.FragmentChangePickupUserBinding
import dagger.hilt.android.AndroidEntryPoint
import app.common3.FragmentResultHelper
import ui.pickupuser.ChangePickupUserFragmentArgs
import ui.pickupuser.ChangePickupUserViewModel
import ui.pickupuser.PickupUserCallback
import ui.pickupuser.PickupUserClickListener

@AndroidEntryPoint
class ChangePickupUserFragment : Hilt_ChangePickupUserFragment<FragmentChangePickupUserBinding>() {

    val viewModel: ChangePickupUserViewModel by viewModels()
    private val navArgs: ChangePickupUserFragmentArgs by navArgs()

    override val layoutId: Int
        get() = R.layout.fragment_change_pickup_user

    fun getTitle(): String{
        return "Pickup Teslim Alacak Kişi Değiştirme Ekranı"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            pickUpDeliveryPerson = navArgs.pickUpDeliveryPerson

            // The account holder's values come from the current token value. If no token has been
            // emitted yet, they stay null.
            phoneNameValue.value = tokenInfoWrapper.tokenLiveData.value?.firstName
            emailNameValue.value = tokenInfoWrapper.tokenLiveData.value?.lastName
            // Ten-digit numbers are shown without their first digit
            alternatePhoneInput.value =
                tokenInfoWrapper.tokenLiveData.value?.phoneNumber?.let { phoneNumber ->
                    if (phoneNumber.length == 10) phoneNumber.filterIndexed { index, _ -> index != 0 } else phoneNumber
                }

            phoneNameInput.value = pickUpDeliveryPerson?.firstName
            emailNameInput.value = pickUpDeliveryPerson?.lastName
            // The stored phone is trimmed by the same ten-digit rule as the account phone. For
            // example, "1234567890" becomes "234567890", while an 11-character value stays as it
            // is. This keeps the equality check below comparing like with like.
            phoneInput.value = pickUpDeliveryPerson?.phone?.let { phone ->
                if (phone.length == 10) phone.filterIndexed { index, _ -> index != 0 } else phone
            }

            // With no stored person, all three inputs stay null and neither selection flag is set
            // here.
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
                    // If any one of the three fields differs, the stored inputs are kept and email
                    // selection is switched on.
                    emailSelected.value = true
                }
            }
        }
    }

    override fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This gives the layout's binding expressions the same view model instance that onCreate
        // filled in.
        getBinding().viewModel = viewModel
        getBinding().iconView.setOnClickListener(PickupUserClickListener(this, 0))
        // Validates the fields of the chosen person and sends the person to the cart.
        getBinding().confirmButton.setOnClickListener(PickupUserClickListener(this, 1))
        getBinding().expiryInput.setOnEditorActionListener { textView, _, _ ->
            textView.clearFocus()
            // Returning false leaves the event unconsumed, so the default editor action still runs
            // after focus is cleared.
            false
        }
    }

    override fun observeDataChanges() {
        FragmentResultHelper.observe(this, viewModel.stateLiveData, PickupUserCallback(this, 0))
        FragmentResultHelper.observe(this, viewModel.messageLiveData, PickupUserCallback(this, 1))
        FragmentResultHelper.observe(this, viewModel.errorLiveData, PickupUserCallback(this, 2))
        FragmentResultHelper.observe(this, viewModel.emailSelected, PickupUserCallback(this, 3))
        FragmentResultHelper.observe(this, viewModel.phoneSelected, PickupUserCallback(this, 4))
    }

}
