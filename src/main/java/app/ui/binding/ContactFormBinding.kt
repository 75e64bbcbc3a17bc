/*
 * Binds a contact-us form to a ContactUsViewModel in both directions. executeBindings copies the
 * model's form values, selections, consent flag and LiveData error messages into the inputs, while
 * watchers attached on a full refresh send edits back through onIndexedTextChanged or the inverse
 * listeners. Each observed LiveData or included binding owns one bit of mDirtyFlags, 1 shl its
 * local field id, which onFieldChange sets; setViewModel adds 0x1000 and invalidateAll sets
 * 0x2000. executeBindings takes and clears the mask under the lock, updates just the views tied to
 * set bits, then runs the toolbar and progress bindings.
 */
package app.ui.binding

import android.text.Spannable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.R
import app.ui.binding2.RelativeLayoutBindingImpl
import app.ui.binding2.AppBarBinding
import app.databinding.listeners.IndexedTextListener
import app.databinding.listeners.TextChangedAdapter
import app.ui.text.BaseSource
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import com.google.android.material.textview.MaterialTextView
import com.velvevex.account.ui.help.contactform.ContactUsViewModel
import com.velvevex.common.masked_edittext.MaskedEditText
import com.velvevex.repository.model.dto.ContactFormDTO
import viewadapters.ViewAdapter

/**
 * Each superclass argument comes from the slot mapBindings filled for it; the slot numbers must
 * agree with sIncludes and sViewsWithIds, for example the toolbar binding at 16 and the progress
 * binding at 17.
 */
class ContactFormBinding private constructor(view: View, bindings: Array<Any?>) : ContactUsBinding(
    null,
    view,
    bindings[23] as AppCompatButton?,
    bindings[14] as AppCompatCheckBox?,
    bindings[4] as EditText?,
    bindings[5] as EditText?,
    bindings[7] as EditText?,
    bindings[2] as EditText?,
    bindings[3] as EditText?,
    bindings[12] as EditText?,
    bindings[10] as EditText?,
    bindings[11] as EditText?,
    bindings[13] as MaterialTextView?,
    bindings[8] as MaterialTextView?,
    bindings[9] as MaterialTextView?,
    bindings[6] as MaskedEditText?,
    bindings[22] as RelativeLayout?,
    bindings[18] as NestedScrollView?,
    bindings[21] as TextView?,
    bindings[20] as TextView?,
    bindings[17] as RelativeLayoutBindingImpl?,
    bindings[16] as AppBarBinding?
), IndexedTextListener {

    /**
     * Twenty-four slots are mapped, covering indexes 0 to 23 used by the casts and the companion
     * tables.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 24, sIncludes, sViewsWithIds))

    /**
     * These inverse listeners are handed to the checkbox and to the company title, email, address
     * and order code inputs in executeBindings; the int is each listener's id within its own
     * class.
     */
    val appChoiceTextMessagingCheckedAttrChanged: ContactFormInverseListener = ContactFormInverseListener(this, 0)
    val companyTitleInputTextAttrChanged: ContactFormTextInverseListener = ContactFormTextInverseListener(this, 0)
    val emailInputTextAttrChanged: ContactFormInverseListener = ContactFormInverseListener(this, 1)
    val addressInputTextAttrChanged: ContactFormTextInverseListener = ContactFormTextInverseListener(this, 1)
    val orderCodeInputTextAttrChanged: ContactFormInverseListener = ContactFormInverseListener(this, 2)
    /**
     * Starts with every bit set, so hasPendingBindings reports true until init replaces the mask
     * through invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Taken from slot 15 in init rather than passed to the superclass.
     */
    val titleTv: TextView
    /**
     * Created in init with ids 5, 3, 2, 4 and 1; each id selects its branch in
     * onIndexedTextChanged.
     */
    val contactChannelTextChangedCallback: TextChangedAdapter
    val ticketCategoryTextChangedCallback: TextChangedAdapter
    val cityTextChangedCallback: TextChangedAdapter
    val messageTextChangedCallback: TextChangedAdapter
    val ageTextChangedCallback: TextChangedAdapter

    init {
        appChoiceTextMessaging.setTag(null)
        ageInput.setTag(null)
        companyTitleInput.setTag(null)
        emailInput.setTag(null)
        firstNameInput.setTag(null)
        lastNameInput.setTag(null)
        messageInput.setTag(null)
        addressInput.setTag(null)
        orderCodeInput.setTag(null)
        contactChannelInput.setTag(null)
        cityInput.setTag(null)
        categoryInput.setTag(null)
        phoneInput.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        (bindings[1] as FrameLayout).setTag(null)
        titleTv = bindings[15] as TextView
        titleTv.setTag(null)
        val progressBinding: ViewDataBinding? = itemBinding
        if (progressBinding != null) {
            setContainedBinding(progressBinding)
        }
        val toolbarBinding: ViewDataBinding? = toolbar
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding)
        }
        setRootTag(view)
        // The callbacks must exist before the first executeBindings, which attaches them under bit
        // 0x2000 that invalidateAll sets just below.
        contactChannelTextChangedCallback = TextChangedAdapter(this, 5)
        ticketCategoryTextChangedCallback = TextChangedAdapter(this, 3)
        cityTextChangedCallback = TextChangedAdapter(this, 2)
        messageTextChangedCallback = TextChangedAdapter(this, 4)
        ageTextChangedCallback = TextChangedAdapter(this, 1)
        invalidateAll()
    }

    /**
     * Assigns 0x2000 rather than ORing: every mask tested in executeBindings includes 0x2000, so
     * this single bit refreshes every view and reattaches the listeners; both included bindings
     * are invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }

        toolbar.invalidateAll()
        itemBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Checks own bits under the lock, then the toolbar, then the progress binding, stopping at the
     * first one pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        if (toolbar.hasPendingBindings()) {
            return true
        }
        return if (itemBinding.hasPendingBindings()) {
            true
        } else false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
        itemBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Stores the model before setting 0x1000, which every view-model block in executeBindings
     * tests, so the next pass re-reads all LiveData and form values from the new model.
     */
    override fun setViewModel(viewModel: ContactUsViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    /**
     * sourceId is the id given to an TextChangedAdapter in init. While no view model is set,
     * every edit is dropped.
     */
    override fun onIndexedTextChanged(sourceId: Int, text: CharSequence) {
        when (sourceId) {
            // Age: emptiness is tested on the untrimmed text but the number comes from the trimmed
            // text. "" gives null, " 42 " gives 42, and "  " or "4x" pass the length check yet
            // toIntOrNull returns null, so the age is cleared as well.
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val trimmed = text.toString().trim()
                    val length = text.toString().length
                    val form: ContactFormDTO = viewModel.contactForm
                    if (length == 0) {
                        form.age = null
                    } else {
                        form.age = trimmed.toIntOrNull()
                    }
                }
            }
            // City: the error is cleared only when the text is non-empty and differs from
            // contactForm.city; retyping the stored value or emptying the field keeps the error.
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // A newly picked city clears its error
                    if (text.toString() != "" && text.toString() != viewModel.contactForm.city) {
                        viewModel.cityError.value = null
                    }
                }
            }
            // Ticket category follows the same rule against contactForm.ticketCategory and clears
            // ticketCategoryError.
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    if (text.toString() != "" && text.toString() != viewModel.contactForm.ticketCategory) {
                        viewModel.ticketCategoryError.value = null
                    }
                }
            }
            4 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // The raw, untrimmed text goes to setMessage with no emptiness check.
                    viewModel.setMessage(text)
                }
            }
            // Contact channel uses the same rule against contactForm.contactChannel.
            5 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    if (text.toString() != "" && text.toString() != viewModel.contactForm.contactChannel) {
                        viewModel.contactChannelError.value = null
                    }
                }
            }
        }
    }

    /**
     * localFieldId is the id used with updateLiveDataRegistration in executeBindings, with 7
     * routed to the progress binding and 10 to the toolbar. Each handler sets bit 1 shl id, so id
     * 9 sets 0x200 and id 11 sets 0x800; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelEmailError(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelTicketCategoryError(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelCityError(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelCommunicationConsent(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelLastNameError(`object` as LiveData<*>?, fieldId)
            5 -> return onChangeViewModelContactChannelError(`object` as LiveData<*>?, fieldId)
            6 -> return onChangeViewModelPolicyText(`object` as LiveData<*>?, fieldId)
            7 -> return onChangeItemBinding(`object` as RelativeLayoutBindingImpl?, fieldId)
            8 -> return onChangeViewModelMessageError(`object` as LiveData<*>?, fieldId)
            9 -> return onChangeViewModelPhoneNumberError(`object` as LiveData<*>?, fieldId)
            10 -> return onChangeAppBarBinding(`object` as AppBarBinding?, fieldId)
            11 -> return onChangeViewModelFirstNameError(`object` as LiveData<*>?, fieldId)
            else -> return false
        }
    }

    /**
     * Like every handler below, only fieldId 0 sets the bit; any other field id returns false and
     * schedules nothing.
     */
    private fun onChangeViewModelEmailError(
        viewModelEmailError: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelTicketCategoryError(
        viewModelTicketCategoryError: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelCityError(
        viewModelCityError: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Bit 0x8 makes the next pass re-read privacyAccepted and update the checkbox.
     */
    private fun onChangeViewModelCommunicationConsent(
        viewModelCommunicationConsent: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelLastNameError(
        viewModelLastNameError: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelContactChannelError(
        viewModelContactChannelError: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeViewModelPolicyText(
        viewModelPolicyText: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Bit 0x80 lies outside the 0x3b7f view-model mask, so a pass with only this bit skips every
     * view update and just runs the included bindings.
     */
    private fun onChangeItemBinding(itemBinding: RelativeLayoutBindingImpl?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeViewModelMessageError(
        viewModelMessageError: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeViewModelPhoneNumberError(
        viewModelPhoneNumberError: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
    }

    /**
     * Bit 0x400 behaves like 0x80: only the included bindings run.
     */
    private fun onChangeAppBarBinding(toolbar: AppBarBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
    }

    private fun onChangeViewModelFirstNameError(
        viewModelFirstNameError: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
    }

    /**
     * The mask is copied and zeroed under the lock, so a change reported during this pass sets
     * fresh bits for a later pass instead of being lost. Locals start as null or false; with no
     * view model every registration below is updated with null and every view receives null or
     * false.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: ContactUsViewModel? = mViewModel
        var policyText: Spannable? = null
        var companyTitle: String? = null
        var city: String? = null
        var ticketCategory: String? = null
        var firstName: String? = null
        var cityError: LiveData<String?>? = null
        var consentChecked = false
        var phoneNumberError: LiveData<String?>? = null
        var email: String? = null
        var contactChannelError: LiveData<String?>? = null
        var contactChannel: String? = null
        var address: String? = null
        var lastNameError: LiveData<String?>? = null
        var message: String? = null
        var ticketCategoryError: LiveData<String?>? = null
        var lastName: String? = null
        var messageError: LiveData<String?>? = null
        var firstNameError: LiveData<String?>? = null
        var orderCode: String? = null
        var emailError: LiveData<String?>? = null
        var phoneNumber: String? = null

        // Flags 0x80 and 0x400 belong to the included layouts and need no view model data
        if (dirtyFlags and 0x3b7fL != 0L) {
            // Each block tests its own bit plus 0x3000, so a new view model or a full refresh
            // re-reads every LiveData; updateLiveDataRegistration keeps the observed LiveData
            // under the same id that onFieldChange later receives.
            if (dirtyFlags and 0x3001L != 0L) {
                emailError = viewModel?.emailError
                updateLiveDataRegistration(0, emailError)
                emailError?.value
            }
            if (dirtyFlags and 0x3002L != 0L) {
                ticketCategoryError = viewModel?.ticketCategoryError
                updateLiveDataRegistration(1, ticketCategoryError)
                ticketCategoryError?.value
            }
            if (dirtyFlags and 0x3004L != 0L) {
                cityError = viewModel?.cityError
                updateLiveDataRegistration(2, cityError)
                cityError?.value
            }
            if (dirtyFlags and 0x3008L != 0L) {
                val communicationConsent = viewModel?.privacyAccepted
                updateLiveDataRegistration(3, communicationConsent)
                // safeUnbox turns a null consent value into false.
                consentChecked = ViewDataBinding.safeUnbox(communicationConsent?.value)
            }
            if (dirtyFlags and 0x3010L != 0L) {
                lastNameError = viewModel?.lastNameError
                updateLiveDataRegistration(4, lastNameError)
                lastNameError?.value
            }
            // Form values are read only on 0x1000 or 0x2000, so an error change alone, such as bit
            // 0x1, leaves typed text untouched. The three selections come from the view model, the
            // rest from contactForm, and stay null when contactForm is null.
            if (dirtyFlags and 0x3000L != 0L) {
                ticketCategory = viewModel?.selectedCategory
                val form: ContactFormDTO? = viewModel?.contactForm
                city = viewModel?.selectedCity
                contactChannel = viewModel?.selectedChannelName
                if (form != null) {
                    companyTitle = form.companyTitle
                    message = form.message
                    firstName = form.firstName
                    email = form.email
                    lastName = form.lastName
                    phoneNumber = form.phoneNumber
                    orderCode = form.orderCode
                    address = form.address
                }
            }
            if (dirtyFlags and 0x3020L != 0L) {
                contactChannelError = viewModel?.contactChannelError
                updateLiveDataRegistration(5, contactChannelError)
                contactChannelError?.value
            }
            if (dirtyFlags and 0x3040L != 0L) {
                // titleText supplies the Spannable shown in titleTv at the end of the pass.
                val policyTextData = viewModel?.titleText
                updateLiveDataRegistration(6, policyTextData)
                policyText = policyTextData?.value
            }
            if (dirtyFlags and 0x3100L != 0L) {
                messageError = viewModel?.messageError
                updateLiveDataRegistration(8, messageError)
                messageError?.value
            }
            if (dirtyFlags and 0x3200L != 0L) {
                phoneNumberError = viewModel?.phoneError
                updateLiveDataRegistration(9, phoneNumberError)
                phoneNumberError?.value
            }
            if (dirtyFlags and 0x3800L != 0L) {
                firstNameError = viewModel?.firstNameError
                updateLiveDataRegistration(11, firstNameError)
                firstNameError?.value
            }
        }
        if (dirtyFlags and 0x3008L != 0L) {
            appChoiceTextMessaging.isChecked = consentChecked
        }
        // Listeners are attached only on a full refresh: age, message, contact channel, city and
        // category report through the TextChangedAdapter callbacks to onIndexedTextChanged, while
        // company title, email, address and order code get the inverse listeners. The toolbar
        // title is set here too.
        if (dirtyFlags and 0x2000L != 0L) {
            CompoundButtonBindingAdapter.setListeners(appChoiceTextMessaging, null, appChoiceTextMessagingCheckedAttrChanged)
            BaseSource.setTextWatcher(ageInput, ageTextChangedCallback, null)
            BaseSource.setTextWatcher(companyTitleInput, null, companyTitleInputTextAttrChanged)
            BaseSource.setTextWatcher(emailInput, null, emailInputTextAttrChanged)
            BaseSource.setTextWatcher(messageInput, messageTextChangedCallback, null)
            BaseSource.setTextWatcher(addressInput, null, addressInputTextAttrChanged)
            BaseSource.setTextWatcher(orderCodeInput, null, orderCodeInputTextAttrChanged)
            BaseSource.setTextWatcher(contactChannelInput, contactChannelTextChangedCallback, null)
            BaseSource.setTextWatcher(cityInput, cityTextChangedCallback, null)
            BaseSource.setTextWatcher(categoryInput, ticketCategoryTextChangedCallback, null)
            toolbar.setText(root.resources.getString(R.string.contact_us_title))
        }
        if (dirtyFlags and 0x3000L != 0L) {
            BaseSource.setText(companyTitleInput, companyTitle)
            BaseSource.setText(emailInput, email)
            BaseSource.setText(firstNameInput, firstName)
            BaseSource.setText(lastNameInput, lastName)
            BaseSource.setText(messageInput, message)
            BaseSource.setText(addressInput, address)
            BaseSource.setText(orderCodeInput, orderCode)
            BaseSource.setText(contactChannelInput, contactChannel)
            BaseSource.setText(cityInput, city)
            BaseSource.setText(categoryInput, ticketCategory)
            BaseSource.setText(phoneInput, phoneNumber)
        }
        // Email and phone errors also receive userFormScrollView; the other inputs get
        // setInputError or setFieldError without it.
        if (dirtyFlags and 0x3001L != 0L) {
            ViewAdapter.setErrorAndScroll(emailInput, emailError, userFormScrollView)
        }
        if (dirtyFlags and 0x3800L != 0L) {
            ViewAdapter.setInputError(firstNameInput, firstNameError)
        }
        if (dirtyFlags and 0x3010L != 0L) {
            ViewAdapter.setInputError(lastNameInput, lastNameError)
        }
        if (dirtyFlags and 0x3100L != 0L) {
            ViewAdapter.setInputError(messageInput, messageError)
        }
        if (dirtyFlags and 0x3020L != 0L) {
            ViewAdapter.setFieldError(contactChannelInput, contactChannelError)
        }
        if (dirtyFlags and 0x3004L != 0L) {
            ViewAdapter.setFieldError(cityInput, cityError)
        }
        if (dirtyFlags and 0x3002L != 0L) {
            ViewAdapter.setFieldError(categoryInput, ticketCategoryError)
        }
        if (dirtyFlags and 0x3200L != 0L) {
            ViewAdapter.setErrorAndScroll(phoneInput, phoneNumberError, userFormScrollView)
        }
        if (dirtyFlags and 0x3040L != 0L) {
            BaseSource.setText(titleTv, policyText)
        }
        // Included bindings run last, after this binding's own views.
        executeBindingsOn(toolbar)
        executeBindingsOn(itemBinding)
    }

    companion object {
        /**
         * Twenty-four slots, matching the count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(24)
        val sViewsWithIds: SparseIntArray

        init {
            // The LinearLayout in slot 0 holds the app_toolbar include bound to slot 16, and the
            // FrameLayout in slot 1 holds progress_view at slot 17; the constructor casts those
            // slots to AppBarBinding and RelativeLayoutBindingImpl.
            sIncludes.setIncludes(0, arrayOf("app_toolbar"), intArrayOf(16), intArrayOf(R.layout.app_toolbar))
            sIncludes.setIncludes(1, arrayOf("progress_view"), intArrayOf(17), intArrayOf(R.layout.progress_view))
            sViewsWithIds = SparseIntArray()
            // Views found by id fill slots 18 to 23.
            sViewsWithIds.put(R.id.nestedScrollView, 18)
            sViewsWithIds.put(R.id.status, 19)
            sViewsWithIds.put(R.id.titleTv, 20)
            sViewsWithIds.put(R.id.subtitleTv, 21)
            sViewsWithIds.put(R.id.btnSend, 22)
            sViewsWithIds.put(R.id.fragment_contact_us_v23, 23)
        }
    }
}
