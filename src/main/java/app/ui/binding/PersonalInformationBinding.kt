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
import com.velvevex.common.masked_edittext.MaskedEditText
import com.velvevex.repository.model.enums.Gender

import app.databinding.DataBindingBase
import app.databinding.layouts.IncludedLayouts
import app.databinding.listeners.TextChangedAdapter
import app.ui.adapters.RadioButtonBindings
import app.ui.android.binding.Validators
import app.common3.ViewBindings
import app.ui.binding.callback.ClickCallback
import app.ui.binding.callback.OnCheckedChangedListener
import app.ui.binding.callback.OnTextChangedListener
import app.ui.binding2.AppBarBinding
import app.ui.listeners.PersonalInfoClearer
import app.ui.listeners.PersonalInfoSetter
import app.ui.text.BaseSource

/**
 * Binding slots 21-26, 29 and 32-35 are mapped but never passed to the base binding, so the mapped
 * array holds more views than this class keeps.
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
), OnTextChangedListener, OnCheckedChangedListener {

    // the layout's views are mapped once and handed to the base binding
    constructor(rootView: View) : this(
        rootView,
        DataBindingBase.mapBindings(rootView, 38, sIncludes, sViewsWithIds)
    )

    /**
     * The slot numbers below must stay in step with the casts in the private constructor and with
     * the size 38 passed to mapBindings; slots run from 0 to 37.
     */
    companion object {
        @JvmField
        val sIncludes: IncludedLayouts = IncludedLayouts(38).apply {
            // Slot 0, the root, includes one layout whose binding lands in slot 19 under the tag
            // "app_toolbar"; the constructor casts that slot to AppBarBinding.
            setIncludes(0, arrayOf("app_toolbar"), intArrayOf(19), intArrayOf(2131558432))
        }

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131363313, 20)
            put(2131362244, 21)
            put(2131362542, 22)
            put(2131362543, 23)
            put(2131362544, 24)
            put(2131362560, 25)
            put(2131362839, 26)
            put(2131363285, 27)
            put(2131362777, 28)
            put(2131363785, 29)
            put(2131363142, 30)
            put(2131362044, 31)
            put(2131362513, 32)
            put(2131362101, 33)
            put(2131363769, 34)
            put(2131363222, 35)
            put(2131362022, 36)
            put(2131363228, 37)
        }
    }

    /**
     * Each listener pairs this binding with a small index. The ValueChangeListener and
     * PersonalInfoInputCallback indexes are reused across the two types, so an index alone does
     * not identify a field.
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
    @JvmField
    val mValueListener9: PersonalInfoInputCallback = PersonalInfoInputCallback(this, 0)

    /**
     * Every bit starts set so that hasPendingBindings reports true until init replaces this with
     * the full-invalidate bit.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mClickCallback4: ClickCallback
    @JvmField
    val mClickCallback3: ClickCallback
    @JvmField
    val mListenerCallback2: TextChangedAdapter
    @JvmField
    val mListenerCallback1: TextChangedAdapter

    init {
        // The binding tags on the mapped views are cleared once they have been read, so the tree
        // keeps no binding markers.
        this.infoText.setTag(null)
        this.thirdOptionCheckBox.setTag(null)
        this.firstOptionCheckBox.setTag(null)
        this.fourthOptionCheckBox.setTag(null)
        this.secondOptionCheckBox.setTag(null)
        this.thirdFieldInput.setTag(null)
        this.emailInput.setTag(null)
        this.firstFieldInput.setTag(null)
        this.secondFieldInput.setTag(null)
        this.phoneInput.setTag(null)
        this.bodyScrollContent.setTag(null)
        this.radioFirst.setTag(null)
        this.radioSecond.setTag(null)
        this.thirdFieldLayout.setTag(null)
        this.emailLayout.setTag(null)
        this.firstFieldLayout.setTag(null)
        this.secondFieldLayout.setTag(null)
        this.phoneLayout.setTag(null)
        this.titleText.setTag(null)
        val included: DataBindingBase? = appToolbar
        if (included != null) {
            // The included toolbar binding is linked back to this one so its changes reach the
            // containing binding.
            included.containingBinding = this
        }
        setRootTag(rootView)
        // These callbacks are assigned before invalidateAll because the first pass after
        // invalidation installs them on the views.
        mClickCallback4 = ClickCallback(this, 4)
        mClickCallback3 = ClickCallback(this, 3)
        mListenerCallback2 = TextChangedAdapter(this, 2)
        mListenerCallback1 = TextChangedAdapter(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Dirty bits are read under the lock because onFieldChange and invalidateAll write
            // them under the same lock.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // A rebind is also pending when only the included toolbar has changes.
        if (appToolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x800000 is part of every field mask in executeBindings, so this refreshes every
            // field. It is also the only bit that installs the listeners and sets the toolbar
            // title.
            mDirtyFlags = 8388608L
        }
        appToolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Local field n maps to dirty bit 1 shl n (field 5 gives 0x20). Only fieldId 0 marks the field
     * dirty and returns true. Any other fieldId, or a local id outside 0-21, returns false and
     * leaves the flags unchanged.
     */
    override fun onFieldChange(mLocalFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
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

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appToolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 1 handles the email input and id 2 the phone input, matching the TextChangedAdapter
     * indexes given to those inputs.
     */
    override fun onTextChanged(mLocalFieldId: Int, callbackArg_0: CharSequence?) {
        when (mLocalFieldId) {
            1 -> {
                val currentViewModel = viewModel
                if (currentViewModel != null) {
                    // A null text here throws instead of skipping validation.
                    val email = callbackArg_0!!
                    val stringResources = currentViewModel.resources
                    // The email is validated after trimming, so text made only of spaces fails the
                    // not-empty rule.
                    Validators.create(email.trim().toString()).apply {
                        addRequiredRule(stringResources.getStringResource(2131951666))
                        addNotEmptyRule(stringResources.getStringResource(2131951667))
                        // Index 0 routes both outcomes to the email entries of the setter and
                        // clearer.
                        onError = PersonalInfoSetter(currentViewModel, 0)
                        onSuccess = PersonalInfoClearer(currentViewModel, 0)
                    }.validate()
                }
            }
            2 -> {
                val currentViewModel = viewModel
                if (currentViewModel != null) {
                    val text = callbackArg_0!!
                    val stringResources = currentViewModel.resources
                    // the untouched input mask means no number was typed
                    if ((text.toString() == "(5__)___-__-__") || text.toString() == "") {
                        // Empty text gives no error, while the untouched mask sets the phone error
                        // directly without running the validator.
                        if (text.toString() == "(5__)___-__-__") {
                            currentViewModel.phoneError.value = stringResources.getStringResource(2131952704)
                        }
                    } else {
                        val phone = text.toString()
                        // Dashes, underscores, parentheses and spaces are stripped before
                        // validation, so "(512)345-67-89" becomes "5123456789", which is 10
                        // characters and meets the minimum length.
                        val validator = Validators.create(phone.replace("[\\-_() ]".toRegex(), "").trim())
                            .apply {
                                addMinLengthRule(10, stringResources.getStringResource(2131952705))
                                addEmailRule(stringResources.getStringResource(2131952415))
                                onError = PersonalInfoSetter(currentViewModel, 2)
                                onSuccess = PersonalInfoClearer(currentViewModel, 2)
                            }
                        validator.validate()
                    }
                }
            }
        }
    }

    /**
     * Each id toggles one gender value. Choosing the value that is already set clears it to
     * NOT_SELECTED, and choosing it otherwise sets it.
     */
    override fun onCheckedChanged(viewId: Int) {
        when (viewId) {
            3 -> {
                val currentViewModel = viewModel
                if (currentViewModel != null) {
                    currentViewModel.genderDisplay.apply {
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
                    currentViewModel.genderDisplay.apply {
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

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared in one locked step, so changes reported while the views
        // are being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val currentViewModel = viewModel
        var fourthOptionText: String? = null
        var maleSelected = false
        var secondFieldError: MutableLiveData<String>? = null
        var thirdFieldError: MutableLiveData<String>? = null
        var infoVisible = false
        var titleTextValue: String? = null
        var secondOptionChecked = false
        var phone: String? = null
        var secondField: String? = null
        var thirdField: String? = null
        var firstField: String? = null
        var email: String? = null
        var femaleSelected = false
        var emailError: MutableLiveData<String>? = null
        var thirdOptionChecked = false
        var firstOptionText: String? = null
        var secondOptionText: String? = null
        var phoneError: MutableLiveData<String>? = null
        var firstFieldError: MutableLiveData<String>? = null
        var firstOptionChecked = false
        var fourthOptionChecked = false
        var thirdOptionText: String? = null
        // 0xfffbff covers the low 24 bits except 0x400. A change reported only for local field 10
        // skips this whole block.
        if ((dirtyFlags and 0xfffbffL) != 0L) {
            // Each mask is the field bit plus 0xc00000; for example 0xc00001 = 0x800000 | 0x400000
            // | 0x1. Setting either upper bit therefore refreshes every field.
            if ((dirtyFlags and 0xc00001L) != 0L) {
                val fourthOptionTextData = currentViewModel?.fourthOptionText
                // The registration id passed here must equal the local field id that onFieldChange
                // turns into this field's dirty bit.
                updateLiveDataRegistration(0, fourthOptionTextData)
                fourthOptionText = fourthOptionTextData?.value
            }
            if ((dirtyFlags and 0xc00002L) != 0L) {
                val maleSelectedData = currentViewModel?.maleSelected
                updateLiveDataRegistration(1, maleSelectedData)
                // A null view model or a null value reaches safeUnbox as null rather than as a
                // Boolean.
                maleSelected = DataBindingBase.safeUnbox(maleSelectedData?.value)
            }
            if ((dirtyFlags and 0xc00004L) != 0L) {
                // For error fields the LiveData object itself is kept, because setLayoutError
                // takes the LiveData together with the scroll view.
                secondFieldError = currentViewModel?.secondFieldError
                updateLiveDataRegistration(2, secondFieldError)
                secondFieldError?.value
            }
            if ((dirtyFlags and 0xc00008L) != 0L) {
                thirdFieldError = currentViewModel?.thirdFieldError
                updateLiveDataRegistration(3, thirdFieldError)
                thirdFieldError?.value
            }
            val infoHiddenDirty = dirtyFlags and 0xc00010L
            if (infoHiddenDirty != 0L) {
                val infoHiddenData = currentViewModel?.infoHidden
                updateLiveDataRegistration(4, infoHiddenData)
                val infoHidden = DataBindingBase.safeUnbox(infoHiddenData?.value)
                if (infoHiddenDirty != 0L) {
                    // These bits go only into the local copy and never back to mDirtyFlags.
                    dirtyFlags = dirtyFlags or if (infoHidden) 33554432L else 16777216L
                }
                // The info text is shown exactly when infoHidden is false, and the title string is
                // chosen by the same flag.
                infoVisible = !infoHidden
                val resources: Resources
                val textId: Int
                if (infoHidden) {
                    resources = titleText.resources
                    textId = 2131952703
                } else {
                    resources = titleText.resources
                    textId = 2131952702
                }
                titleTextValue = resources.getString(textId)
            }
            if ((dirtyFlags and 0xc00020L) != 0L) {
                val secondOptionCheckedData = currentViewModel?.secondOptionChecked
                updateLiveDataRegistration(5, secondOptionCheckedData)
                secondOptionChecked = DataBindingBase.safeUnbox(secondOptionCheckedData?.value)
            }
            if ((dirtyFlags and 0xc00040L) != 0L) {
                val phoneData = currentViewModel?.phone
                updateLiveDataRegistration(6, phoneData)
                phone = phoneData?.value
            }
            if ((dirtyFlags and 0xc00080L) != 0L) {
                val secondFieldData = currentViewModel?.secondField
                updateLiveDataRegistration(7, secondFieldData)
                secondField = secondFieldData?.value
            }
            if ((dirtyFlags and 0xc00100L) != 0L) {
                val thirdFieldData = currentViewModel?.thirdField
                updateLiveDataRegistration(8, thirdFieldData)
                thirdField = thirdFieldData?.value
            }
            if ((dirtyFlags and 0xc00200L) != 0L) {
                val firstFieldData = currentViewModel?.firstField
                updateLiveDataRegistration(9, firstFieldData)
                firstField = firstFieldData?.value
            }
            if ((dirtyFlags and 0xc00800L) != 0L) {
                val emailData = currentViewModel?.email
                updateLiveDataRegistration(11, emailData)
                email = emailData?.value
            }
            if ((dirtyFlags and 0xc01000L) != 0L) {
                val femaleSelectedData = currentViewModel?.femaleSelected
                updateLiveDataRegistration(12, femaleSelectedData)
                femaleSelected = DataBindingBase.safeUnbox(femaleSelectedData?.value)
            }
            if ((dirtyFlags and 0xc02000L) != 0L) {
                emailError = currentViewModel?.emailError
                updateLiveDataRegistration(13, emailError)
                emailError?.value
            }
            if ((dirtyFlags and 0xc04000L) != 0L) {
                val thirdOptionCheckedData = currentViewModel?.thirdOptionChecked
                updateLiveDataRegistration(14, thirdOptionCheckedData)
                thirdOptionChecked = DataBindingBase.safeUnbox(thirdOptionCheckedData?.value)
            }
            if ((dirtyFlags and 0xc08000L) != 0L) {
                val firstOptionTextData = currentViewModel?.firstOptionText
                updateLiveDataRegistration(15, firstOptionTextData)
                firstOptionText = firstOptionTextData?.value
            }
            if ((dirtyFlags and 0xc10000L) != 0L) {
                val secondOptionTextData = currentViewModel?.secondOptionText
                updateLiveDataRegistration(16, secondOptionTextData)
                secondOptionText = secondOptionTextData?.value
            }
            if ((dirtyFlags and 0xc20000L) != 0L) {
                phoneError = currentViewModel?.phoneError
                updateLiveDataRegistration(17, phoneError)
                phoneError?.value
            }
            if ((dirtyFlags and 0xc40000L) != 0L) {
                firstFieldError = currentViewModel?.firstFieldError
                updateLiveDataRegistration(18, firstFieldError)
                firstFieldError?.value
            }
            if ((dirtyFlags and 0xc80000L) != 0L) {
                val firstOptionCheckedData = currentViewModel?.firstOptionChecked
                updateLiveDataRegistration(19, firstOptionCheckedData)
                firstOptionChecked = DataBindingBase.safeUnbox(firstOptionCheckedData?.value)
            }
            // 0xd00000 is 0xc00000 plus 0x100000, the bit for local field 20.
            if ((dirtyFlags and 0xd00000L) != 0L) {
                val fourthOptionCheckedData = currentViewModel?.fourthOptionChecked
                updateLiveDataRegistration(20, fourthOptionCheckedData)
                fourthOptionChecked = DataBindingBase.safeUnbox(fourthOptionCheckedData?.value)
            }
            // 0xe00000 is 0xc00000 plus 0x200000, the bit for local field 21.
            if ((dirtyFlags and 0xe00000L) != 0L) {
                val thirdOptionTextData = currentViewModel?.thirdOptionText
                updateLiveDataRegistration(21, thirdOptionTextData)
                thirdOptionText = thirdOptionTextData?.value
            }
        }
        // Visibility and title share one mask because both come from infoHidden.
        if ((dirtyFlags and 0xc00010L) != 0L) {
            ViewBindings.setVisible(this.infoText, infoVisible)
            BaseSource.setText(titleText, titleTextValue)
        }
        if ((dirtyFlags and 0xc04000L) != 0L) {
            this.thirdOptionCheckBox.setChecked(thirdOptionChecked)
        }
        // This block runs only when 0x800000 is set, so the listeners and the toolbar title are
        // applied after invalidateAll and not on ordinary field changes.
        if ((dirtyFlags and 0x800000L) != 0L) {
            ViewBindings.setCheckedListener(this.thirdOptionCheckBox, mValueListener0)
            ViewBindings.setCheckedListener(this.firstOptionCheckBox, mValueListener1)
            ViewBindings.setCheckedListener(this.fourthOptionCheckBox, mValueListener2)
            BaseSource.setTextWatcher(this.fourthOptionCheckBox, null, mValueListener3)
            ViewBindings.setCheckedListener(this.secondOptionCheckBox, mValueListener4)
            BaseSource.setTextWatcher(this.thirdFieldInput, null, mValueListener5)
            // Only the email and phone inputs get a TextChangedAdapter, so only they reach
            // onTextChanged; the other inputs pass null in its place.
            BaseSource.setTextWatcher(emailInput, mListenerCallback1, mValueListener6)
            BaseSource.setTextWatcher(firstFieldInput, null, mValueListener7)
            BaseSource.setTextWatcher(secondFieldInput, null, mValueListener8)
            BaseSource.setTextWatcher(phoneInput, mListenerCallback2, mValueListener9)
            // ClickCallback 4 goes on radioFirst and 3 on radioSecond, while radioFirst is checked
            // from maleSelected and radioSecond from femaleSelected.
            radioFirst.setOnClickListener(mClickCallback4)
            radioSecond.setOnClickListener(mClickCallback3)
            appToolbar.setTitle(root.resources.getString(2131951766))
        }
        if ((dirtyFlags and 0xe00000L) != 0L) {
            BaseSource.setText(this.thirdOptionCheckBox, thirdOptionText)
        }
        if ((dirtyFlags and 0xc80000L) != 0L) {
            this.firstOptionCheckBox.setChecked(firstOptionChecked)
        }
        if ((dirtyFlags and 0xc08000L) != 0L) {
            BaseSource.setText(this.firstOptionCheckBox, firstOptionText)
        }
        if ((dirtyFlags and 0xd00000L) != 0L) {
            this.fourthOptionCheckBox.setChecked(fourthOptionChecked)
        }
        if ((dirtyFlags and 0xc00001L) != 0L) {
            BaseSource.setText(this.fourthOptionCheckBox, fourthOptionText)
        }
        if ((dirtyFlags and 0xc00020L) != 0L) {
            this.secondOptionCheckBox.setChecked(secondOptionChecked)
        }
        if ((dirtyFlags and 0xc10000L) != 0L) {
            BaseSource.setText(this.secondOptionCheckBox, secondOptionText)
        }
        if ((dirtyFlags and 0xc00100L) != 0L) {
            BaseSource.setText(this.thirdFieldInput, thirdField)
        }
        if ((dirtyFlags and 0xc00800L) != 0L) {
            BaseSource.setText(emailInput, email)
        }
        if ((dirtyFlags and 0xc00200L) != 0L) {
            BaseSource.setText(firstFieldInput, firstField)
        }
        if ((dirtyFlags and 0xc00080L) != 0L) {
            BaseSource.setText(secondFieldInput, secondField)
        }
        if ((dirtyFlags and 0xc00040L) != 0L) {
            BaseSource.setText(phoneInput, phone)
        }
        if ((dirtyFlags and 0xc00002L) != 0L) {
            RadioButtonBindings.setChecked(radioFirst, maleSelected)
        }
        if ((dirtyFlags and 0xc01000L) != 0L) {
            RadioButtonBindings.setChecked(radioSecond, femaleSelected)
        }
        if ((dirtyFlags and 0xc00008L) != 0L) {
            // Every error is shown through its input layout together with the shared scroll view.
            ViewBindings.setLayoutError(thirdFieldLayout, thirdFieldError, scrollView)
        }
        if ((dirtyFlags and 0xc02000L) != 0L) {
            ViewBindings.setLayoutError(emailLayout, emailError, scrollView)
        }
        if ((dirtyFlags and 0xc40000L) != 0L) {
            ViewBindings.setLayoutError(firstFieldLayout, firstFieldError, scrollView)
        }
        if ((dirtyFlags and 0xc00004L) != 0L) {
            ViewBindings.setLayoutError(secondFieldLayout, secondFieldError, scrollView)
        }
        if ((dirtyFlags and 0xc20000L) != 0L) {
            ViewBindings.setLayoutError(phoneLayout, phoneError, scrollView)
        }
        // The included toolbar binds after this binding's own views have been updated.
        appToolbar.executeBindings()
    }

}
