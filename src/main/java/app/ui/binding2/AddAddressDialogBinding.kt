/*
 * Connects the add-address form's views to an AccountAddAddressViewModel and a header title using
 * a bit mask of pending changes held in dirtyFlags. The setters and onFieldChange set bits under a
 * lock on this object and schedule a rebind. executeBindings() then copies and clears the mask and
 * pushes the matching parts of the model into the views: text from the address DTO, error text
 * from LiveData, and visibility from the address type and the shipindividual flag. The full pass
 * also attaches text watchers, whose changes come back through showMessage by numeric id and call
 * the view model's validators or reset the city, town and district state. The constructor has to
 * end with invalidateAll(), and nothing model-driven appears until setViewModel() has been called.
 */
package app.ui.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.velvevex.common.dialog.address.add.AccountAddAddressViewModel
import com.velvevex.common.dialog.address.add.EditCompanySetter
import com.velvevex.common.masked_edittext.MaskedEditText
import com.velvevex.repository.model.dto.AddAdressDto
import app.databinding.listeners.TextChangedAdapter
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import viewadapters.ViewAdapter
import ui.message.MessageDisplay

/**
 * Receives the array that mapBindings fills, where each slot number is fixed by the layout. These
 * slots go to the superclass with nullable casts, so an empty slot is passed on as null. Slots 18,
 * 21 and 26 are read in init with non-null casts and throw if they are empty.
 */
class AddAddressDialogBinding private constructor(
    view: View,
    os: Array<Any?>
) : AddressFormContentBinding(
    null,
    view,
    os[56] as MaterialButton?,
    os[22] as AppCompatCheckBox?,
    os[3] as TextInputEditText?,
    os[28] as TextInputEditText?,
    os[5] as TextInputEditText?,
    os[7] as TextInputEditText?,
    os[15] as TextInputEditText?,
    os[17] as MaskedEditText?,
    os[9] as TextInputEditText?,
    os[13] as TextInputEditText?,
    os[11] as TextInputEditText?,
    os[32] as TextInputEditText?,
    os[24] as TextInputEditText?,
    os[30] as TextInputEditText?,
    os[35] as AppCompatImageView?,
    os[36] as AppCompatImageView?,
    os[0] as LinearLayout?,
    os[20] as AppCompatRadioButton?,
    os[19] as AppCompatRadioButton?,
    os[25] as RelativeLayout?,
    os[37] as NestedScrollView?,
    os[47] as SwitchMaterial?,
    os[2] as TextInputLayout?,
    os[27] as TextInputLayout?,
    os[4] as TextInputLayout?,
    os[6] as TextInputLayout?,
    os[14] as TextInputLayout?,
    os[16] as TextInputLayout?,
    os[8] as TextInputLayout?,
    os[12] as TextInputLayout?,
    os[10] as TextInputLayout?,
    os[31] as TextInputLayout?,
    os[23] as TextInputLayout?,
    os[29] as TextInputLayout?,
    os[1] as AppCompatTextView?
), MessageDisplay {

    /**
     * Used as the inverse-binding listener for firstNameInput, lastNameInput and phoneInput in the
     * full pass of executeBindings(). The second constructor argument is the only difference
     * between them.
     */
    val firstNameInverseListener = AddressFieldListener(this, 0)
    val lastNameInverseListener = AddressFieldListener(this, 2)
    val phoneInverseListener = AddressFieldListener(this, 1)
    /**
     * Bit layout: 1 shl 0 through 1 shl 13 are the fourteen LiveData registrations, 0x4000 is the
     * title, 0x8000 is the view model and 0x10000 is the full pass. Bits from 0x20000 upward are
     * only ever set on the local copy in executeBindings(). The start value of -1 sets every bit
     * until init calls invalidateAll().
     */
    var dirtyFlags: Long = -1L
    /**
     * These three rows are shown or hidden in the 0x18000 pass, using the address type and
     * shipindividual.
     */
    val invoiceTypeLayout: LinearLayout
    val individualLayout: LinearLayout
    val corporateLayout: LinearLayout
    /**
     * Each watcher reports to showMessage with its own id. The listener's name and the input it is
     * attached to do not always match: fNameListener (id 9) runs validateTaxAdmin on
     * taxAdminInput.
     */
    val titleListener: TextChangedAdapter
    val phoneMaskListener: TextChangedAdapter
    val tcnoListener: TextChangedAdapter
    val cityListener: TextChangedAdapter
    val townListener: TextChangedAdapter
    val townErrorListener: TextChangedAdapter
    val addressErrorListener: TextChangedAdapter
    val fNameListener: TextChangedAdapter
    val lNameListener: TextChangedAdapter

    /**
     * mapBindings fills a 57-slot array. viewIndexes places its ids at 33 to 56, and mapBindings
     * fills the lower slots itself.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 57, null, viewIndexes))

    init {
        val layout = os[33] as AppBarLayout?
        val barrier = os[43] as Barrier?
        val view1 = os[50] as MaterialCardView?
        val layout1 = os[38] as ConstraintLayout?
        val layout2 = os[52] as LinearLayout?
        val layout3 = os[44] as ConstraintLayout?
        val layout4 = os[48] as FrameLayout?
        val guideline = os[42] as Guideline?
        val guideline1 = os[39] as Guideline?
        val guideline2 = os[40] as Guideline?
        val guideline3 = os[41] as Guideline?
        val view2 = os[54] as AppCompatImageView?
        val view3 = os[55] as AppCompatImageView?
        val view4 = os[53] as AppCompatImageView?
        val layout5 = os[45] as FrameLayout?
        val layout6 = os[46] as FrameLayout?
        val group = os[51] as RadioGroup?
        val view8 = os[49] as MaterialTextView?
        val toolbar = os[34] as Toolbar?

        checkBox.setTag(null)
        titleInput.setTag(null)
        countyInput.setTag(null)
        firstNameInput.setTag(null)
        lastNameInput.setTag(null)
        contentInput.setTag(null)
        phoneInput.setTag(null)
        cityInput.setTag(null)
        districtInput.setTag(null)
        townInput.setTag(null)
        taxAdminInput.setTag(null)
        tcknInput.setTag(null)
        taxNumberInput.setTag(null)
        addressTypeLayout.setTag(null)
        // Uses a non-null cast, unlike the superclass arguments, so construction fails if the
        // layout has no view at slot 18.
        invoiceTypeLayout = os[18] as LinearLayout
        invoiceTypeLayout.setTag(null)
        individualLayout = os[21] as LinearLayout
        individualLayout.setTag(null)
        corporateLayout = os[26] as LinearLayout
        corporateLayout.setTag(null)
        corporateRadio.setTag(null)
        personalRadio.setTag(null)
        defaultAddressLayout.setTag(null)
        titleLayout.setTag(null)
        countyLayout.setTag(null)
        firstNameLayout.setTag(null)
        lastNameLayout.setTag(null)
        contentLayout.setTag(null)
        phoneLayout.setTag(null)
        cityLayout.setTag(null)
        districtLayout.setTag(null)
        townLayout.setTag(null)
        taxAdminLayout.setTag(null)
        tcknLayout.setTag(null)
        taxNumberLayout.setTag(null)
        headerView.setTag(null)
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(view)
        // The ids 1 to 9 given here are the values showMessage switches on. Which field each
        // watcher is attached to is set in executeBindings().
        titleListener = TextChangedAdapter(this, 1)
        // Id 8 reaches validateTaxNumber, and this watcher is attached to taxNumberInput.
        phoneMaskListener = TextChangedAdapter(this, 8)
        tcnoListener = TextChangedAdapter(this, 7)
        cityListener = TextChangedAdapter(this, 6)
        townListener = TextChangedAdapter(this, 5)
        townErrorListener = TextChangedAdapter(this, 4)
        addressErrorListener = TextChangedAdapter(this, 3)
        fNameListener = TextChangedAdapter(this, 9)
        // Id 2 runs the city branch of showMessage, and this watcher is attached to cityInput
        // rather than lastNameInput.
        lNameListener = TextChangedAdapter(this, 2)
        // invalidateAll() replaces the initial -1, leaving only the full-pass bit pending.
        invalidateAll()
    }

    /**
     * onFieldChange maps localFieldId (0 to 13) to dirty bit 1 shl localFieldId, e.g. id 12 gives 4096, which executeBindings() reads as
     * isChecked. It returns false for any fieldId other than 0 and for ids outside 0..13, leaving the
     * flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Field id 0 is the data binding id for a change to the whole observable. Any
                // other id means the value as a whole has not been reported changed, so no bit is
                // set.
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
            3 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
            4 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16
                }
                return true
            }
            5 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32
                }
                return true
            }
            6 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 64
                }
                return true
            }
            7 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 128
                }
                return true
            }
            8 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 256
                }
                return true
            }
            9 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 512
                }
                return true
            }
            10 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1024
                }
                return true
            }
            11 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2048
                }
                return true
            }
            12 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4096
                }
                return true
            }
            // For example, id 13 sets 0x2000. Only the addressError mask 0x1a000 (0x10000 or
            // 0x8000 or 0x2000) includes that bit, so only contentLayout's error is refreshed.
            13 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8192
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * The title is stored before its bit is set, so the next executeBindings() reads the new value. Bit 0x4000
     * feeds only headerView.
     */
    override fun setTitle(title: String?) {
        this.currentTitle = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16384
        }
        notifyPropertyChanged(59)
        // requestRebind schedules a pass instead of binding at once. Several setter calls in a row
        // therefore merge their bits into one executeBindings().
        requestRebind()
    }

    /**
     * Bit 0x8000 is part of every mask in executeBindings(), so a new view model refreshes all text fields,
     * errors and visibilities.
     */
    override fun setViewModel(accountAddAddressViewModel: AccountAddAddressViewModel?) {
        this.viewModel = accountAddAddressViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32768
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    /** No binding variable ids were kept with this binding; the fragment calls the setters. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Receives text changes from the TextChangedAdapter watchers, keyed by the id each was built
     * with. Every branch does nothing while the view model is null. Ids outside 1..9 fall through
     * the when with no effect.
     */
    override fun showMessage(i: Int, charSequence: CharSequence) {
        val accountAddAddressViewModel = this.viewModel
        when (i) {
            1 -> {
                if (accountAddAddressViewModel != null) {
                    accountAddAddressViewModel.validateTitle(charSequence)
                }
            }
            // Id 2 comes from cityInput. If the text equals the DTO's stored city, only
            // hasCityItems is cleared. Any other non-empty text clears cityError, town and
            // district, recomputes the save state and reloads towns. For example, typing a new
            // city name while town and district are filled empties both and starts loadTowns().
            2 -> {
                if (accountAddAddressViewModel != null) {
                    if (charSequence.toString() != "") {
                        if (charSequence.toString() == accountAddAddressViewModel.addressDto.city) {
                            accountAddAddressViewModel.hasCityItems = false
                        } else {
                            val cityError = accountAddAddressViewModel.cityError
                            cityError?.value = null
                            accountAddAddressViewModel.clearTown()
                            accountAddAddressViewModel.clearDistrict()
                            accountAddAddressViewModel.updateSaveEnabled()
                            accountAddAddressViewModel.hasCityItems = true
                            accountAddAddressViewModel.loadTowns()
                        }
                    } else {
                        accountAddAddressViewModel.hasCityItems = false
                    }
                }
            }
            // Id 3 comes from townInput. It mirrors the city branch: other non-empty text resets
            // the district and loads districts. Empty text also puts the invalidEmptyTown string
            // into townError, which executeBindings() shows on townLayout through mask bit 2.
            3 -> {
                if (accountAddAddressViewModel != null) {
                    if (charSequence.toString() != "") {
                        if (charSequence.toString() == accountAddAddressViewModel.addressDto.town) {
                            accountAddAddressViewModel.hasTownItems = false
                        } else {
                            val townError = accountAddAddressViewModel.townError
                            townError?.value = null
                            // The flag cleared here is hasCityItems, while the equal-to-stored
                            // branch above clears hasTownItems.
                            accountAddAddressViewModel.hasCityItems = false
                            accountAddAddressViewModel.clearDistrict()
                            accountAddAddressViewModel.updateSaveEnabled()
                            accountAddAddressViewModel.hasTownItems = true
                            accountAddAddressViewModel.loadDistricts()
                        }
                    } else {
                        accountAddAddressViewModel.hasTownItems = false
                        val townError = accountAddAddressViewModel.townError
                        townError?.value = accountAddAddressViewModel.resources.getString(R.string.invalidEmptyTown)
                    }
                }
            }
            // Id 4 comes from districtInput, but it compares the text with addressDto.city. Only a
            // mismatch clears countyError and hasTownItems. updateSaveEnabled runs for any
            // non-empty text, and empty text sets hasTownItems to true.
            4 -> {
                if (accountAddAddressViewModel != null) {
                    if (charSequence.toString() != "") {
                        if (charSequence.toString() != accountAddAddressViewModel.addressDto.city) {
                            accountAddAddressViewModel.hasTownItems = false
                            val countyError = accountAddAddressViewModel.countyError
                            countyError?.value = null
                        }
                        accountAddAddressViewModel.updateSaveEnabled()
                    } else {
                        accountAddAddressViewModel.hasTownItems = true
                    }
                }
            }
            5 -> {
                if (accountAddAddressViewModel != null) {
                    accountAddAddressViewModel.validateContent(charSequence)
                }
            }
            6 -> {
                if (accountAddAddressViewModel != null) {
                    accountAddAddressViewModel.validatePhone(charSequence)
                }
            }
            7 -> {
                if (accountAddAddressViewModel != null) {
                    accountAddAddressViewModel.validateTcno(charSequence)
                }
            }
            8 -> {
                if (accountAddAddressViewModel != null) {
                    accountAddAddressViewModel.validateTaxNumber(charSequence)
                }
            }
            9 -> {
                if (accountAddAddressViewModel != null) {
                    accountAddAddressViewModel.validateTaxAdmin(charSequence)
                }
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock, and the rest runs without it. A setter or onFieldChange
     * call made during this pass sets bits for the next pass, so its change is not lost.
     */
    override fun executeBindings() {
        var j = 0L
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0L
        }
        val currentTitle = this.currentTitle
        val accountAddAddressViewModel = this.viewModel
        var shipindividual = false
        var notShipIndividual = false
        var invoiceTypeVisibility = 0
        var cityCode: String? = null
        var districtCode: String? = null
        var townCode: String? = null
        var title: String? = null
        var companyName: String? = null
        var fName: String? = null
        var lName: String? = null
        var content: String? = null
        var taxAdmin: String? = null
        var tcno: String? = null
        var taxNumber: String? = null
        var type: String? = null
        // This block runs only for a new view model (0x8000) or a full pass (0x10000). With a null
        // view model or a null DTO, every text stays null, shipindividual stays false and type
        // stays null.
        if ((j and 0x18000L) != 0L) {
            val dto: AddAdressDto?
            if (accountAddAddressViewModel != null) {
                districtCode = accountAddAddressViewModel.districtCode
                cityCode = accountAddAddressViewModel.cityCode
                townCode = accountAddAddressViewModel.townCode
                dto = accountAddAddressViewModel.addressDto
            } else {
                dto = null
            }
            if (dto != null) {
                shipindividual = dto.shipindividual
                taxNumber = dto.taxNumber
                tcno = dto.tcno
                type = dto.type
                companyName = dto.companyName
                fName = dto.fName
                taxAdmin = dto.taxAdmin
                title = dto.title
                content = dto.content
                lName = dto.lName
            }
            // Exactly one of 0x100000 or 0x80000 is set here, which showCorporate below depends
            // on.
            j = j or if (shipindividual) 0x100000L else 0x80000L
            notShipIndividual = !shipindividual
            // This is an exact string comparison, so a null type is treated as not "S".
            val isTypeS = type == "S"
            if ((j and 0x18000L) != 0L) {
                j = j or if (notShipIndividual) 0x1000000L else 0x800000L
            }
            if ((j and 0x18000L) != 0L) {
                j = j or if (isTypeS) 0x40000L else 0x20000L
            }
            // A type of "S" hides the invoice-type row,
            // and any other type, null included, shows it.
            invoiceTypeVisibility = if (isTypeS) View.GONE else View.VISIBLE
        }
        // Registering under a local id makes later value changes call onFieldChange with that id.
        // Passing a null LiveData, when there is no view model, drops the earlier observer for
        // that id. The block yields the LiveData object itself, which is what setLayoutError
        // receives.
        val taxAdminError = if ((j and 0x18001L) != 0L) {
            val liveData = accountAddAddressViewModel?.taxAdminError
            updateLiveDataRegistration(0, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        val townError = if ((j and 0x18002L) != 0L) {
            val liveData = accountAddAddressViewModel?.townError
            updateLiveDataRegistration(1, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        val countyError = if ((j and 0x18004L) != 0L) {
            val liveData = accountAddAddressViewModel?.countyError
            updateLiveDataRegistration(2, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        val cityError = if ((j and 0x18008L) != 0L) {
            val liveData = accountAddAddressViewModel?.cityError
            updateLiveDataRegistration(3, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        val lastNameError = if ((j and 0x18010L) != 0L) {
            val liveData = accountAddAddressViewModel?.lastNameError
            updateLiveDataRegistration(4, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        val taxNumberError = if ((j and 0x18020L) != 0L) {
            val liveData = accountAddAddressViewModel?.tcnoError
            updateLiveDataRegistration(5, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        // Unlike the error blocks, this yields the current value of phoneMask, which is written
        // into phoneInput further down.
        val phone = if ((j and 0x18040L) != 0L) {
            val liveData = accountAddAddressViewModel?.phoneMask
            updateLiveDataRegistration(6, liveData)
            liveData?.value
        } else {
            null
        }
        val titleError = if ((j and 0x18080L) != 0L) {
            val liveData = accountAddAddressViewModel?.titleError
            updateLiveDataRegistration(7, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        val companyNameError = if ((j and 0x18100L) != 0L) {
            val liveData = accountAddAddressViewModel?.contactError
            updateLiveDataRegistration(8, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        val tcnoError = if ((j and 0x18200L) != 0L) {
            val liveData = accountAddAddressViewModel?.tcnoError
            updateLiveDataRegistration(9, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        val phoneError = if ((j and 0x18400L) != 0L) {
            val liveData = accountAddAddressViewModel?.phoneError
            updateLiveDataRegistration(10, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        val firstNameErrorText = if ((j and 0x18800L) != 0L) {
            val liveData = accountAddAddressViewModel?.firstNameError
            updateLiveDataRegistration(11, liveData)
            // This also yields the plain value, which goes straight to firstNameLayout.setError
            // instead of through ViewAdapter.
            liveData?.value
        } else {
            null
        }
        val isChecked = if ((j and 0x19000L) != 0L) {
            val liveData = accountAddAddressViewModel?.isLoading
            updateLiveDataRegistration(12, liveData)
            // safeUnbox turns a null value, or the null produced by a missing view model, into
            // false.
            ViewDataBinding.safeUnbox(liveData?.value)
        } else {
            false
        }
        val addressError = if ((j and 0x1a000L) != 0L) {
            val liveData = accountAddAddressViewModel?.addressError
            updateLiveDataRegistration(13, liveData)
            liveData?.value
            liveData
        } else {
            null
        }
        // Inside the 0x18000 pass, either 0x100000 (shipindividual) or 0x1000000 (not
        // shipindividual) is always set, so this reduces to type != "S". Outside that pass it is
        // false, and it is not used.
        var showCorporate = (j and 0x1100000L) != 0L && type != "S"
        var individualVisibility = 0
        var corporateVisibility = 0
        if ((j and 0x18000L) != 0L) {
            // Worked case: type "B" with shipindividual true gives individual VISIBLE and
            // corporate GONE. Type "B" with false gives the reverse. Type "S" hides the individual
            // and corporate rows and the invoice-type row.
            val showIndividual = if (shipindividual) showCorporate else false
            if (!notShipIndividual) {
                showCorporate = false
            }
            j = j or if (showIndividual) 0x400000L else 0x200000L
            if ((j and 0x18000L) != 0L) {
                j = j or if (showCorporate) 0x4000000L else 0x2000000L
            }
            individualVisibility = if (showIndividual) View.VISIBLE else View.GONE
            corporateVisibility = if (showCorporate) View.VISIBLE else View.GONE
        }
        // The checkbox value also drives the visibility of defaultAddressLayout and tcknLayout, so all
        // three change together.
        if ((j and 0x19000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, isChecked)
            ViewAdapter.setVisible(defaultAddressLayout, isChecked)
            ViewAdapter.setVisible(tcknLayout, isChecked)
        }
        // Texts are written before the watchers are attached below. On the first full pass,
        // filling the form therefore does not reach showMessage. On later view-model passes the
        // watchers are already in place and see the new text. phoneInput is left out here because
        // it follows phoneMask instead.
        if ((j and 0x18000L) != 0L) {
            TextViewBindingAdapter.setText(titleInput, title)
            TextViewBindingAdapter.setText(countyInput, companyName)
            TextViewBindingAdapter.setText(firstNameInput, fName)
            TextViewBindingAdapter.setText(lastNameInput, lName)
            TextViewBindingAdapter.setText(contentInput, content)
            TextViewBindingAdapter.setText(cityInput, cityCode)
            TextViewBindingAdapter.setText(districtInput, districtCode)
            TextViewBindingAdapter.setText(townInput, townCode)
            TextViewBindingAdapter.setText(taxAdminInput, taxAdmin)
            TextViewBindingAdapter.setText(tcknInput, tcno)
            TextViewBindingAdapter.setText(taxNumberInput, taxNumber)
            invoiceTypeLayout.setVisibility(invoiceTypeVisibility)
            individualLayout.setVisibility(individualVisibility)
            corporateLayout.setVisibility(corporateVisibility)
            CompoundButtonBindingAdapter.setChecked(corporateRadio, notShipIndividual)
            CompoundButtonBindingAdapter.setChecked(personalRadio, shipindividual)
        }
        // Only the full-pass bit attaches watchers, so setViewModel alone reuses the ones already
        // attached. Each call replaces the watcher that was last set on that view.
        if ((0x10000L and j) != 0L) {
            TextViewBindingAdapter.setTextWatcher(titleInput, null, titleListener, null, null)
            TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, null, firstNameInverseListener)
            TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, null, lastNameInverseListener)
            TextViewBindingAdapter.setTextWatcher(contentInput, null, townListener, null, null)
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, cityListener, null, phoneInverseListener)
            TextViewBindingAdapter.setTextWatcher(cityInput, null, lNameListener, null, null)
            TextViewBindingAdapter.setTextWatcher(districtInput, null, townErrorListener, null, null)
            TextViewBindingAdapter.setTextWatcher(townInput, null, addressErrorListener, null, null)
            TextViewBindingAdapter.setTextWatcher(taxAdminInput, null, fNameListener, null, null)
            TextViewBindingAdapter.setTextWatcher(tcknInput, null, tcnoListener, null, null)
            TextViewBindingAdapter.setTextWatcher(taxNumberInput, null, phoneMaskListener, null, null)
            // Reads viewModel when the text changes, not when the watcher is attached, so it
            // follows the current view model. While that is null it does nothing. Otherwise it
            // builds an EditCompanySetter and invokes it with the text.
            TextViewBindingAdapter.setTextWatcher(countyInput, null, null, { text -> viewModel?.let { EditCompanySetter(it)(text.toString()) } }, null)
        }
        if ((j and 0x18040L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, phone)
        }
        if ((j and 0x18080L) != 0L) {
            ViewAdapter.setLayoutError(titleLayout, titleError)
        }
        if ((j and 0x18100L) != 0L) {
            ViewAdapter.setLayoutError(countyLayout, companyNameError)
        }
        if ((0x18800L and j) != 0L) {
            // firstNameErrorText is the raw LiveData value, so the error is set on the layout
            // directly.
            firstNameLayout.setError(firstNameErrorText)
        }
        if ((j and 0x18010L) != 0L) {
            ViewAdapter.setLayoutError(lastNameLayout, lastNameError)
        }
        if ((0x1a000L and j) != 0L) {
            ViewAdapter.setLayoutError(contentLayout, addressError)
        }
        if ((0x18400L and j) != 0L) {
            ViewAdapter.setLayoutError(phoneLayout, phoneError)
        }
        if ((j and 0x18008L) != 0L) {
            ViewAdapter.setLayoutError(cityLayout, cityError)
        }
        if ((j and 0x18004L) != 0L) {
            ViewAdapter.setLayoutError(districtLayout, countyError)
        }
        if ((j and 0x18002L) != 0L) {
            ViewAdapter.setLayoutError(townLayout, townError)
        }
        if ((j and 0x18001L) != 0L) {
            ViewAdapter.setLayoutError(taxAdminLayout, taxAdminError)
        }
        if ((j and 0x18200L) != 0L) {
            ViewAdapter.setLayoutError(tcknLayout, tcnoError)
        }
        if ((j and 0x18020L) != 0L) {
            ViewAdapter.setLayoutError(taxNumberLayout, taxNumberError)
        }
        // 0x14000 is the title bit or the full-pass bit. A new view model alone does not rewrite
        // the header.
        if ((j and 0x14000L) != 0L) {
            TextViewBindingAdapter.setText(headerView, currentTitle)
        }
    }

    /**
     * The flags are read under the same lock that executeBindings() uses when it clears them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * This assigns rather than ORs, so any pending bits are dropped. 0x10000 is in every mask in
     * executeBindings(), so the following pass refreshes every view and attaches the watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 65536L
        }
        requestRebind()
    }

    companion object {

        /**
         * Maps view ids to slots 33 to 56 of the mapBindings array. For example,
         * address_save_button maps to 56, the first button passed to the superclass, and
         * default_switch maps to 47.
         */
        @JvmField
        val viewIndexes = SparseIntArray()

        init {
            viewIndexes.put(R.id.serverErrorAppBar, 33)
            viewIndexes.put(R.id.toolbar, 34)
            viewIndexes.put(R.id.title_icon, 35)
            viewIndexes.put(R.id.close_icon, 36)
            viewIndexes.put(R.id.scroll_container, 37)
            viewIndexes.put(R.id.fragment_add_address_v38, 38)
            viewIndexes.put(R.id.fragment_add_address_v39, 39)
            viewIndexes.put(R.id.fragment_add_address_v40, 40)
            viewIndexes.put(R.id.fragment_add_address_v41, 41)
            viewIndexes.put(R.id.fragment_add_address_v42, 42)
            viewIndexes.put(R.id.fragment_add_address_v43, 43)
            viewIndexes.put(R.id.fragment_add_address_v44, 44)
            viewIndexes.put(R.id.fragment_add_address_v45, 45)
            viewIndexes.put(R.id.fragment_add_address_v46, 46)
            viewIndexes.put(R.id.default_switch, 47)
            viewIndexes.put(R.id.fragment_add_address_v48, 48)
            viewIndexes.put(R.id.fragment_add_address_v49, 49)
            viewIndexes.put(R.id.fragment_add_address_v50, 50)
            viewIndexes.put(R.id.fragment_add_address_v51, 51)
            viewIndexes.put(R.id.fragment_add_address_v52, 52)
            viewIndexes.put(R.id.fragment_add_address_v53, 53)
            viewIndexes.put(R.id.checkout_binding_id_03c4, 54)
            viewIndexes.put(R.id.checkout_binding_id_03c6, 55)
            viewIndexes.put(R.id.address_save_button, 56)
        }
    }
}
