/*
 * Binds a change-password screen to its view model. Three text fields are kept in step with the
 * model's LiveData in both directions, two LiveData values become layout errors, and the submit
 * click and text changes feed back into the model. Each tracked LiveData or included binding owns
 * one dirty bit. onFieldChange sets these bits, and executeBindings reads and clears them under
 * the lock, re-registers observers and pushes only the changed values to views. The included
 * toolbar and progress bindings get the same lifecycle owner, invalidation and execution as this
 * binding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.common3.LayoutErrorBindings
import app.password.PasswordStrengthViewState
import app.ui.binding2.AppBarBinding
import app.ui.binding2.RelativeLayoutBindingImpl
import app.ui.text.BaseSource
import callbacks.CallbackListener
import callbacks.DataBindingContract
import clicks.ClickCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.velvevex.account.R
import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel
import com.velvevex.common.v2.validation.ui.PasswordStrengthView
import inputlisteners.FocusChangeListener
import validation.PasswordStrengthChecker

/**
 * Slots 0 to 18 of bindings come from mapBindings(view, 19, ...): 9 and 10 hold the included toolbar and
 * progress bindings declared in sIncludes, 11 to 18 come from sViewsWithIds, and 0 and 1 are the
 * root LinearLayout and FrameLayout.
 */
class PasswordScreenBinding private constructor(view: View, bindings: Array<Any?>) :
    ChangePasswordBinding(
        null,
        view,
        bindings[8] as MaterialButton,
        bindings[18] as PasswordStrengthView,
        bindings[7] as TextInputEditText,
        bindings[5] as TextInputEditText,
        bindings[3] as TextInputEditText,
        bindings[11] as NestedScrollView,
        bindings[2] as TextInputLayout,
        bindings[4] as TextInputLayout,
        bindings[6] as TextInputLayout,
        bindings[10] as RelativeLayoutBindingImpl,
        bindings[9] as AppBarBinding
    ),
    CallbackListener,
    DataBindingContract {

    // Two-way text: each field's text goes into the view model's LiveData it shows.
    @JvmField
    val passwordFieldTextAttrChanged = InverseBindingListener { password?.confirmPassword?.value = BaseSource.getTextString(passwordField) }

    /**
     * The field names do not match the LiveData they write: passwordField writes confirmPassword
     * here, and confirmField below writes currentPassword. executeBindings reads these values back
     * into the same fields.
     */
    @JvmField
    val newPasswordFieldTextAttrChanged = InverseBindingListener { password?.newPassword?.value = BaseSource.getTextString(newPasswordField) }

    @JvmField
    val confirmFieldTextAttrChanged = InverseBindingListener { password?.currentPassword?.value = BaseSource.getTextString(confirmField) }

    /**
     * Starts at -1 so every bit counts as pending until invalidateAll() in init replaces it with 0x200.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Built in init with source id 2 and attached to submitButton in a full rebind. onClick does
     * not check the id.
     */
    @JvmField
    val mCallback13: ClickCallback

    /**
     * Passed only to newPasswordField's text watcher. It refers back to this binding, which
     * implements onTextChanged.
     */
    @JvmField
    val mCallback12: FocusChangeListener

    /**
     * The 19 passed to mapBindings must cover the highest slot used, which is 18.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 19, sIncludes, sViewsWithIds))

    /**
     * The mapBindings call must finish before these casts run, so the slots are already filled. A
     * wrong view type in the layout fails here with a ClassCastException.
     */
    init {
        // views without a binding are only checked for their type
        bindings[12] as ConstraintLayout
        bindings[13] as Guideline
        bindings[14] as Guideline
        bindings[15] as Guideline
        bindings[16] as MaterialTextView
        bindings[17] as MaterialTextView

        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        submitButton.tag = null
        passwordField.tag = null
        newPasswordField.tag = null
        confirmField.tag = null
        (bindings[0] as LinearLayout).tag = null
        (bindings[1] as FrameLayout).tag = null
        passwordLayout.tag = null
        newPasswordLayout.tag = null
        confirmLayout.tag = null
        // Registers the included bindings as children, so their changes reach onFieldChange as
        // local ids 2 and 5.
        setContainedBinding(relativeBinding)
        setContainedBinding(appBarBinding)
        setRootTag(view)

        mCallback13 = ClickCallback(this, 2)
        mCallback12 = FocusChangeListener(this)

        // Runs last, after both callbacks exist, because the first executeBindings attaches them.
        invalidateAll()
    }

    /**
     * The children get the same owner, so their LiveData observers stop and start with this
     * screen.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appBarBinding.setLifecycleOwner(lifecycleOwner)
        relativeBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Pending work in either included binding also counts as pending here.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L } || appBarBinding.hasPendingBindings() || relativeBinding.hasPendingBindings()

    override fun invalidateAll() {
        // 0x200 is set by plain assignment, so field bits are cleared, but every mask tested in
        // executeBindings() contains 0x200, so a full rebind still re-reads every field.
        synchronized(this) { mDirtyFlags = 512L }
        appBarBinding.invalidateAll()
        relativeBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Each local id maps to one bit, from 0 to 0x1 up to 7 to 0x80. Ids 2 and 5 are the included
     * bindings, and their bits 0x4 and 0x20 are not in any mask that executeBindings tests.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> {
            localFieldObject as LiveData<*>?
            onChange(fieldId, 0x1L)
        }
        1 -> {
            localFieldObject as LiveData<*>?
            onChange(fieldId, 0x2L)
        }
        2 -> {
            localFieldObject as RelativeLayoutBindingImpl?
            onChange(fieldId, 0x4L)
        }
        3 -> {
            localFieldObject as LiveData<*>?
            onChange(fieldId, 0x8L)
        }
        4 -> {
            localFieldObject as LiveData<*>?
            onChange(fieldId, 0x10L)
        }
        5 -> {
            localFieldObject as AppBarBinding?
            onChange(fieldId, 0x20L)
        }
        6 -> {
            localFieldObject as LiveData<*>?
            onChange(fieldId, 0x40L)
        }
        7 -> {
            localFieldObject as LiveData<*>?
            onChange(fieldId, 0x80L)
        }
        else -> false
    }

    /**
     * Only fieldId 0, a change of the whole object, marks a bit and returns true. Any other field
     * id leaves the flags unchanged and returns false.
     */
    private fun onChange(fieldId: Int, flag: Long): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or flag
            }
            return true
        }
        return false
    }

    /**
     * Copies the flags and resets them to 0 in one locked step. A change that arrives during the
     * rebind sets a fresh bit and schedules another pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val localPassword: AccountPersonalChangePasswordViewModel? = password
        var confirmPasswordText: String? = null
        var isLoadingData: LiveData<*>? = null
        var currentPasswordText: String? = null
        var successMessageData: LiveData<*>? = null
        var newPasswordText: String? = null
        var passwordErrorData: LiveData<*>? = null

        // 0x3db is the union of the six masks below. Each mask is one field bit plus 0x100 and
        // 0x200. Example: LiveData id 3 changes, which sets 0x8, and 0x308 matches, so
        // currentPassword is re-read and confirmField is updated.
        if ((dirtyFlags and 0x3dbL) != 0L) {
            if ((dirtyFlags and 0x301L) != 0L) {
                val confirmPasswordData = localPassword?.confirmPassword
                // The observer is registered again on every pass. If the view model or its
                // LiveData is replaced, the old one stops driving this id.
                updateLiveDataRegistration(0, confirmPasswordData)
                confirmPasswordText = confirmPasswordData?.value
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                isLoadingData = localPassword?.isLoading
                updateLiveDataRegistration(1, isLoadingData)
                isLoadingData?.value
            }
            if ((dirtyFlags and 0x308L) != 0L) {
                val currentPasswordData = localPassword?.currentPassword
                updateLiveDataRegistration(3, currentPasswordData)
                currentPasswordText = currentPasswordData?.value
            }
            if ((dirtyFlags and 0x310L) != 0L) {
                successMessageData = localPassword?.successMessage
                updateLiveDataRegistration(4, successMessageData)
                successMessageData?.value
            }
            if ((dirtyFlags and 0x340L) != 0L) {
                val newPasswordData = localPassword?.newPassword
                updateLiveDataRegistration(6, newPasswordData)
                newPasswordText = newPasswordData?.value
            }
            if ((dirtyFlags and 0x380L) != 0L) {
                passwordErrorData = localPassword?.errorMessage
                updateLiveDataRegistration(7, passwordErrorData)
                passwordErrorData?.value
            }
        }

        // 0x200 is set by invalidateAll() and marks a full rebind
        if ((dirtyFlags and 0x200L) != 0L) {
            // Listeners and the toolbar title are set only on a full rebind, because they never
            // depend on LiveData values.
            submitButton.setOnClickListener(mCallback13)
            BaseSource.setTextWatcher(passwordField, null, passwordFieldTextAttrChanged)
            // Of the three fields, only the new-password field also gets the focus and text
            // callback.
            BaseSource.setTextWatcher(newPasswordField, mCallback12, newPasswordFieldTextAttrChanged)
            BaseSource.setTextWatcher(confirmField, null, confirmFieldTextAttrChanged)
            appBarBinding.setText(root.resources.getString(R.string.change_password_title))
        }
        // The text is written only when its own bit or a full rebind is set, so typing into one
        // field does not reset the others.
        if ((dirtyFlags and 0x301L) != 0L) BaseSource.setText(passwordField, confirmPasswordText)

        if ((dirtyFlags and 0x340L) != 0L) BaseSource.setText(newPasswordField, newPasswordText)

        if ((dirtyFlags and 0x308L) != 0L) BaseSource.setText(confirmField, currentPasswordText)

        // The errorMessage LiveData itself is passed, and scrollView is given along with it.
        if ((dirtyFlags and 0x380L) != 0L) LayoutErrorBindings.showLayoutError(passwordLayout, passwordErrorData as LiveData<String>?, scrollView)

        // isLoading is the loading flag, not an error text: the new password's layout shows none.
        if ((dirtyFlags and 0x302L) != 0L) LayoutErrorBindings.showLayoutError(newPasswordLayout, null, scrollView)

        // The successMessage LiveData is shown through the error slot of confirmLayout.
        if ((dirtyFlags and 0x310L) != 0L) LayoutErrorBindings.showLayoutError(confirmLayout, successMessageData as LiveData<String>?, scrollView)

        // The children run after this binding's own views are updated, whether or not any bit was
        // set.
        executeBindingsOn(appBarBinding)
        executeBindingsOn(relativeBinding)
    }

    /**
     * Does nothing if no view model is set. Otherwise the text is rated by PasswordStrengthChecker
     * and the result is stored in passwordStrength.
     */
    override fun onTextChanged(sourceId: Int, text: CharSequence) {
        val localPassword = password
        if (localPassword != null) {
            val value = text.toString()
            val strength: PasswordStrengthViewState = PasswordStrengthChecker.check(value)
            localPassword.passwordStrength.value = strength
        }
    }

    /**
     * The source id is ignored, so any click callback with this listener saves the new password.
     */
    override fun onClick(sourceId: Int) {
        password?.saveNewPassword()
    }

    companion object {
        /**
         * The size 19 matches the slot count passed to mapBindings.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(19)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Index 0 and index 1 are the layout entries. The includes are placed in slots 9 and
            // 10, which the constructor casts to AppBarBinding and RelativeLayoutBindingImpl.
            sIncludes.setIncludes(0, arrayOf("app_toolbar"), intArrayOf(9), intArrayOf(R.layout.app_toolbar))
            sIncludes.setIncludes(1, arrayOf("progress_view"), intArrayOf(10), intArrayOf(R.layout.progress_view))
            sViewsWithIds = SparseIntArray()
            // These ids fill slots 11 to 18. Slot 11 becomes scrollView and slot 18 the strength
            // view, and slots 12 to 17 are only type-checked in init.
            sViewsWithIds.put(R.id.scroll_container, 11)
            sViewsWithIds.put(R.id.fragment_my_personel_change_password_v12, 12)
            sViewsWithIds.put(R.id.fragment_add_address_v39, 13)
            sViewsWithIds.put(R.id.fragment_add_address_v40, 14)
            sViewsWithIds.put(R.id.fragment_add_address_v41, 15)
            sViewsWithIds.put(R.id.fragment_my_personel_change_password_v16, 16)
            sViewsWithIds.put(R.id.fragment_my_personel_change_password_v17, 17)
            sViewsWithIds.put(R.id.strength_view, 18)
        }
    }
}
