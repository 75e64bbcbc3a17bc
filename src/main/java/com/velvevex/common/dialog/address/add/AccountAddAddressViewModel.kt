/*
 * Runs the add/edit address form. Each field validator stores the raw text in addressDto, writes
 * an error message or null to that field's error LiveData, and then recomputes saveEnabled. The
 * city, town and district pickers load in a chain through getLocationByCode, and each level's
 * handler fills both a code list and a LiveData. The error fields stay null until resetErrors
 * gives them LiveData instances, so it must run before validation can report anything.
 * addOrUpdateAddress and deleteAddress send addressDto or the address id through the interactors,
 * and handleResult routes each result.
 */
package com.velvevex.common.dialog.address.add

import app.address.listeners.TextPatterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.data.onEachStatus
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.interactors.account.address.AddressInteractor
import com.velvevex.repository.model.dto.AddAdressDto
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.AddressType
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.v2.addressoperations.domain.AddressLocationUseCase
import com.velvevex.repository.v2.addressoperations.domain.model.LocationType
import app.checkout.state.Result
import app.location.Locations
import kotlinx.coroutines.flow.Flow
import livedata.toLiveData
import com.velvevex.repository.model.entities.account.address.Location
import app.di.AppResources
import textformat.formatName
import app.common.sheet.createValidator
import com.velvevex.common.R
import address.AddAddressRequest
import address.DeleteAddressRequest
import address.EditAddressRequest
import app.checkout.state.Failure
import app.checkout.state.Success
import com.velvevex.repository.model.dto.DeleteAddressDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import result.ApiResult
import validation2.ValidationRule

/**
 * Three AddressInteractor instances come in separately: addOrUpdateAddress picks the add or the
 * update one by whether address is null, and deleteAddress uses the third. storeInfo supplies the
 * store id when storeId is unset.
 */
class AccountAddAddressViewModel(
    val resources: AppResources,
    private val addAddressInteractor: AddressInteractor,
    private val locationInteractor: AddressLocationUseCase,
    private val updateAddressInteractor: AddressInteractor,
    sharedValues: SharedValues,
    private val deleteAddressInteractor: AddressInteractor,
    private val storeInfo: StoreInfoWrapper,
    private val navigator: TextPatterns
) : BaseViewModel() {
    /**
     * Non-null means the form edits an existing address, so addOrUpdateAddress sends an edit
     * request and deleteAddress uses its id.
     */
    var address: Address? = null
    /**
     * The picker index last passed to selectAddressType, compared with AddressType ordinals, while
     * addressDto.type holds the matching type value.
     */
    var addressType: Int = 0
    var isDefault: Boolean? = null
    /**
     * On selection these three receive the location's name, while addressDto keeps the code; the
     * clear functions reset them to "".
     */
    var cityCode: String? = ""
    var townCode: String? = ""
    var districtCode: String? = ""
    /**
     * Indexes into cityItems, townItems and districtItems, or -1 when nothing is chosen or the
     * level was cleared; loadTowns and loadDistricts read items by these indexes.
     */
    var cityPosition: Int = -1
    var townPosition: Int = -1
    var districtPosition: Int = -1
    /**
     * Set true only by the city and town handlers; nothing here sets them back to false.
     */
    var hasCityItems = false
    var hasTownItems = false

    /**
     * Collects every value the validators and pickers write, and addOrUpdateAddress sends it
     * unchanged apart from the phone.
     */
    val addressDto = AddAdressDto()
    /**
     * Each error field is null until resetErrors runs; while it is null, the ?. writes are dropped
     * and isValid and updateSaveEnabled count the field as valid, because a null value means no
     * error.
     */
    var shipIndividualError: MutableLiveData<String?>? = null
    var tcnoError: MutableLiveData<String?>? = null
    var titleError: MutableLiveData<String?>? = null
    /**
     * Starts as the empty mask template. validatePhone stores the typed masked text here, and
     * addOrUpdateAddress strips it to get the phone digits.
     */
    val phoneMask = MutableLiveData("(5__)___-__-__")
    var firstNameError: MutableLiveData<String?>? = null
    var lastNameError: MutableLiveData<String?>? = null
    var taxAdminError: MutableLiveData<String?>? = null
    var cityError: MutableLiveData<String?>? = null
    var townError: MutableLiveData<String?>? = null
    var countyError: MutableLiveData<String?>? = null
    var addressError: MutableLiveData<String?>? = null
    var phoneError: MutableLiveData<String?>? = null
    var contentError: MutableLiveData<String?>? = null
    var contactError: MutableLiveData<String?>? = null
    /**
     * loadTowns and loadDistricts check that this city list is non-empty before they index the
     * stored item lists.
     */
    val locationItems = MutableLiveData<List<Location>>()
    val cityItems = arrayListOf<Location>()
    val townSelection = MutableLiveData<List<Location>>()
    val townItems = arrayListOf<Location>()
    val districtSelection = MutableLiveData<List<Location>>()
    val districtItems = arrayListOf<Location>()
    var cityIndex: Int? = -1
    /**
     * Written only by updateSaveEnabled.
     */
    val saveEnabled = MutableLiveData<Boolean>()
    /**
     * Takes precedence over storeInfo.selectedStoreId in getLocationByCode; when both are null no
     * location request is made.
     */
    var storeId: String? = null
    /**
     * The minimum trimmed length validateContent requires.
     */
    val minContentLength = 10
    val isLoading = MutableLiveData<Boolean>(false)


    /**
     * True when each listed error value is null. Title, tcno, contact and shipIndividual errors
     * are checked by updateSaveEnabled only for non-delivery types.
     */
    fun isValid(): Boolean =
        firstNameError?.value == null
                && lastNameError?.value == null
                && taxAdminError?.value == null
                && cityError?.value == null
                && townError?.value == null
                && addressError?.value == null
                && phoneError?.value == null
                && contentError?.value == null

    init {
        resources.getStringResource(R.string.phoneHint)
        resources.getStringResource(R.string.issuedAddress)
        resources.getStringResource(R.string.overturnAddressAddressType)
    }


    /**
     * Applies formatName, keeps the untrimmed result in addressDto, and validates the trimmed text
     * against a required rule and a maximum length taken from an integer resource.
     */
    fun validateFirstName(value: String) {
        val text = value.formatName()
        val textTrim = text.trim()
        addressDto.fName = text
        textTrim.createValidator()
            .addRequiredRule(resources.getStringResource(R.string.pleaseEnterYourName))
            .addMaxLengthRule(
                resources.getInteger(R.integer.maxLengthTitle),
                message = resources.getStringResource(R.string.invalidLengthName)
            )
            .onError { firstNameError?.value = it }
            .onSuccess { firstNameError?.value = null }
            .validate()
        updateSaveEnabled()
    }


    /**
     * Same flow as validateFirstName, with the last-name messages and lastNameError.
     */
    fun validateLastName(value: String) {
        val text = value.toString().formatName()
        val textTrim = text.trim()
        addressDto.lName = text
        textTrim.createValidator()
            .addRequiredRule(resources.getStringResource(R.string.pleaseEnterYourLName))
            .addMaxLengthRule(
                resources.getInteger(R.integer.maxLengthTitle),
                message = resources.getStringResource(R.string.invalidLengthLName)
            )
            .onError { lastNameError?.value = it }
            .onSuccess { lastNameError?.value = null }
            .validate()
        updateSaveEnabled()
    }

    override suspend fun loadData() {
    }


    /**
     * Text that is empty or equal to the select-city prompt sets the error. Other text clears it
     * only when it differs from addressDto.city, which holds a code. saveEnabled is not recomputed
     * here; the next validator or picker call recomputes it.
     */
    fun validateCity(sequence: CharSequence) {
        if (sequence.toString() == "" || sequence.toString() == resources.getStringResource(
                R.string.selectCity
            )
        ) {
            cityError?.value = resources.getStringResource(R.string.invalidEmptyCity)
        } else if (sequence.toString() != addressDto.city) {
            cityError?.value = null
        }
    }

    /**
     * Same check as validateCity against the select-county prompt and addressDto.district, writing
     * countyError.
     */
    fun validateCounty(sequence: String) {
        if (sequence.toString() == "" || sequence.toString() == resources.getStringResource(
                R.string.selectCounty
            )
        ) {
            countyError?.value = resources.getStringResource(R.string.invalidEmptyCountry)
        } else if (sequence.toString() != addressDto.district) {
            countyError?.value = null
        }
    }

    /**
     * Same check as validateCity against the select-town prompt and addressDto.town, writing
     * townError.
     */
    fun validateTown(sequence: String) {
        if (sequence.toString() == "" || sequence.toString() == resources.getStringResource(
                R.string.selectTown
            )
        ) {
            townError?.value = resources.getStringResource(R.string.invalidEmptyTown)
        } else if (sequence.toString() != addressDto.town) {
            townError?.value = null
        }
    }

    /**
     * Setting districtSelection to null makes the next loadDistricts fetch again instead of
     * re-emitting the old list.
     */
    fun clearDistrict() {
        districtSelection.value = null
        addressDto.district = null
        districtCode = ""
        districtPosition = -1
    }

    /**
     * Nulls townSelection for the same reason, so loadTowns and loadDistricts cannot reuse the
     * previous city's towns.
     */
    fun clearTown() {
        townSelection.value = null
        addressDto.town = null
        townCode = ""
        townPosition = -1
    }

    /**
     * There are three paths. With cities, towns and town items all loaded, it fetches the
     * districts of townItems[townPosition], so onTownSelected must have set a valid index. With no
     * district list yet, it fetches by the stored town code. Otherwise it re-emits the cached
     * list.
     */
    fun loadDistricts() {
        if (!locationItems.value.isNullOrEmpty() && !townSelection.value.isNullOrEmpty() && hasTownItems) {
            getLocationByCode(townItems[townPosition].code, LocationType.DISTRICT)
        } else {
            if (districtSelection.value == null) {
                addressDto.town?.let { code ->
                    // "emptyCounty" marks a town without districts
                    if (code != "emptyCounty") {
                        getLocationByCode(code, LocationType.DISTRICT)
                    }
                }
            } else {
                // Assigning the same list makes LiveData dispatch it again, so observers get the
                // cached districts without a new request.
                districtSelection.value = districtSelection.value
            }
        }
    }

    /**
     * The first branch reads cityItems[cityPosition], so it needs onCitySelected to have set a
     * valid index; otherwise the stored city code is used, or the cached towns are re-emitted.
     */
    fun loadTowns() {
        if (!locationItems.value.isNullOrEmpty() && hasCityItems) {
            getLocationByCode(cityItems[cityPosition].code, LocationType.TOWN)
        } else {
            if (townSelection.value == null) {
                addressDto.city?.let { code ->
                    getLocationByCode(code, LocationType.TOWN)
                }
            } else {
                // Re-dispatches the cached towns without a request.
                townSelection.value = townSelection.value
            }
        }
    }

    /**
     * Resolves the store id first and returns with no request if there is none. The two flags are
     * always opposite: an INVOICE type gives (false, true), and any other type, including
     * DELIVERYANDINVOICE or null, gives (true, false). The CITY branch ignores locationCode and
     * passes a fixed code. Each branch attaches the handler that fills the matching level.
     */
    fun getLocationByCode(locationCode: String, type: LocationType) {
        val storeIdOrNull = storeId ?: storeInfo.selectedStoreId ?: return

        val isForDeliveryAddress = addressDto.type != AddressType.INVOICE.type
        val isForInvoiceAddress = addressDto.type == AddressType.INVOICE.type

        val fetchLocationFlow = when (type) {
            LocationType.CITY -> (locationInteractor.fetchLocations(
                isForDeliveryAddress,
                isForInvoiceAddress,
                "tr",
                storeIdOrNull
            ) as Flow<Result>).onEachSuccess(::handleAddressCities)

            LocationType.TOWN -> (locationInteractor.fetchLocations(
                isForDeliveryAddress,
                isForInvoiceAddress,
                locationCode,
                storeIdOrNull
            ) as Flow<Result>).onEachSuccess(::handleTownAddress)

            LocationType.DISTRICT -> (locationInteractor.fetchLocations(
                isForDeliveryAddress,
                isForInvoiceAddress,
                locationCode,
                storeIdOrNull
            ) as Flow<Result>).onEachSuccess(::handleDistrictAddressCities)
        }

        // The flow is launched in viewModelScope, so it ends when the ViewModel is cleared.
        fetchLocationFlow.onEachStatus { }.safeLaunchIn(viewModelScope)

    }


    /** The server's cities: cityItems keeps them for their codes, locationItems shows them. */
    private fun handleAddressCities(data: Any?) {
        // The cast expects a Locations payload, and any other type throws. Clearing first means a
        // repeated load replaces the list instead of appending to it.
        val cities = (data as Locations).locations.map { Location(it.code, it.name) }
        cityItems.clear()
        cityItems.addAll(cities)
        hasCityItems = true
        // Assigned last, so observers find cityItems already filled when they see the new list.
        locationItems.value = cities
    }

    /** The chosen city's towns, for the town picker. */
    private fun handleTownAddress(data: Any?) {
        // Same replace-then-publish order as the cities; hasTownItems enables the indexed branch
        // of loadDistricts.
        val towns = (data as Locations).locations.map { Location(it.code, it.name) }
        townItems.clear()
        townItems.addAll(towns)
        hasTownItems = true
        townSelection.value = towns
    }

    /** The chosen town's districts, for the district picker. */
    private fun handleDistrictAddressCities(data: Any?) {
        // No flag is set here, because nothing below districts depends on this list.
        val districts = (data as Locations).locations.map { Location(it.code, it.name) }
        districtItems.clear()
        districtItems.addAll(districts)
        districtSelection.value = districts
    }

    /** A city tapped in the picker: the form takes its code and name, and its town and district start over. */
    fun onCitySelected(city: Location) {
        // indexOf matches by equals and gives -1 when the city is not in cityItems.
        cityPosition = cityItems.indexOf(city)
        addressDto.city = city.code
        cityCode = city.name
        // Clears the lower levels so addressDto keeps no town or district code from the previous
        // city.
        clearTown()
        clearDistrict()
        updateSaveEnabled()
    }

    /** A town tapped in the picker; its district starts over. */
    fun onTownSelected(town: Location) {
        // Same pattern as onCitySelected, one level down; only the district is cleared.
        townPosition = townItems.indexOf(town)
        addressDto.town = town.code
        townCode = town.name
        clearDistrict()
        updateSaveEnabled()
    }

    /** A district tapped in the picker (its market is the address's store, as the server has it). */
    fun onDistrictSelected(district: Location) {
        // Same pattern again; this is the last level, so nothing is cleared.
        districtPosition = districtItems.indexOf(district)
        addressDto.district = district.code
        districtCode = district.name
        updateSaveEnabled()
    }

    /**
     * Replaces every error field with the LiveData that toLiveData builds from errorNull.
     * Observers attached to the old instances do not see the new ones, so this must run before the
     * view binds. Passing null starts every field as valid.
     */
    fun resetErrors(errorNull: String?) {
        shipIndividualError = errorNull.toLiveData()
        tcnoError = errorNull.toLiveData()
        titleError = errorNull.toLiveData()
        firstNameError = errorNull.toLiveData()
        lastNameError = errorNull.toLiveData()
        taxAdminError = errorNull.toLiveData()
        cityError = errorNull.toLiveData()
        townError = errorNull.toLiveData()
        countyError = errorNull.toLiveData()
        addressError = errorNull.toLiveData()
        phoneError = errorNull.toLiveData()
        contentError = errorNull.toLiveData()
        contactError = errorNull.toLiveData()
    }

    /**
     * Requires a non-blank trimmed title of at most 40 characters; the untrimmed text is stored.
     */
    fun validateTitle(text: CharSequence) {
        val textTrim = text.toString().trim()
        addressDto.title = text.toString()
        textTrim.createValidator()
            .addRequiredRule(resources.getStringResource(R.string.invalidEmptyTitle))
            .addMaxLengthRule(
                40,
                message = resources.getStringResource(R.string.invalidMinLengthTitle)
            )
            .onError { titleError?.value = it }
            .onSuccess { titleError?.value = null }
            .validate()
        updateSaveEnabled()
    }


    /**
     * The rules are required, at most 125 characters, and at least minContentLength (10). "  short
     * " trims to 5 characters and fails the minimum. Errors go to addressError.
     */
    fun validateContent(text: CharSequence) {
        val textTrim = text.toString().trim()
        addressDto.content = text.toString()
        textTrim
            .createValidator()
            .addRequiredRule(resources.getStringResource(R.string.invalidEmptyContent))
            .addMaxLengthRule(
                125,
                message = resources.getStringResource(R.string.invalidMaxLengthContent)
            )
            .addMinLengthRule(
                minContentLength,
                message = resources.getStringResource(R.string.invalidMinLengthContent)
            )
            .onError { addressError?.value = it }
            .onSuccess { addressError?.value = null }
            .validate()
        updateSaveEnabled()
    }

    /**
     * The exact template sets the empty-number error. An empty string changes nothing: no error,
     * no phoneMask update and no save recompute. Any other text is stripped and checked against a
     * 10-character maximum.
     */
    fun validatePhone(text: CharSequence) {
        if (text.toString() == "(5__)___-__-__" || text.toString() == "") {
            if (text.toString() == "(5__)___-__-__") {
                phoneError?.value = resources.getStringResource(R.string.invalidEmptyPhoneNumber)
            }
        } else {
            // Removes dashes, underscores, parentheses and spaces, so "(532)123-45-67" becomes
            // "5321234567" (10 characters) and "(532)1__-__-__" becomes "5321".
            val cleanPhone = Regex("[\\-_() ]").replace(text.toString(), "").trim()
            phoneMask.value = text.toString()
            cleanPhone
                .createValidator()
                .addMaxLengthRule(
                    10,
                    message = resources.getStringResource(R.string.invalidPhoneNumber)
                )
                .addEmailRule(resources.getStringResource(R.string.invalidPhoneNumberFormat))
                .onError { phoneError?.value = it }
                .onSuccess { phoneError?.value = null }
                .validate()
            updateSaveEnabled()
        }
    }

    /**
     * Requires a non-blank value of at most 120 characters.
     */
    fun validateTaxAdmin(text: CharSequence) {
        val taxAdminTrim = text.toString().trim()
        addressDto.taxAdmin = text.toString()
        taxAdminTrim.createValidator()
            .addRequiredRule(resources.getStringResource(R.string.invalidEmptyTaxAdmin))
            .addMaxLengthRule(
                120,
                message = resources.getStringResource(R.string.invalidMinLengthTaxAdmin)
            )
            .onError { taxAdminError?.value = it }
            .onSuccess { taxAdminError?.value = null }
            .validate()
        updateSaveEnabled()
    }

    /**
     * Writes tcnoError, the same field validateTaxNumber uses.
     */
    fun validateTcno(text: CharSequence) {
        val textTrim = text.toString().trim()
        addressDto.tcno = text.toString()
        textTrim
            .createValidator()
            .addRequiredRule(resources.getStringResource(R.string.invalidEmptyNationalId))
            .addRule(
                ValidationRule(resources.getStringResource(R.string.invalidNationalId), 1, false)
            )
            .onError { tcnoError?.value = it }
            .onSuccess { tcnoError?.value = null }
            .validate()
        updateSaveEnabled()
    }

    /**
     * Validates the trimmed text, but the branch below measures the untrimmed length. A
     * 10-character input such as "1234567890" gets the min-length rule, and "12345678901" gets the
     * national ID rule instead. Errors go to tcnoError.
     */
    fun validateTaxNumber(text: CharSequence) {
        val textTrim = text.toString().trim()
        addressDto.taxNumber = text.toString()
        val validator = textTrim
            .createValidator()
            .addRequiredRule(resources.getStringResource(R.string.invalidEmptyTaxNumber))
            .addRule(
                ValidationRule(5).apply {
                    message = resources.getStringResource(R.string.invalidTaxNumber)
                }
            )
        val length = text.toString().length
        val minLengthMessage = resources.getStringResource(R.string.invalidMinLengthTaxNumber)
        val nationalIdMessage = resources.getStringResource(R.string.invalidNationalId)
        // An 11-digit value is validated as a national ID number
        if (length < 11) {
            validator.addRule(ValidationRule(7).apply { message = minLengthMessage })
        } else {
            validator.addRule(ValidationRule(nationalIdMessage, 1, false))
        }
        validator
            .onError { tcnoError?.value = it }
            .onSuccess { tcnoError?.value = null }
            .validate()
        updateSaveEnabled()
    }

    /**
     * Maps the picker index through AddressType ordinals to the type value, and any unknown index
     * falls back to DELIVERYANDINVOICE. An INVOICE index makes getLocationByCode request invoice
     * locations.
     */
    fun selectAddressType(addressType: Int) {
        this.addressType = addressType
        when (addressType) {
            AddressType.DELIVERY.ordinal -> {
                addressDto.type = 
                    AddressType.DELIVERY.type
                
            }

            AddressType.INVOICE.ordinal -> {
                addressDto.type = 
                    AddressType.INVOICE.type
                
            }

            AddressType.DELIVERYANDINVOICE.ordinal -> {
                addressDto.type = 
                    AddressType.DELIVERYANDINVOICE.type
                
            }

            else -> {
                addressDto.type = 
                    AddressType.DELIVERYANDINVOICE.type
                
            }
        }
        updateSaveEnabled()
    }

    /** The form's company choice: a checked one makes the address corporate. */
    fun setCorporateTextViews(isChecked: Boolean) {
        // Only a checked state acts; unchecking leaves shipindividual as it was.
        if (isChecked) { addressDto.shipindividual = false; updateSaveEnabled() }
    }

    /** The form's individual choice: a checked one makes the address individual. */
    fun setIndividualTextViews(isChecked: Boolean) {
        // Same as the corporate choice: only a checked state sets shipindividual, here to true.
        if (isChecked) { addressDto.shipindividual = true; updateSaveEnabled() }
    }

    /**
     * A DELIVERY type needs only isValid. Other types also need shipIndividualError clear when
     * shipindividual is true, or contact, title and tcno errors clear when it is false. If
     * shipindividual is neither true nor false, enabled stays false.
     */
    fun updateSaveEnabled() {
        val addressType = addressDto.type
        var enabled = false
        when (addressType) {
            AddressType.DELIVERY.type -> {
                enabled = isValid()
            }

            else -> {
                when (addressDto.shipindividual) {
                    true -> {
                        val condition = shipIndividualError?.value == null
                        if (condition) {
                            enabled = isValid()
                        }
                    }

                    false -> {
                        if (contactError?.value == null && titleError?.value == null && tcnoError?.value == null) {
                            enabled = isValid()
                        }
                    }
                }
            }
        }
        saveEnabled.value = enabled
    }

    /**
     * Saves the form: a new address when none was passed in, else the passed one (its addressId is
     * in addressDto). The phone goes out as the digits of the masked field. The server's message
     * goes to messageLiveData, which the fragment answers by closing; a failure to errorLiveData.
     */
    fun addOrUpdateAddress() {
        // Uses the same stripping as validatePhone. An untouched template "(5__)___-__-__" leaves
        // "5".
        addressDto.phone = Regex("[\\-_() ]").replace(phoneMask.value.orEmpty(), "").trim()
        // The choice depends only on whether address was set, not on addressDto.
        val request = if (address == null) addAddressInteractor.execute(AddAddressRequest(addressDto))
        else updateAddressInteractor.execute(EditAddressRequest(addressDto))
        // Each emitted result goes to handleResult, collected in viewModelScope.
        viewModelScope.launch { request.collect { handleResult(it) } }
    }

    /**
     * Deletes the address the form was opened with (the delete dialog's positive button).
     */
    fun deleteAddress() {
        // Without a loaded address there is no id, and nothing is sent.
        val id = address?.id ?: return
        viewModelScope.launch {
            deleteAddressInteractor.execute(DeleteAddressRequest(DeleteAddressDto(id))).collect { handleResult(it) }
        }
    }

    /**
     * On Success, responseMessage is used, or else the payload when it is a BaseResponseMessage;
     * if neither exists, null is passed on. A Failure forwards its error, and other ApiResult
     * types are ignored.
     */
    private fun handleResult(result: ApiResult<Any>) {
        when (result) {
            is Success -> postMessage(result.responseMessage ?: result.payload as? BaseResponseMessage)
            is Failure -> postError(result.error)
        }
    }
}
