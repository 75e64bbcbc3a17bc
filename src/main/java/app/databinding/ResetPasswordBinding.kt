/*
 * Binds a reset-password screen to ResetPasswordViewModel. Changes in observed LiveData reach
 * onFieldChange, which ORs a bit into mDirtyFlags. executeBindings takes and clears those flags
 * and re-reads only the LiveData whose bit is set; the initial-bind bit 0x80 also attaches
 * listeners and sets the title. Edits flow back through two InverseBindingListeners, and
 * new-password edits also update the strength state. The included app bar and progress view follow
 * this binding's lifecycle owner, invalidation and execution.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.binding2.AppBarBinding
import app.ui.binding2.RelativeLayoutBindingImpl
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.ui.text.BaseSource
import callbacks.CallbackListener
import callbacks.DataBindingContract
import clicks.ClickCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel
import com.velvevex.common.v2.validation.ui.PasswordStrengthView
import com.velvevex.telvonia.R
import inputlisteners.FocusChangeListener

/**
 * Slots from mapBindings feed the base binding's view fields: slot 6 is the submit button, slots 2
 * and 4 the two input layouts, slot 13 the strength view, and slots 8 and 7 the included progress
 * view and app bar.
 */
class ResetPasswordBinding private constructor(root: View, bindings: Array<Any?>) :
    DataBindingBase(
        null,
        root,
        bindings[6] as MaterialButton,
        bindings[3] as TextInputEditText,
        bindings[5] as TextInputEditText,
        bindings[13] as PasswordStrengthView,
        bindings[2] as TextInputLayout,
        bindings[4] as TextInputLayout,
        bindings[8] as RelativeLayoutBindingImpl,
        bindings[7] as AppBarBinding
    ), DataBindingContract, CallbackListener {

    /**
     * Two-way binding: when attached to newPasswordEditText, this copies the field's text into
     * viewModel.newPassword, and it skips the write while there is no viewModel.
     */
    @JvmField
    val mPasswordWatcher = InverseBindingListener { viewModel?.newPassword?.value = BaseSource.getTextString(newPasswordEditText) }

    /**
     * The same two-way copy, from confirmPasswordEditText into newPasswordConfirm.
     */
    @JvmField
    val mConfirmWatcher = InverseBindingListener { viewModel?.newPasswordConfirm?.value = BaseSource.getTextString(confirmPasswordEditText) }

    /**
     * Pending-rebind bits: 0x1 newPasswordConfirm, 0x2 currentPassword, 0x4 progress view binding,
     * 0x8 oldPassword, 0x10 app bar binding, 0x20 newPassword, 0x80 initial bind; 0x40 appears
     * only inside masks. It starts at -1, so every bit is pending until invalidateAll() in init
     * narrows it to 0x80.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mCallback: ClickCallback

    @JvmField
    val mTextChangedCallback: FocusChangeListener

    /**
     * Maps the inflated root into 14 slots, using includedLayouts and viewsWithIds to place the
     * included layouts and the views that have ids.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 14, includedLayouts, viewsWithIds))

    init {
        // Views without a field in the base binding; only their types are checked.
        bindings[10] as ConstraintLayout
        bindings[11] as ImageView
        bindings[9] as NestedScrollView
        bindings[12] as TextView
        // mapBindings has already found these views, so their binding tags are cleared.
        submitButton.tag = null
        newPasswordEditText.tag = null
        confirmPasswordEditText.tag = null
        (bindings[0] as LinearLayout).tag = null
        (bindings[1] as FrameLayout).tag = null
        currentPasswordLayout.tag = null
        newPasswordLayout.tag = null
        // Registers the included bindings as children of this binding; setRootTag lets this
        // binding be looked up from root.
        setContainedBinding(progressViewBinding)
        setContainedBinding(appBarBinding)
        setRootTag(root)
        // Both callbacks are assigned before invalidateAll() marks the initial bind (0x80), the pass that
        // attaches them to views.
        mCallback = ClickCallback(this, 2)
        mTextChangedCallback = FocusChangeListener(this)
        invalidateAll()
    }

    // Marks the matching dirty flag when an observed field reports a change.
    override fun onFieldChange(localFieldId: Int, dataBinding: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                dataBinding as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
            }

            1 -> {
                dataBinding as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                        changed = true
                    }
                }
            }

            2 -> {
                dataBinding as RelativeLayoutBindingImpl?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                        changed = true
                    }
                }
            }

            3 -> {
                dataBinding as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                        changed = true
                    }
                }
            }

            4 -> {
                dataBinding as AppBarBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                        changed = true
                    }
                }
            }

            5 -> {
                dataBinding as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                        changed = true
                    }
                }
            }

            else -> {
                // Unknown local ids return false without touching the flags.
                return false
            }
        }
        return changed
    }

    /**
     * Passing the owner on lets the included bindings' LiveData observe the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.appBarBinding.setLifecycleOwner(lifecycleOwner)
        this.progressViewBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * No variable id is accepted, so every call reports false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Only newPasswordEditText gets this listener, so strength is recomputed from the new password
     * alone. textIndex is ignored, and nothing happens while viewModel is null.
     */
    override fun onTextChanged(textIndex: Int, manager: CharSequence) {
        val viewModel = viewModel
        if (viewModel != null) {
            val password = manager.toString()
            val strength = viewModel.commonUtils.check(password)
            viewModel._stateFlow.value = strength
        }
    }

    /**
     * listenIndex is not checked, so any click routed here submits; a null viewModel makes this a
     * no-op.
     */
    override fun onClick(listenIndex: Int) {
        viewModel?.submitPasswordChange()
    }

    override fun executeBindings() {
        // Flags are read and cleared under the lock, so a change reported during this pass sets
        // fresh bits for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val viewModel: ResetPasswordViewModel? = viewModel
        var confirmPasswordText: String? = null
        var currentPasswordError: String? = null
        var newPasswordError: String? = null
        var newPasswordText: String? = null

        // Example: after a change to newPassword only 0x20 is set. 0x20 & 0xeb is nonzero, but of
        // the inner masks only 0xe0 matches, so only newPassword is re-read and pushed into
        // newPasswordEditText. The initial-bind bit 0x80 matches every mask, so the first pass
        // reads all four values.
        if ((dirtyFlags and 0xebL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                var errorDTOLiveData: LiveData<*>? = null
                if (viewModel != null) {
                    errorDTOLiveData = viewModel.newPasswordConfirm
                }
                // Re-registering slot 0 observes the current viewModel's LiveData; with no
                // viewModel the slot gets null and the text stays null.
                updateLiveDataRegistration(0, errorDTOLiveData)
                if (errorDTOLiveData != null) {
                    confirmPasswordText = errorDTOLiveData.value as String?
                }
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                var temp: LiveData<*>? = null
                if (viewModel != null) {
                    temp = viewModel.currentPassword
                }
                updateLiveDataRegistration(1, temp)
                if (temp != null) {
                    currentPasswordError = temp.value as String?
                }
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                var preDispatchDuration: LiveData<*>? = null
                if (viewModel != null) {
                    preDispatchDuration = viewModel.oldPassword
                }
                updateLiveDataRegistration(3, preDispatchDuration)
                if (preDispatchDuration != null) {
                    newPasswordError = preDispatchDuration.value as String?
                }
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                var errorFilterText: LiveData<*>? = null
                if (viewModel != null) {
                    errorFilterText = viewModel.newPassword
                }
                updateLiveDataRegistration(5, errorFilterText)
                if (errorFilterText != null) {
                    newPasswordText = errorFilterText.value as String?
                }
            }
        }
        // Runs only on the initial bind: it attaches the click and text listeners and sets the
        // toolbar title.
        if ((dirtyFlags and 0x80L) != 0L) {
            this.submitButton.setOnClickListener(this.mCallback)
            BaseSource.setTextWatcher(this.newPasswordEditText, mTextChangedCallback, mPasswordWatcher)
            BaseSource.setTextWatcher(this.confirmPasswordEditText, null, mConfirmWatcher)
            this.appBarBinding.setText(root.resources.getString(R.string.reset_password_title))
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            BaseSource.setText(this.newPasswordEditText, newPasswordText)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            BaseSource.setText(this.confirmPasswordEditText, confirmPasswordText)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            // The value of currentPassword becomes currentPasswordLayout's error text; below, the
            // value of oldPassword becomes newPasswordLayout's error text.
            this.currentPasswordLayout.setError(currentPasswordError)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            this.newPasswordLayout.setError(newPasswordError)
        }
        // The included bindings run on every pass, whatever bits were set here.
        executeBindingsOn(this.appBarBinding)
        executeBindingsOn(this.progressViewBinding)
    }

    /**
     * Returns true if this binding has dirty bits or either included binding has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true
        }
        if (progressViewBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Requests a full rebind by resetting the flags to the initial-bind bit alone, and calls invalidateAll()
     * on both included bindings before requestRebind().
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x80L }
        this.appBarBinding.invalidateAll()
        this.progressViewBinding.invalidateAll()
        requestRebind()
    }

    companion object {
        /**
         * Sized 14 to match the slot count passed to mapBindings.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(14)

        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            // The app_toolbar include under slot 0's view fills slot 7, and the progress_view
            // include under slot 1's view fills slot 8, matching the constructor casts.
            includedLayouts.setIncludes(0, arrayOf("app_toolbar"), intArrayOf(7), intArrayOf(R.layout.app_toolbar))
            includedLayouts.setIncludes(1, arrayOf("progress_view"), intArrayOf(8), intArrayOf(R.layout.progress_view))
            viewsWithIds = SparseIntArray()
            // Views found by id fill slots 9 to 13, matching the type checks in init and the
            // strength view passed to the base binding.
            viewsWithIds.put(R.id.scroll_container, 9)
            viewsWithIds.put(R.id.fragment_forget_password_v8, 10)
            viewsWithIds.put(R.id.fragment_forget_password_v9, 11)
            viewsWithIds.put(R.id.message_text, 12)
            viewsWithIds.put(R.id.new_password_strength, 13)
        }
    }

}
