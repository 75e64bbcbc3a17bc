/*
 * Binds the password-reset screen to its view model in both directions. Incoming changes arrive
 * through onFieldChange, which turns a LiveData update into a dirty bit. The framework later calls
 * executeBindings, which reads the bits, re-registers and reads only the LiveData whose masks
 * match, and pushes the values into the views. Edits to the e-mail field go back out through the
 * inverse listener into emailLiveData, and the submit button reaches requestPasswordReset through
 * mCallback3. mDirtyFlags is the shared state and every method changes it under the binding's own
 * lock. The two included bindings are invalidated, rebound and given the lifecycle owner together
 * with this one.
 */
package app.databinding;

import callbacks.DataBindingContract;
import clicks.ClickCallback;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;
import app.ui.text.BaseSource;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel;
import com.velvevex.telvonia.R;

public final class ForgetPasswordBindingImpl extends ForgetPasswordBinding implements DataBindingContract {

    /**
     * Sixteen slots, the same count passed to mapBindings. Slots 0 and 1 are the parent views
     * whose include tags hold the toolbar and the progress view.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Maps the ids of views that carry no binding tag to their slots, 7 to 15, in the bindings
     * array.
     */
    public static final SparseIntArray viewIdMap;

    /** Two-way e-mail: the field's text goes into the view model's emailLiveData. */
    public final InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read at each change, so a view model assigned after construction
            // still receives the text.
            String text = BaseSource.getTextString(emailInput);
            ForgetPasswordViewModel forgetPasswordViewModel = viewModel;
            // If either the view model or its LiveData is null, the edit is dropped and the view
            // model never learns of it.
            if (forgetPasswordViewModel != null && forgetPasswordViewModel.emailLiveData != null) {
                forgetPasswordViewModel.emailLiveData.setValue(text);
            }
        }
    };
    /**
     * -1 starts with every bit set, but invalidateAll() in the constructor overwrites it with 32.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click handler for the submit button. Its id 1 reaches onClick, which ignores the id.
     */
    public final ClickCallback mCallback3;

    static {
        String[] includedLayoutNameArray = {"app_toolbar"};
        // The include under slot 0 is inflated as app_toolbar and its binding goes to slot 5,
        // which the constructor casts to AppBarBinding. The include under slot 1 holds
        // progress_view, with its binding in slot 6.
        includedLayouts.setIncludes(0, includedLayoutNameArray, new int[]{5}, new int[]{R.layout.app_toolbar});
        String[] includedLayoutNameArray1 = {"progress_view"};
        includedLayouts.setIncludes(1, includedLayoutNameArray1, new int[]{6}, new int[]{R.layout.progress_view});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_container, 7);
        viewIdMap.put(R.id.fragment_forget_password_v8, 8);
        viewIdMap.put(R.id.fragment_forget_password_v9, 9);
        viewIdMap.put(R.id.container, 10);
        viewIdMap.put(R.id.message_text, 11);
        viewIdMap.put(R.id.root_layout, 12);
        viewIdMap.put(R.id.fragment_forget_password_v13, 13);
        viewIdMap.put(R.id.title_text, 14);
        viewIdMap.put(R.id.card_view, 15);
    }

    public ForgetPasswordBindingImpl(View view) {
        // mapBindings walks the inflated tree once and returns the 16 slots, filled from the
        // binding tags, the include table and viewIdMap.
        this(view, mapBindings(null, view, 16, includedLayouts, viewIdMap));
    }

    private ForgetPasswordBindingImpl(View view, Object[] bindings) {
        // Slots 0 to 4 come from binding tags in the layout, 5 and 6 from the includes, and the
        // rest from viewIdMap. The indexes here must agree with those tables.
        super(null, view, (MaterialButton) bindings[4], (MaterialCardView) bindings[15], (TextInputEditText) bindings[3], (LinearLayout) bindings[10], (RelativeLayout) bindings[12], (NestedScrollView) bindings[7], (TextInputLayout) bindings[2], (TextView) bindings[11], (AppCompatTextView) bindings[14], (RelativeLayoutBindingImpl) bindings[6], (AppBarBinding) bindings[5]);
        // Clears the binding tags that mapBindings relied on, so the views keep no stale tag after
        // mapping.
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.emailLayout.setTag(null);
        // Marks the included bindings as contained in this one. This class then drives them
        // through executeBindingsOn, invalidateAll and setLifecycleOwner.
        setContainedBinding(this.progressViewBinding);
        setContainedBinding(this.toolbarBinding);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(view);
        // Created before invalidateAll(), because executeBindings() attaches mCallback3 once bit 32 is set, and invalidateAll() sets
        // that bit.
        this.mCallback3 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData reports under its localFieldId, 0 to 3, and sets bit 1 <<
        // localFieldId, but only when fieldId is 0. Any other pair returns false and requests no
        // rebind. For example, emailLiveData registered as 3 sets bit 8.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
                    return false;
                } else if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                } else {
                    return false;
                }
            } else if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else {
                return false;
            }
        } else if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /** No variable ids here: the fragment sets viewModel directly. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so any variable set through this path is ignored.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, because their LiveData observers also need one
        // to receive updates.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.progressViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not checked, so any click routed here requests a reset. Without a view model
        // the click does nothing.
        ForgetPasswordViewModel forgetPasswordViewModel = this.viewModel;
        if (forgetPasswordViewModel != null) {
            forgetPasswordViewModel.requestPasswordReset();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        String email;
        String passwordRequestValue = null;
        MutableLiveData passwordRequestLiveData;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that lands while the views
            // are being updated therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ForgetPasswordViewModel forgetPasswordViewModel = this.viewModel;
        // 58 = 32 + 16 + 8 + 2, the union of the two masks tested below. This single test skips
        // all LiveData work when no relevant bit is set.
        if ((dirtyFlags & 58) != 0) {
            // 50 = 32 + 16 + 2. Bit 2 is localFieldId 1, matching the registration of
            // passwordRequestLiveData.
            if ((dirtyFlags & 50) != 0) {
                if (forgetPasswordViewModel != null) {
                    passwordRequestLiveData = forgetPasswordViewModel.passwordRequestLiveData;
                } else {
                    passwordRequestLiveData = null;
                }
                // Re-registering moves the observer to the view model's current LiveData, or drops
                // it when there is no view model. Later values then keep arriving as localFieldId
                // 1.
                updateLiveDataRegistration(1, passwordRequestLiveData);
                if (passwordRequestLiveData != null) {
                    // The value is cast to String. When it is null, passwordRequestValue stays
                    // null and the error below is cleared.
                    passwordRequestValue = (String) passwordRequestLiveData.getValue();
                }
            } else {
                passwordRequestLiveData = null;
            }
            // 56 = 32 + 16 + 8. Bit 8 is localFieldId 3, matching updateLiveDataRegistration(3, emailLiveData).
            if ((dirtyFlags & 56) != 0) {
                MutableLiveData emailLiveData;
                if (forgetPasswordViewModel != null) {
                    emailLiveData = forgetPasswordViewModel.emailLiveData;
                } else {
                    emailLiveData = null;
                }
                updateLiveDataRegistration(3, emailLiveData);
                if (emailLiveData != null) {
                    email = (String) emailLiveData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
        } else {
            email = null;
            passwordRequestLiveData = null;
        }
        // Set only after a full invalidation: listeners and the toolbar title.
        if ((dirtyFlags & 32) != 0) {
            this.submitButton.setOnClickListener(this.mCallback3);
            // Connects edits of the e-mail field to the inverse listener declared above.
            BaseSource.setTextWatcher(this.emailInput, null, this.emailInputandroidTextAttrChanged);
            // The title string is resolved through the root view's resources on each full pass and
            // handed to the included toolbar binding.
            this.toolbarBinding.setText(getRoot().getResources().getString(R.string.forget_password_title));
        }
        // For example, an emailLiveData update sets only bit 8. Then 8 & 58 and 8 & 56 are
        // non-zero and 8 & 50 is zero, so the e-mail text is rewritten while the error and the
        // listeners stay as they are.
        if ((dirtyFlags & 56) != 0) {
            BaseSource.setText(this.emailInput, email);
        }
        if ((dirtyFlags & 50) != 0) {
            // The reset request's LiveData value is shown as the e-mail field's error, and null
            // clears it.
            this.emailLayout.setError(passwordRequestValue);
        }
        // The included bindings run their own pending passes after this binding's views are set.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.progressViewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while this binding has any dirty bit, or while either included binding still
            // has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return this.progressViewBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are replaced by 32, which every mask in executeBindings()
            // contains.
            this.mDirtyFlags = 32L;
        }
        // The included bindings are reset too, so a full invalidation also redraws the toolbar and
        // the progress view.
        this.toolbarBinding.invalidateAll();
        this.progressViewBinding.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes can merge into
        // one pass.
        requestRebind();
    }
}
