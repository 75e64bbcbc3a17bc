/*
 * Binds a personal-information form layout to LiveData fields on `viewModel` and sends user input
 * back to it. The secondary constructor resolves 38 view slots from the root view and passes them,
 * cast by slot, to PersonalInformationBinding2. One Long, `mDirtyFlags`, guarded by
 * `synchronized(this)`, is shared by every method. `onFieldChange` sets one bit per observed
 * LiveData, `invalidateAll` sets the full-rebind bit, and `executeBindings` takes and clears the
 * flags, then writes only the affected views. Listener objects created with this instance carry
 * small integer ids, and `onIndexedTextChanged` and `onClick` branch on those same ids to validate
 * text or toggle a value.
 */
package app.ui.binding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velvevex.account.R
import com.velvevex.common.masked_edittext.MaskedEditText
import com.velvevex.repository.model.enums.Gender

import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.common.sheet.createValidator
import app.databinding.listeners.IndexedTextListener
import app.databinding.listeners.TextChangedAdapter
import callbacks.DataBindingContract
import clicks.ClickCallback
import viewadapters.ViewAdapter
import app.ui.binding2.AppBarBinding
import app.ui.listeners.PersonalInfoClearer
import app.ui.listeners.PersonalInfoSetter
import app.ui.text.BaseSource

/**
 * Each constructor argument is the `bindings` entry at a fixed slot, cast to the view type the
 * base class expects. The entries for slots 0–18 come from tagged views, 20–37 from
 * `sViewsWithIds`, and 19 is the included toolbar binding. A cast fails if the layout puts a
 * different view type in a slot, and reordering the slots pairs views with the wrong base
 * properties.
 */
class PersonalInformationBinding private constructor(
    rootView: View,
    bindings: Array<out Any?>,
) : PersonalInformationBinding2(
    null,
    rootView,
    bindings[36] as MaterialButton?,
    bindings[31] as MaterialButton?,
    bindings[10] as AppCompatTextView?,
    bindings[17] as AppCompatCheckBox?,
    bindings[15] as AppCompatCheckBox?,
    bindings[18] as AppCompatCheckBox?,
    bindings[16] as AppCompatCheckBox?,
    bindings[12] as TextInputEditText?,
    bindings[6] as TextInputEditText?,
    bindings[2] as TextInputEditText?,
    bindings[4] as TextInputEditText?,
    bindings[8] as MaskedEditText?,
    bindings[28] as AppCompatImageView?,
    bindings[0] as LinearLayout?,
    bindings[30] as RadioGroup?,
    bindings[14] as RadioButton?,
    bindings[13] as RadioButton?,
    bindings[37] as RelativeLayout?,
    bindings[27] as RelativeLayout?,
    bindings[20] as NestedScrollView?,
    bindings[11] as TextInputLayout?,
    bindings[5] as TextInputLayout?,
    bindings[1] as TextInputLayout?,
    bindings[3] as TextInputLayout?,
    bindings[7] as TextInputLayout?,
    bindings[9] as TextView?,
    bindings[19] as AppBarBinding?
), IndexedTextListener, DataBindingContract {

    // the layout's views are mapped once and handed to the base binding
    constructor(rootView: View) : this(
        rootView,
        mapBindings(null, rootView, 38, sIncludes, sViewsWithIds)
    )

    /**
     * These tables belong to the class, not to each instance, and `mapBindings` in the secondary
     * constructor reads both to fill the 38-entry array.
     */
    companion object {
        // Declares that slot 0, the root LinearLayout, includes the `app_toolbar` layout, and that
        // its binding goes into slot 19. The constructor casts slot 19 to AppBarBinding, so both
        // numbers must change together.
        private val sIncludes = ViewDataBinding.IncludedLayouts(38).apply {
            setIncludes(0, arrayOf("app_toolbar"), intArrayOf(19), intArrayOf(R.layout.app_toolbar))
        }

        // Maps view ids to slots 20–37 for views that are found by id rather than by a layout tag;
        // the slot numbers must match the indices read in the primary constructor.
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // Slot 20 is the one the constructor casts to NestedScrollView.
            put(R.id.scroll_container, 20)
            put(R.id.fragment_add_address_v38, 21)
            put(R.id.fragment_add_address_v39, 22)
            put(R.id.fragment_add_address_v40, 23)
            put(R.id.fragment_add_address_v41, 24)
            put(R.id.fragment_my_personel_change_informations_v25, 25)
            put(R.id.fragment_my_personel_change_informations_v26, 26)
            put(R.id.second_panel, 27)
            // The constructor casts slot 28 to AppCompatImageView, 30 to RadioGroup, 31 and 36 to
            // MaterialButton, and 27 and 37 to RelativeLayout.
            put(R.id.avatar_image, 28)
            put(R.id.fragment_my_personel_change_informations_v29, 29)
            put(R.id.gender_group, 30)
            put(R.id.cancel_button, 31)
            put(R.id.fragment_my_personel_change_informations_v32, 32)
            put(R.id.fragment_my_personel_change_informations_v33, 33)
            put(R.id.fragment_my_personel_change_informations_v34, 34)
            put(R.id.fragment_my_personel_change_informations_v35, 35)
            put(R.id.save_info_button, 36)
            put(R.id.first_panel, 37)
        }
    }

    /**
     * `ValueChangeListener`s use indices 0–4, and `PersonalInfoInputCallback`s use indices 1–4 and
     * then 0. All ten are attached only in the full-rebind block of `executeBindings`. Listeners
     * 0, 2 and 4 go to views through `CompoundButtonBindingAdapter.setListeners`, listener 1
     * likewise, and the rest through `BaseSource.setTextWatcher`.
     */
    @JvmField
    val mValueListener0: ValueChangeListener = ValueChangeListener(this, 0)
    @JvmField
    val mValueListener1: PersonalInfoInputCallback = PersonalInfoInputCallback(this, 1)
    @JvmField
    val mValueListener2: ValueChangeListener = ValueChangeListener(this, 1)
    @JvmField
    val mValueListener3: PersonalInfoInputCallback = PersonalInfoInputCallback(this, 2)
    @JvmField
    val mValueListener4: ValueChangeListener = ValueChangeListener(this, 2)
    @JvmField
    val mValueListener5: PersonalInfoInputCallback = PersonalInfoInputCallback(this, 3)
    @JvmField
    val mValueListener6: ValueChangeListener = ValueChangeListener(this, 3)
    @JvmField
    val mValueListener7: PersonalInfoInputCallback = PersonalInfoInputCallback(this, 4)
    @JvmField
    val mValueListener8: ValueChangeListener = ValueChangeListener(this, 4)
    /**
     * Index 0 here is attached to `birthDateInput`, together with `mListenerCallback2`.
     */
    @JvmField
    val mValueListener9: PersonalInfoInputCallback = PersonalInfoInputCallback(this, 0)

    /**
     * The initial value -1 sets every bit, so the binding counts as pending until `invalidateAll`
     * in `init` replaces it with 0x800000. Bits 0x1 through 0x200000 stand for LiveData local ids
     * 0–21. Bit 0x800000 is the full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * These are built in `init` with ids 4 and 3, the same two cases `onClick` handles.
     * `mClickCallback4` goes on `radioFirst` and `mClickCallback3` on `radioSecond`.
     */
    @JvmField
    val mClickCallback4: ClickCallback
    @JvmField
    val mClickCallback3: ClickCallback
    /**
     * These are built with ids 2 and 1, the two cases `onIndexedTextChanged` handles.
     * `mListenerCallback1` is attached to `extraInput` and `mListenerCallback2` to
     * `birthDateInput`.
     */
    @JvmField
    val mListenerCallback2: TextChangedAdapter
    @JvmField
    val mListenerCallback1: TextChangedAdapter

    /**
     * Clears the layout tags on the 19 tag-mapped views and registers the included binding and the
     * root tag. Then it creates the callbacks. They have to exist before `invalidateAll` asks for
     * a rebind, because the full-rebind block attaches them.
     */
    init {
        this.descriptionText.setTag(null)
        this.maleCheckBox.setTag(null)
        this.femaleCheckBox.setTag(null)
        this.phoneInput.setTag(null)
        this.otherCheckBox.setTag(null)
        this.nameInput.setTag(null)
        this.extraInput.setTag(null)
        this.emailInput.setTag(null)
        this.surnameInput.setTag(null)
        this.birthDateInput.setTag(null)
        this.genderContainer.setTag(null)
        this.radioFirst.setTag(null)
        this.radioSecond.setTag(null)
        this.phoneLayout.setTag(null)
        this.emailLayout.setTag(null)
        this.surnameLayout.setTag(null)
        this.nameLayout.setTag(null)
        this.birthDateLayout.setTag(null)
        this.titleText.setTag(null)
        // Registers the included binding held in `handler` as a child of this binding.
        setContainedBinding(handler)
        setRootTag(rootView)
        mClickCallback4 = ClickCallback(this, 4)
        mClickCallback3 = ClickCallback(this, 3)
        mListenerCallback2 = TextChangedAdapter(this, 2)
        mListenerCallback1 = TextChangedAdapter(this, 1)
        invalidateAll()
    }

    /**
     * Returns true if this binding has any dirty bit, or if the included binding reports pending
     * work. The lock covers only the read of `mDirtyFlags`; the child is asked outside it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (handler.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with only 0x800000 rather than OR-ing it in. Dropping the field bits
     * loses nothing, because every mask tested in `executeBindings` contains 0x800000. The child
     * is invalidated too, so both rebind on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8388608L
        }
        handler.invalidateAll()
        requestRebind()
    }

    /**
     * Called when a LiveData registered under `mLocalFieldId` changes. For ids 0–21 with `fieldId`
     * 0, it ORs in bit `1 shl mLocalFieldId` and returns true so a rebind follows; any other pair
     * returns false. For example, id 5 (`mobileVerified`) sets 0x20, which makes only the
     * `otherCheckBox` checked-state blocks run.
     */
    override fun onFieldChange(mLocalFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (mLocalFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
                return false
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
                return false
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                }
                return false
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    return true
                }
                return false
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    return true
                }
                return false
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                    return true
                }
                return false
            }
            13 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                    }
                    return true
                }
                return false
            }
            14 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4000L
                    }
                    return true
                }
                return false
            }
            15 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8000L
                    }
                    return true
                }
                return false
            }
            16 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10000L
                    }
                    return true
                }
                return false
            }
            17 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20000L
                    }
                    return true
                }
                return false
            }
            18 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40000L
                    }
                    return true
                }
                return false
            }
            19 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80000L
                    }
                    return true
                }
                return false
            }
            20 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100000L
                    }
                    return true
                }
                return false
            }
            21 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200000L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Every variable id is refused; `viewModel` is read from the base class instead of being set
     * here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Passes the same owner to the included binding, so its LiveData observers follow the same
     * lifecycle as this one's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        handler.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Both cases do nothing when `viewModel` is null. When it is set, `!!` throws if the text is
     * null.
     */
    override fun onIndexedTextChanged(mLocalFieldId: Int, callbackArg_0: CharSequence?) {
        when (mLocalFieldId) {
            1 -> {
                val currentViewModel = viewModel
                if (currentViewModel != null) {
                    val email = callbackArg_0!!
                    val stringResources = currentViewModel.resourceProvider
                    // `trim()` on a CharSequence returns a CharSequence, so `toString()` is needed
                    // before calling the String extension `createValidator`. Failures go to
                    // `PersonalInfoSetter` with index 0, and success goes to `PersonalInfoClearer`
                    // with index 0.
                    email.trim().toString().createValidator().apply {
                        addRequiredRule(stringResources.getStringResource(R.string.account_phone_required))
                        addNotEmptyRule(stringResources.getStringResource(R.string.account_phone_not_empty))
                        onError { PersonalInfoSetter(currentViewModel, 0)(it) }
                        onSuccess { PersonalInfoClearer(currentViewModel, 0)() }
                    }.validate()
                }
            }
            2 -> {
                val currentViewModel = viewModel
                if (currentViewModel != null) {
                    val text = callbackArg_0!!
                    val stringResources = currentViewModel.resourceProvider
                    // the untouched input mask means no number was typed
                    if ((text.toString() == "(5__)___-__-__") || text.toString() == "") {
                        // Empty text runs no validation and sets or clears nothing. Only the
                        // untouched mask writes `error_invalid_phone` into `otpRequestState`,
                        // which `executeBindings` registers as id 17 and passes to
                        // `birthDateLayout`'s error.
                        if (text.toString() == "(5__)___-__-__") {
                            currentViewModel.otpRequestState.value = stringResources.getStringResource(R.string.error_invalid_phone)
                        }
                    } else {
                        val phone = text.toString()
                        // Removes dashes, underscores, parentheses and spaces before validating.
                        // For example, "(532)123-45-67" becomes "5321234567", which is 10
                        // characters and meets the minimum length of 10. A partial entry,
                        // "(532)12_-__-__", becomes "53212", which is 5 characters and fails that
                        // rule.
                        val validator = phone.replace("[\\-_() ]".toRegex(), "").trim().createValidator()
                            .apply {
                                addMinLengthRule(10, stringResources.getStringResource(R.string.error_phone_min_length))
                                addEmailRule(stringResources.getStringResource(R.string.error_invalid_email))
                                // Results here use index 2 for the setter and clearer, where case
                                // 1 uses index 0.
                                onError { PersonalInfoSetter(currentViewModel, 2)(it) }
                                onSuccess { PersonalInfoClearer(currentViewModel, 2)() }
                            }
                        validator.validate()
                    }
                }
            }
        }
    }

    /**
     * Each case toggles `birthDate` between its target type and NOT_SELECTED. Clicking the same
     * button twice clears the value. For example, starting from MALE.type, id 3 sets FEMALE.type,
     * and a second id 3 sets NOT_SELECTED.type. Nothing happens when `viewModel` is null.
     */
    override fun onClick(viewId: Int) {
        when (viewId) {
            3 -> {
                val currentViewModel = viewModel
                if (currentViewModel != null) {
                    currentViewModel.birthDate.apply {
                        val cur = value
                        val target = Gender.FEMALE.type
                        value = if (cur == target) {
                            Gender.NOT_SELECTED.type
                        } else {
                            Gender.FEMALE.type
                        }
                    }
                }
            }
            4 -> {
                val currentViewModel = viewModel
                if (currentViewModel != null) {
                    currentViewModel.birthDate.apply {
                        val cur = value
                        val target = Gender.MALE.type
                        value = if (cur == target) {
                            Gender.NOT_SELECTED.type
                        } else {
                            Gender.MALE.type
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during binding sets a
     * fresh bit for the next pass instead of being lost. First it reads the values of the dirty
     * groups and registers their LiveData. Then it writes those values to the views, and finally
     * it binds the included layout.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The locals default to null or false, so a null `viewModel` binds empty text, unchecked
        // states and null LiveData registrations.
        val currentViewModel = viewModel
        var fourthOptionText: String? = null
        var maleSelected = false
        var secondFieldError: MutableLiveData<String?>? = null
        var thirdFieldError: MutableLiveData<String?>? = null
        var infoVisible = false
        var titleTextValue: String? = null
        var secondOptionChecked = false
        var phone: String? = null
        var secondField: String? = null
        var thirdField: String? = null
        var firstField: String? = null
        var email: String? = null
        var femaleSelected = false
        var emailError: MutableLiveData<String?>? = null
        var thirdOptionChecked = false
        var firstOptionText: String? = null
        var secondOptionText: String? = null
        var phoneError: MutableLiveData<String?>? = null
        var firstFieldError: MutableLiveData<String?>? = null
        var firstOptionChecked = false
        var fourthOptionChecked = false
        var thirdOptionText: String? = null
        // The mask 0xfffbff covers every low bit except 0x400, so a change flagged only with bit
        // 0x400 skips all the reads.
        if ((dirtyFlags and 0xfffbffL) != 0L) {
            // Each mask is the field's own bit OR 0xc00000, so either 0x400000 or 0x800000 reruns
            // every read. `updateLiveDataRegistration(id, data)` observes the LiveData under that
            // id, which is how later changes reach `onFieldChange` with a matching bit.
            if ((dirtyFlags and 0xc00001L) != 0L) {
                val fourthOptionTextData = currentViewModel?.addressDisplay
                updateLiveDataRegistration(0, fourthOptionTextData)
                fourthOptionText = fourthOptionTextData?.value
            }
            if ((dirtyFlags and 0xc00002L) != 0L) {
                val maleSelectedData = currentViewModel?.formattedBirthDate
                updateLiveDataRegistration(1, maleSelectedData)
                // `safeUnbox` turns a null Boolean into false.
                maleSelected = ViewDataBinding.safeUnbox(maleSelectedData?.value)
            }
            if ((dirtyFlags and 0xc00004L) != 0L) {
                secondFieldError = currentViewModel?.mobilePhoneError
                updateLiveDataRegistration(2, secondFieldError)
                // For the error groups, the LiveData object itself is kept, because
                // `ViewAdapter.setLayoutError` receives the LiveData rather than its current
                // value.
                secondFieldError?.value
            }
            if ((dirtyFlags and 0xc00008L) != 0L) {
                thirdFieldError = currentViewModel?.firstNameError
                updateLiveDataRegistration(3, thirdFieldError)
                thirdFieldError?.value
            }
            // `phoneVerified` controls two views at once. True hides `descriptionText` and sets
            // the title from `personal_info_gender_male`. False, including a null value, shows
            // `descriptionText` and uses `personal_info_gender_female`. It also ORs 0x2000000 or
            // 0x1000000 into the local copy only.
            val infoHiddenDirty = dirtyFlags and 0xc00010L
            if (infoHiddenDirty != 0L) {
                val infoHiddenData = currentViewModel?.phoneVerified
                updateLiveDataRegistration(4, infoHiddenData)
                val infoHidden = ViewDataBinding.safeUnbox(infoHiddenData?.value)
                if (infoHiddenDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (infoHidden) 33554432L else 16777216L
                }
                infoVisible = !infoHidden
                val resources: Resources
                val textId: Int
                if (infoHidden) {
                    resources = titleText.resources
                    textId = R.string.personal_info_gender_male
                } else {
                    resources = titleText.resources
                    textId = R.string.personal_info_gender_female
                }
                titleTextValue = resources.getString(textId)
            }
            if ((dirtyFlags and 0xc00020L) != 0L) {
                val secondOptionCheckedData = currentViewModel?.mobileVerified
                updateLiveDataRegistration(5, secondOptionCheckedData)
                secondOptionChecked = ViewDataBinding.safeUnbox(secondOptionCheckedData?.value)
            }
            if ((dirtyFlags and 0xc00040L) != 0L) {
                val phoneData = currentViewModel?.phoneLiveData
                updateLiveDataRegistration(6, phoneData)
                phone = phoneData?.value
            }
            if ((dirtyFlags and 0xc00080L) != 0L) {
                val secondFieldData = currentViewModel?.mobilePhone
                updateLiveDataRegistration(7, secondFieldData)
                secondField = secondFieldData?.value
            }
            if ((dirtyFlags and 0xc00100L) != 0L) {
                val thirdFieldData = currentViewModel?.firstName
                updateLiveDataRegistration(8, thirdFieldData)
                thirdField = thirdFieldData?.value
            }
            if ((dirtyFlags and 0xc00200L) != 0L) {
                val firstFieldData = currentViewModel?.email
                updateLiveDataRegistration(9, firstFieldData)
                firstField = firstFieldData?.value
            }
            // Field id 11 is `lastName`, and its value is bound into `extraInput`.
            if ((dirtyFlags and 0xc00800L) != 0L) {
                val emailData = currentViewModel?.lastName
                updateLiveDataRegistration(11, emailData)
                email = emailData?.value
            }
            if ((dirtyFlags and 0xc01000L) != 0L) {
                val femaleSelectedData = currentViewModel?.displayBirthDate
                updateLiveDataRegistration(12, femaleSelectedData)
                femaleSelected = ViewDataBinding.safeUnbox(femaleSelectedData?.value)
            }
            if ((dirtyFlags and 0xc02000L) != 0L) {
                emailError = currentViewModel?.lastNameError
                updateLiveDataRegistration(13, emailError)
                emailError?.value
            }
            if ((dirtyFlags and 0xc04000L) != 0L) {
                val thirdOptionCheckedData = currentViewModel?.secondaryVerified
                updateLiveDataRegistration(14, thirdOptionCheckedData)
                thirdOptionChecked = ViewDataBinding.safeUnbox(thirdOptionCheckedData?.value)
            }
            if ((dirtyFlags and 0xc08000L) != 0L) {
                val firstOptionTextData = currentViewModel?.nameDisplay
                updateLiveDataRegistration(15, firstOptionTextData)
                firstOptionText = firstOptionTextData?.value
            }
            if ((dirtyFlags and 0xc10000L) != 0L) {
                val secondOptionTextData = currentViewModel?.birthDateDisplay
                updateLiveDataRegistration(16, secondOptionTextData)
                secondOptionText = secondOptionTextData?.value
            }
            if ((dirtyFlags and 0xc20000L) != 0L) {
                phoneError = currentViewModel?.otpRequestState
                updateLiveDataRegistration(17, phoneError)
                phoneError?.value
            }
            if ((dirtyFlags and 0xc40000L) != 0L) {
                firstFieldError = currentViewModel?.emailError
                updateLiveDataRegistration(18, firstFieldError)
                firstFieldError?.value
            }
            if ((dirtyFlags and 0xc80000L) != 0L) {
                val firstOptionCheckedData = currentViewModel?.emailVerified
                updateLiveDataRegistration(19, firstOptionCheckedData)
                firstOptionChecked = ViewDataBinding.safeUnbox(firstOptionCheckedData?.value)
            }
            if ((dirtyFlags and 0xd00000L) != 0L) {
                val fourthOptionCheckedData = currentViewModel?.marketingConsent
                updateLiveDataRegistration(20, fourthOptionCheckedData)
                fourthOptionChecked = ViewDataBinding.safeUnbox(fourthOptionCheckedData?.value)
            }
            if ((dirtyFlags and 0xe00000L) != 0L) {
                val thirdOptionTextData = currentViewModel?.genderDisplay
                updateLiveDataRegistration(21, thirdOptionTextData)
                thirdOptionText = thirdOptionTextData?.value
            }
        }
        // Each write block uses the same mask as the read block that filled its local. Widening a
        // mask here would write the default null or false to the view whenever its source was not
        // read in this pass.
        if ((dirtyFlags and 0xc00010L) != 0L) {
            ViewAdapter.setVisible(this.descriptionText, infoVisible)
            BaseSource.setText(titleText, titleTextValue)
        }
        // `maleCheckBox` takes its checked state from `secondaryVerified` (id 14) and its text
        // from `genderDisplay` (id 21).
        if ((dirtyFlags and 0xc04000L) != 0L) {
            this.maleCheckBox.setChecked(thirdOptionChecked)
        }
        // Runs only on the full-rebind bit. Listeners and the toolbar title are therefore set
        // after `invalidateAll`, but not on field changes. With flags 0x800000, every block runs.
        // With only 0x800 after a `lastName` change, just the `lastName` read and the `extraInput`
        // text are done.
        if ((dirtyFlags and 0x800000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.maleCheckBox, null, mValueListener0)
            CompoundButtonBindingAdapter.setListeners(this.femaleCheckBox, null, mValueListener1)
            CompoundButtonBindingAdapter.setListeners(this.phoneInput, null, mValueListener2)
            BaseSource.setTextWatcher(this.phoneInput, null, mValueListener3)
            CompoundButtonBindingAdapter.setListeners(this.otherCheckBox, null, mValueListener4)
            BaseSource.setTextWatcher(this.nameInput, null, mValueListener5)
            // Only `extraInput` and `birthDateInput` receive a TextChangedAdapter as the second
            // argument; the others pass null there.
            BaseSource.setTextWatcher(extraInput, mListenerCallback1, mValueListener6)
            BaseSource.setTextWatcher(emailInput, null, mValueListener7)
            BaseSource.setTextWatcher(surnameInput, null, mValueListener8)
            BaseSource.setTextWatcher(birthDateInput, mListenerCallback2, mValueListener9)
            radioFirst.setOnClickListener(mClickCallback4)
            radioSecond.setOnClickListener(mClickCallback3)
            // Sets the included binding's title through `handler`. `executeBindingsOn(handler)` at
            // the end then binds the child in the same pass.
            handler.setText(root.resources.getString(R.string.personal_information_title))
        }
        if ((dirtyFlags and 0xe00000L) != 0L) {
            BaseSource.setText(this.maleCheckBox, thirdOptionText)
        }
        if ((dirtyFlags and 0xc80000L) != 0L) {
            // `femaleCheckBox` takes its checked state from `emailVerified` (id 19) and its text
            // from `nameDisplay` (id 15).
            this.femaleCheckBox.setChecked(firstOptionChecked)
        }
        if ((dirtyFlags and 0xc08000L) != 0L) {
            BaseSource.setText(this.femaleCheckBox, firstOptionText)
        }
        // The mask 0xd00000 is bit 0x100000 (id 20, `marketingConsent`) plus the two rebind bits.
        if ((dirtyFlags and 0xd00000L) != 0L) {
            this.phoneInput.setChecked(fourthOptionChecked)
        }
        if ((dirtyFlags and 0xc00001L) != 0L) {
            BaseSource.setText(this.phoneInput, fourthOptionText)
        }
        if ((dirtyFlags and 0xc00020L) != 0L) {
            // `otherCheckBox` takes its checked state from `mobileVerified` (id 5) and its text
            // from `birthDateDisplay` (id 16).
            this.otherCheckBox.setChecked(secondOptionChecked)
        }
        if ((dirtyFlags and 0xc10000L) != 0L) {
            BaseSource.setText(this.otherCheckBox, secondOptionText)
        }
        // Text sources: `nameInput` from `firstName` (8), `emailInput` from `email` (9),
        // `surnameInput` from `mobilePhone` (7), and `birthDateInput` from `phoneLiveData` (6).
        if ((dirtyFlags and 0xc00100L) != 0L) {
            BaseSource.setText(this.nameInput, thirdField)
        }
        if ((dirtyFlags and 0xc00800L) != 0L) {
            BaseSource.setText(extraInput, email)
        }
        if ((dirtyFlags and 0xc00200L) != 0L) {
            BaseSource.setText(emailInput, firstField)
        }
        if ((dirtyFlags and 0xc00080L) != 0L) {
            BaseSource.setText(surnameInput, secondField)
        }
        if ((dirtyFlags and 0xc00040L) != 0L) {
            BaseSource.setText(birthDateInput, phone)
        }
        // `radioFirst` follows `formattedBirthDate` (id 1) and `radioSecond` follows
        // `displayBirthDate` (id 12). A click changes `birthDate` instead, so these states update
        // only through those two LiveData.
        if ((dirtyFlags and 0xc00002L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(radioFirst, maleSelected)
        }
        if ((dirtyFlags and 0xc01000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(radioSecond, femaleSelected)
        }
        // Error sources: `phoneLayout` from `firstNameError` (3), `emailLayout` from
        // `lastNameError` (13), `surnameLayout` from `emailError` (18), `nameLayout` from
        // `mobilePhoneError` (2), and `birthDateLayout` from `otpRequestState` (17).
        if ((dirtyFlags and 0xc00008L) != 0L) {
            ViewAdapter.setLayoutError(phoneLayout, thirdFieldError)
        }
        if ((dirtyFlags and 0xc02000L) != 0L) {
            ViewAdapter.setLayoutError(emailLayout, emailError)
        }
        if ((dirtyFlags and 0xc40000L) != 0L) {
            ViewAdapter.setLayoutError(surnameLayout, firstFieldError)
        }
        if ((dirtyFlags and 0xc00004L) != 0L) {
            ViewAdapter.setLayoutError(nameLayout, secondFieldError)
        }
        if ((dirtyFlags and 0xc20000L) != 0L) {
            ViewAdapter.setLayoutError(birthDateLayout, phoneError)
        }
        // Runs last, so the included binding applies its own pending changes, including the title
        // text set above, in this same pass.
        executeBindingsOn(handler)
    }

}
