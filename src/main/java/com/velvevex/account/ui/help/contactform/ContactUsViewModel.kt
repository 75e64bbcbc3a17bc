/*
 * Holds the contact form's state for ContactUsFragment and SubmitClickListener: a ContactFormDTO
 * filled in field by field, one error LiveData per field, and parallel lists of cities, channels
 * and categories, each with a selected index. loadData prefills names, gender, phone and email
 * from the token info and, when a store is selected, collects cityInteractor's result for that
 * store. loadCities fetches locations once and afterwards only re-emits the cached names. send
 * posts the DTO through categoryInteractor; formChanged is set true after edits so observers can
 * refresh.
 */
package com.velvevex.account.ui.help.contactform

import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.velvevex.account.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachStatus
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.interactors.account.help.contactform.ContactFormInteractor
import com.velvevex.repository.model.dto.ContactFormDTO
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.account.help.contactform.ContactChannel
import com.velvevex.repository.model.entities.account.help.contactform.ContactTicketCategory
import app.location.Location2
import help.ContactFormRequest
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import contactform.ContactFormClearAction
import contactform.ContactFormStringCallback
import contactform.ContactUsCollector
import app.common.sheet.createValidator
import app.common3.setForegroundColor
import app.common3.setTypefaceStyle
import help.StoreIdRequest
import app.di.AppResources
import app.checkout.state.Failure
import app.checkout.state.Result
import app.location.Locations
import com.velvevex.repository.v2.addressoperations.domain.AddressLocationUseCase
import kotlinx.coroutines.flow.Flow

class ContactUsViewModel(
    val resourceProvider: AppResources,
    val storeInfoWrapper: StoreInfoWrapper,
    val tokenInfoWrapper: TokenInfoWrapper,
    val cityInteractor: ContactFormInteractor,
    val categoryInteractor: ContactFormInteractor,
    val addressInteractor: AddressLocationUseCase
 ) : BaseViewModel() {

    /**
     * A single DTO that loadData, setMessage, selectContactChannel and SubmitClickListener all
     * write to; send submits it as it stands at that moment.
     */
    val contactForm = ContactFormDTO()

    val firstNameError: MutableLiveData<String?> = MutableLiveData()
    val lastNameError: MutableLiveData<String?> = MutableLiveData()
    val gender: MutableLiveData<String?> = MutableLiveData()
    val addressError: MutableLiveData<String?> = MutableLiveData()
    val phoneError: MutableLiveData<String?> = MutableLiveData()
    val emailError: MutableLiveData<String?> = MutableLiveData()
    var selectedCity = ""
    val cityError: MutableLiveData<String?> = MutableLiveData()
    val citiesLiveData = MutableLiveData<List<String>?>()
    val cityList = arrayListOf<Location2>()
    var selectedCityIndex = -1
    val formChanged = MutableLiveData<Boolean>()
    val contactChannelNames = MutableLiveData<List<String>?>()
    val contactChannelList = arrayListOf<ContactChannel>()
    /**
     * Selected indices start at -1, which AlertDialog.setSingleChoiceItems treats as no row
     * checked.
     */
    var selectedChannelIndex = -1
    var selectedChannelName = ""
    val contactChannelError = MutableLiveData<String?>()
    val categoryNames = MutableLiveData<List<String>?>()
    val categoryList = arrayListOf<ContactTicketCategory>()
    var selectedCategoryIndex = -1
    var selectedCategory = ""
    val ticketCategoryError = MutableLiveData<String?>()
    val messageError = MutableLiveData<String?>()


    val titleText =
        MutableLiveData<SpannableString>()

    /**
     * Starts at false rather than null, since SubmitClickListener reads it with !!.
     */
    val privacyAccepted: MutableLiveData<Boolean> =
        MutableLiveData(false)

    val sendError: MutableLiveData<String?> = MutableLiveData()

    init {
        val title = resourceProvider.getStringResource(R.string.hesap_bilgileri_title)
        val highlight = resourceProvider.getStringResource(R.string.hesap_bilgileri_title_highlight)
        // end is exclusive: a 7-character highlight found at index 13 colors and restyles
        // characters 13 to 19.
        val start = title.indexOf(highlight)
        val end = start + highlight.length
        val spannableString = SpannableString(title)
        val app = resourceProvider.app
        spannableString.setForegroundColor(
            start,
            end,
            ContextCompat.getColor(app, R.color.royal)
        )
        spannableString.setTypefaceStyle(
            start,
            end,
            ResourcesCompat.getFont(app, R.font.rubik_regular)
        )

        titleText.value = spannableString

    }

    override suspend fun loadData() {
        // Runs only when token info is present; without it the form keeps its empty fields and
        // formChanged is not raised.
        tokenInfoWrapper.tokenLiveData.value?.let { info ->
            contactForm.apply {
                firstName = info.firstName ?: ""
                lastName = info.lastName ?: ""
                // The LiveData gets an empty string for a missing gender, while the DTO keeps
                // null.
                this@ContactUsViewModel.gender.value = info.gender ?: ""
                this.gender = info.gender
                // the first character of the stored number is dropped
                phoneNumber = info.phoneNumber?.filterIndexed { index, _ -> index != 0 } ?: ""
                email = info.email ?: ""
                formChanged.value = true
            }
        }
        storeInfoWrapper.selectedStoreId?.let { id ->
            contactForm.storeId = id

            // collect suspends, so loadData returns only after this flow completes. Without a
            // selected store, neither the store id nor this request happens.
            cityInteractor(StoreIdRequest(StoreIdDto(id))).collect(ContactUsCollector(this, 0))
        }
    }

    fun loadCities() {
        // eğer liste varsa backen call etmesin
        if (citiesLiveData.value.orEmpty().isNotEmpty()) {
            // Assigning the same list again still notifies the observers of citiesLiveData, so
            // they react as if the list had just loaded, without any request.
            citiesLiveData.value = citiesLiveData.value
            return
        }


        (addressInteractor.fetchLocations(true, false, "tr", null) as Flow<Result>)
            .onEachStatus { }
            .onEachFailure(::handleFailure)
            .onEachSuccess(::handleAddressCities)
            .safeLaunchIn(viewModelScope)
    }

    private fun handleFailure(failure: Failure) = postError(failure.error)

    /** The server's cities: cityList keeps them for their codes, citiesLiveData their names in the same order. */
    private fun handleAddressCities(data: Any?) {
        val cities = (data as Locations).locations
        cityList.clear()
        cityList.addAll(cities)
        citiesLiveData.value = cities.map { it.name }
    }

    fun setMessage(text: CharSequence) {
        val msg = text.toString().trim()
        // The DTO keeps the text as typed, while the rule runs on the trimmed copy, so surrounding
        // blanks do not count toward it.
        contactForm.message = text.toString()

        msg.createValidator().apply {
            addRequiredRule(resourceProvider.getStringResource(R.string.ticket_this_spinner_title))
            onError { ContactFormStringCallback(this@ContactUsViewModel, 0)(it) }
            onSuccess { ContactFormClearAction(this@ContactUsViewModel, 0)() }
        }.validate()
        formChanged.value = true
    }

    fun selectContactChannel(position: Int) {
        selectedChannelIndex = position
        // position indexes both contactChannelNames and contactChannelList, so the two must stay
        // in the same order. A null names list falls back to a default label.
        selectedChannelName = contactChannelNames.value?.get(position) ?: resourceProvider.getStringResource(R.string.feedback_item_0)
        contactForm.contactChannel = contactChannelList[position].code
        formChanged.value = true
    }

    suspend fun send() {
        // Suspends until the request's flow completes; SubmitClickListener launches it in
        // viewModelScope.
        categoryInteractor(ContactFormRequest(contactForm)).collect(ContactUsCollector(this, 1))
    }
}
