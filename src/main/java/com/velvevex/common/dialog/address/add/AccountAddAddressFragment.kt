package com.velvevex.common.dialog.address.add

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.AddressType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.AddressFormContentBinding
import app.core2.CoreHelper
import com.velvevex.common.R
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import extensions.observe
import extensions.onClick
import extensions.addSearchImeAction
import androidx.appcompat.app.AlertDialog
import com.velvevex.repository.model.entities.account.address.Location
import com.velvevex.repository.v2.addressoperations.domain.model.LocationType

@AndroidEntryPoint
class AccountAddAddressFragment : Hilt_AccountAddAddressFragment<AddressFormContentBinding>() {

    override val layoutId = R.layout.fragment_add_address
    override fun shouldTrackScreen(): Boolean = false
    val viewModel by viewModels<AccountAddAddressViewModel>()

    override fun setupViews() {
        observe(viewModel.saveEnabled, ::onSaveEnabledChanged)
        // Left out: the view model has no address type picker (addressTypeSelection, addressTypeItems), and no map picker:
        // observe(viewModel.addressTypeSelection, ::onAddressTypeChanged)
        // The server's cities come in locationItems (cityItems keeps them for their codes).
        observe(viewModel.locationItems, ::onCityItemsChanged)
        // observe(viewModel.addressTypeItems, ::onAddressTypeItemsChanged)
        // observe(viewModel.locationItems, ::onLocationItemsChanged)
        observe(viewModel.townSelection, ::onTownSelectionChanged)
        observe(viewModel.districtSelection, ::onDistrictSelectionChanged)
        // A saved (or deleted) address: the server's message, the listener told, and back to the list.
        observe(viewModel.messageLiveData) {
            showResponseMessage(it)
            listener?.onAddressSaved()
            activity?.onBackPressed()
        }
        observe(viewModel.errorLiveData) { handleError(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) viewModel.resetErrors(null)
        else viewModel.resetErrors("")
        arguments?.run {
            viewModel.address = getParcelable<Address?>(ADDRESS_MODEL)
            viewModel.isDefault = getBoolean(IS_COMING_CHECKOUT)
            // ADDRESS_TYPE carries an AddressType ordinal, kept as cityIndex. getInt yields 0 when
            // the key is missing.
            viewModel.cityIndex = getInt(ADDRESS_TYPE)
            viewModel.storeId = getString("selectedStoreId")
            // A parcelable of any other type becomes null here.
            listener = getParcelable<Parcelable>(LISTENER) as? AddOrUpdateAddressListener
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the state was saved while isDefault was true, the restored fragment closes itself
        // instead of rebuilding the form.
        savedInstanceState?.getBoolean(IS_KILLED_KEY, false)?.let {
            if (it) activity?.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onActivityCreated, which then closes the restored fragment.
        if (viewModel.isDefault == true) outState.putBoolean(IS_KILLED_KEY, true)
    }

    @SuppressLint("WrongViewCast")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title depends on the address type ordinal and on whether an existing address is
        // being edited.
        viewModel.cityIndex?.run {
            when (this) {
                AddressType.DELIVERY.ordinal -> {
                    getBinding().setTitle(getString(
                        if (viewModel.address == null) R.string.title_for_new_adding
                        else R.string.title_for_update
                    ))
                }
                AddressType.INVOICE.ordinal -> {
                    getBinding().setTitle(getString(
                        if (viewModel.address == null) R.string.title_for_new_invoice
                        else R.string.title_for_update_invoice
                    ))
                }
                else -> {
                    getBinding().setTitle(getString(R.string.title_activity_account_add_address))
                }
            }
        }
        // Edit mode. Each field of the passed address is copied into addressDto or the view model.
        // When a field is empty, the matching error message is posted instead.
        viewModel.address?.run {
            trackScreen("Adres Düzenle")
            with(viewModel) {
                with(viewModel.addressDto) {
                    addressId = viewModel.address?.id

                    val fName = viewModel.address?.fName
                    if (!fName.isNullOrEmpty()) {
                        this.fName = fName
                    } else firstNameError?.value =
                        resources.getStringResource(R.string.error_empty_first_name)
                    val lName = viewModel.address?.lName
                    if (!lName.isNullOrEmpty()) this.lName = lName
                    else lastNameError?.value =
                        resources.getStringResource(R.string.error_title_last_name)
                    val phone = viewModel.address?.tel
                    if (!phone.isNullOrEmpty()) viewModel.phoneMask.value = phone
                    else phoneError?.value = resources.getStringResource(R.string.error_phone)
                    val county = viewModel.address?.location?.district?.code
                    // The district's and town's names show in their fields, as the city's does.
                    if (!county.isNullOrEmpty()) { this.district = county; viewModel.districtCode = viewModel.address?.location?.district?.name }
                    else countyError?.value =
                        resources.getStringResource(R.string.error_select_district)
                    val town = viewModel.address?.location?.town?.code
                    if (!town.isNullOrEmpty()) { this.town = town; viewModel.townCode = viewModel.address?.location?.town?.name }
                    else townError?.value =
                        resources.getStringResource(R.string.error_select_town)
                    val cityCode = viewModel.address?.location?.city?.code
                    if (!cityCode.isNullOrEmpty()) {
                        this.city = cityCode
                        viewModel.cityCode =
                            viewModel.address?.location?.city?.name.toString()
                    } else cityError?.value =
                        resources.getStringResource(R.string.error_select_city)
                    val mail = viewModel.address?.eml
                    if (!mail.isNullOrEmpty()) this.email = mail
                    else contentError?.value =
                        resources.getStringResource(R.string.error_empty_mail)
                    val type = viewModel.address?.type
                    // An address without a type is treated as delivery-and-invoice.
                    if (!type.isNullOrEmpty()) this.type = type
                    else this.type = AddressType.DELIVERYANDINVOICE.type
                    // A missing isInd counts as individual. shipindividual decides below whether
                    // company and tax office are required.
                    if (viewModel.address?.isInd == null) shipindividual = true
                    else viewModel.address?.isInd.let { shipIndive -> shipIndive?.let { shipindividual = it } }
                    val cName = viewModel.address?.comName
                    // Company name and tax office are required only for corporate addresses that
                    // are not delivery-only. Otherwise their errors are cleared to an empty
                    // string.
                    if (!cName.isNullOrEmpty()) this.companyName = cName
                    else if (!shipindividual && this.type != AddressType.DELIVERY.type) contactError?.value =
                        resources.getStringResource(R.string.error_empty_company)
                    else contactError?.value = ""
                    val taxAdmin = viewModel.address?.taxAdmin
                    if (!taxAdmin.isNullOrEmpty()) this.taxAdmin = taxAdmin
                    else if (!shipindividual && this.type != AddressType.DELIVERY.type) titleError?.value =
                        resources.getStringResource(R.string.error_empty_tax_admin)
                    else titleError?.value = ""
                    viewModel.address?.taxNo?.let { taxNumber ->
                        if (taxNumber.isNotEmpty()) this.taxNumber = taxNumber
                    }
                    viewModel.address?.tcNo?.let { tcNo ->
                        if (tcNo.isNotEmpty()) {
                            this.tcno = tcNo
                            isLoading.value = true
                        }
                    }
                    val content = viewModel.address?.address
                    if (!content.isNullOrEmpty()) this.content = content
                    else addressError?.value =
                        resources.getStringResource(R.string.error_empty_address)
                    val title = viewModel.address?.title
                    if (!title.isNullOrEmpty()) this.title = title
                    else taxAdminError?.value = resources.getStringResource(R.string.error_title)
                }
                // Runs after every field is copied, so the save button reflects the filled form.
                updateSaveEnabled()
            }
            getBinding().setViewModel(viewModel)
            // The delivery checkbox stands for the combined delivery-and-invoice type.
            if (viewModel.addressDto.type == AddressType.DELIVERYANDINVOICE.type) {
                getBinding().checkBox.isChecked = true
            }
        } ?: run {
            // Add mode. The form is bound to the view model and the town button starts invisible.
            trackScreen("Adres Ekle")
            getBinding().setViewModel(viewModel)
            // Kept out: of another form of the form (AddressFormContentBinding has no townButton): binding.townButton.setInvisible()
            viewModel.cityIndex?.run { viewModel.selectAddressType(this) }
        }
        viewModel.cityIndex?.run {
            if (this == AddressType.INVOICE.ordinal) {
                // Invoice-only forms hide the delivery checkbox.
                getBinding().checkBox.visibility = View.GONE
            }
        }
        getBinding().phoneInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        getBinding().phoneInput.setRawInputType(InputType.TYPE_CLASS_TEXT)

        getBinding().cityInput.onClick {
            showCityDialog()
        }

        getBinding().townInput.onClick {
            showTownDialog()
        }

        // The form is bound again on a choice, so its company or individual fields show as chosen.
        getBinding().corporateRadio.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCorporateTextViews(isChecked)
            getBinding().setViewModel(viewModel)
        }

        getBinding().personalRadio.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIndividualTextViews(isChecked)
            getBinding().setViewModel(viewModel)
        }

        // Checking selects invoice. Unchecking switches to delivery unless the type is still
        // invoice, in which case invoice is kept.
        // Left out: the form (AddressFormContentBinding) has no invoice check box:
        // binding.invoiceCheckBox.setOnCheckListener { isChecked ->
        //     if (isChecked)
        //         viewModel.type = AddressType.INVOICE.type
        //     else if (viewModel.type != AddressType.INVOICE.type) {
        //         viewModel.type = AddressType.DELIVERY.type
        //     }
        // }

        getBinding().contentInput.addSearchImeAction {
            viewModel.addOrUpdateAddress()
        }

        getBinding().districtInput.onClick {
            showTownDistrictDialog()
        }
        // Kept out: of another form of the form: AddressFormContentBinding has no locationButton, and no map picker
        // (showGetAddressOnMapDialog) is declared in any form:
        // binding.locationButton.onClick {
        //     showGetAddressOnMapDialog()
        // }

        // Checking selects the combined type. Unchecking turns any other type into invoice, while
        // a combined type goes back to delivery.
        getBinding().checkBox.setOnCheckedChangeListener { _, isChecked ->
            when {
                isChecked -> {
                    viewModel.addressDto.type = AddressType.DELIVERYANDINVOICE.type
                }
                viewModel.addressDto.type != AddressType.DELIVERYANDINVOICE.type -> {
                    viewModel.addressDto.type = AddressType.INVOICE.type
                }
                else -> {
                    viewModel.addressDto.type = AddressType.DELIVERY.type
                }
            }
        }
        getBinding().saveButton.onClick {
            // On a corporate invoice address this button flags an empty T.C. number, and saves
            // otherwise.
            if (viewModel.addressDto.type == AddressType.INVOICE.type &&
                !(viewModel.addressDto.shipindividual)
            ) {
                if (viewModel.addressDto.tcno?.isEmpty() == true)
                    getBinding().tcknLayout.error = tcNoErrorMessage
                else viewModel.addOrUpdateAddress()
            } else {
                // The listener hears of the save once it has the server's answer (messageLiveData).
                viewModel.addOrUpdateAddress()
            }
        }
        getBinding().titleIcon.onClick {
            showDeleteAddressVerificationDialog()
        }
    }

    /**
     * A disabled save button is drawn at half opacity.
     */
    private fun onSaveEnabledChanged(changed: Boolean) {
        getBinding().saveButton.isEnabled = changed
        if (changed) {
            getBinding().saveButton.alpha = 1F
        } else {
            getBinding().saveButton.alpha = .5F
        }
    }

    private fun onAddressTypeChanged(changed: Int) {
        viewModel.selectAddressType(changed)
    }

    private fun onCityItemsChanged(changed: List<Location>?) {
        // An empty list opens no dialog.
        if (changed.isNullOrEmpty()) return
        showStringListDialog(changed, { city ->
            viewModel.onCitySelected(city)
        }, false)
    }

    // Kept out: of another form of the form: the view model has no address type or location items to observe
    // (onAddressTypeSelected), and no map picker (showGetAddressOnMapDialog) is declared in any form:
    // private fun onAddressTypeItemsChanged(changed: List<Any>) {
    //     if (changed.isEmpty()) return
    //     showStringListDialog(changed, { addressType ->
    //         viewModel.onAddressTypeSelected(addressType)
    //     }, false)
    // }

    // private fun onLocationItemsChanged(changed: ArrayList<Any>) {
    //     if (changed.isEmpty()) return
    //     showGetAddressOnMapDialog(changed.toList())
    // }

    // The view model gives one list a level (null once cleared), which the dialog shows.
    private fun onTownSelectionChanged(changed: List<Location>?) {
        val locations = changed ?: return
        if (locations.isEmpty()) return
        showStringListDialog(locations, { town ->
            viewModel.onTownSelected(town)
        }, false)
    }

    private fun onDistrictSelectionChanged(changed: List<Location>?) {
        val locations = changed ?: return
        if (locations.isEmpty()) return
        showStringListDialog(locations, { district ->
            viewModel.onDistrictSelected(district)
        }, false)
    }

    /** Cities load on the first tap; later taps show the loaded list again. */
    private fun showCityDialog() {
        if (viewModel.locationItems.value.isNullOrEmpty()) viewModel.getLocationByCode("", LocationType.CITY)
        else viewModel.locationItems.value = viewModel.locationItems.value
    }

    /** The chosen city's towns; with no city chosen yet, the city's message shows. */
    private fun showTownDialog() {
        if (viewModel.addressDto.city.isNullOrEmpty() || viewModel.hasCityItems && viewModel.cityPosition < 0) {
            viewModel.cityError?.value = getString(R.string.invalidEmptyCity)
        } else viewModel.loadTowns()
    }

    /** The chosen town's districts; with no town chosen yet, the town's message shows. */
    private fun showTownDistrictDialog() {
        if (viewModel.addressDto.town.isNullOrEmpty() || viewModel.hasTownItems && viewModel.townPosition < 0) {
            viewModel.townError?.value = getString(R.string.invalidEmptyTown)
        } else viewModel.loadDistricts()
    }

    /**
     * A list of the locations' names. The one tapped goes to [onSelected] and the form is bound
     * again, so its field shows the name (whose change loads the next level).
     */
    private fun showStringListDialog(items: List<Location>, onSelected: (Location) -> Unit, cancelable: Boolean) {
        AlertDialog.Builder(requireContext())
            .setItems(items.map { it.name }.toTypedArray()) { dialog, which ->
                onSelected(items[which])
                getBinding().setViewModel(viewModel)
                dialog.dismiss()
            }
            .setCancelable(cancelable)
            .show()
    }

    private fun showDeleteAddressVerificationDialog() {
        context?.let { ctx ->
            CoreHelper.newSelriViaDialog(
                getString(R.string.label_delete_address_message),
                listener = DeleteAddressVerificationListener(this),
                positiveButtonText = getString(R.string.label_yes),
                negativeButtonText = getString(R.string.label_no),
            ).show(childFragmentManager, SelriViaDialogFragment::class.java.toString())
        }
    }


    /**
     * The fixed English text is used only when the fragment has no context attached.
     */
    private val tcNoErrorMessage: String
        get() = if (context?.getString(R.string.error_empty_tc) != null)
            context?.getString(R.string.error_empty_tc).toString()
        else "Please Enter T.C. No"
    var listener: AddOrUpdateAddressListener? = null

    companion object {
        const val ADDRESS_MODEL = "addressModel"
        const val LISTENER = "listener"
        const val ADDRESS_TYPE = "addressType"
        const val IS_COMING_CHECKOUT = "isComingCheckout"
        const val IS_KILLED_KEY = "is_killed_key"
    }
}
