/*
 * Hosts the personal-information screen. It binds the layout to
 * AccountPersonalInformationViewModel and pushes label strings into it. Clicks, touches and editor
 * actions go to listener objects that call back into the view model, and nine LiveData streams are
 * observed through PersonalInfoObserver, each tagged with its own index. A fragment result under
 * "phoneValidated" goes to PhoneVerifiedResultListener, which clears the errors and reloads the
 * profile.
 */
package com.velvevex.account.ui.personal.information

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.ui.binding.PersonalInformationBinding2
import com.velvevex.account.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import androidx.fragment.app.setFragmentResultListener
import app.ui.listeners.PersonalInfoClickListener as PersonalInfoButtonListener
import app.ui.listeners.PersonalInfoObserver
import app.ui.TouchListener
import app.ui.EditorActionListener

@AndroidEntryPoint
class AccountPersonalInformationFragment() : Hilt_AccountPersonalInformationFragment<PersonalInformationBinding2>() {

    override val layoutId = R.layout.fragment_my_personel_change_informations

    override val screenName: String
        get() = "Kişisel Bilgilerim"

    val viewModel: AccountPersonalInformationViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Panning instead of resizing keeps the window layout fixed when the keyboard opens over
        // the form fields.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Only a result bundle whose verifyStatus is true has any effect; a missing or false
        // status leaves the form as it is.
        setFragmentResultListener("phoneValidated", PhoneVerifiedResultListener(this))
    }

    override fun setupViews() {
        // The second argument selects which handler PersonalInfoObserver applies; index 1 is not
        // used in this list.
        observe(viewModel.stateLiveData, PersonalInfoObserver(this, 0))
        observe(viewModel.errorLiveData, PersonalInfoObserver(this, 2))
        observe(viewModel.dataLiveData, PersonalInfoObserver(this, 3))
        observe(viewModel.phoneVerifyStatus, PersonalInfoObserver(this, 4))
        observe(viewModel.birthDate, PersonalInfoObserver(this, 5))
        observe(viewModel.emailFieldState, PersonalInfoObserver(this, 6))
        observe(viewModel.phoneFieldState, PersonalInfoObserver(this, 7))
        observe(viewModel.otpRequestState, PersonalInfoObserver(this, 8))
        observe(viewModel.phoneVerified, PersonalInfoObserver(this, 9))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().also {
            // Gives the layout's data binding access to the view model's LiveData fields.
            it.viewModel = viewModel
        }
        // Label texts are resolved once here and stored in the view model, so the layout reads
        // them like any other LiveData.
        viewModel.nameDisplay.value = viewModel.resourceProvider.getStringResource(R.string.accountPersonalInformationNameLabel)
        viewModel.birthDateDisplay.value = viewModel.resourceProvider.getStringResource(R.string.accountPersonalInformationBirthDateLabel)
        viewModel.genderDisplay.value = viewModel.resourceProvider.getStringResource(R.string.accountPersonalInformationGenderLabel)
        viewModel.addressDisplay.value = viewModel.resourceProvider.getStringResource(R.string.accountPersonalInformationAddressLabel)

        getBinding().nameInput.setOnTouchListener(TouchListener(this, 2))
        // The local PersonalInfoClickListener with action 1 takes the verify-or-save path; the
        // cancel button below, with action 0, only requests a code and does not save afterwards.
        getBinding().titleText.setOnClickListener(PersonalInfoClickListener(this, 1))
        // PersonalInfoButtonListener is the aliased class from app.ui.listeners, not the
        // PersonalInfoClickListener in this package, so its action numbers follow that class.
        getBinding().handler.imageView.setOnClickListener(
            PersonalInfoButtonListener(this, 0)
        )
        getBinding().birthDateInput.setOnEditorActionListener(
            EditorActionListener(
                3
            )
        )
        getBinding().saveButton.setOnClickListener(
            PersonalInfoButtonListener(
                this,
                1
            )
        )
        getBinding().cancelButton.setOnClickListener(PersonalInfoClickListener(this, 0))
    }
}
