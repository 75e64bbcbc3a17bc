/*
 * Binds the login screen to LoginViewModel in both directions. Four LiveData values, the e-mail
 * and password texts and their errors, are observed under localFieldIds 1 to 4. onFieldChange
 * turns an update into a dirty bit, and executeBindings later re-reads only the LiveData whose
 * masks match and writes the views. Typed e-mail and password text flows back through two inverse
 * listeners, onTextChanged forwards text to onPhoneChanged, and the login button calls login
 * through mCallback4. mDirtyFlags is the shared state, changed under the binding's lock in each
 * method, and the included progress view is driven alongside this binding.
 */
package app.databinding;

import callbacks.CallbackListener;
import callbacks.DataBindingContract;
import clicks.ClickCallback;
import app.ui.binding2.RelativeLayoutBindingImpl;
import inputlisteners.FocusChangeListener;
import app.ui.text.BaseSource;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dorredor.statelayout.StateLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.authentication.ui.login.LoginViewModel;
import com.velvevex.authentication.ui.login.socialloginplatforms.SocialLoginPlatformsView;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.telvonia.R;

public final class LoginBindingImpl extends LoginBinding implements DataBindingContract, CallbackListener {

    /**
     * 27 slots, as passed to mapBindings. Slot 0 is the root whose include tag holds the progress
     * view.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(27);
    /**
     * Maps the views found by id rather than by binding tag to slots 8 to 26.
     */
    public static final SparseIntArray viewIdMap;

    /** Two-way email: the field's text goes into the view model's email. */
    public final InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = BaseSource.getTextString(emailInput);
            LoginViewModel loginViewModel = viewModel;
            // While the view model or its email LiveData is null, edits are dropped. The field is
            // read fresh at each change.
            if (loginViewModel != null && loginViewModel.email != null) {
                loginViewModel.email.setValue(text);
            }
        }
    };
    /** Two-way password: the field's text goes into the view model's password. */
    public final InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = BaseSource.getTextString(passwordInput);
            LoginViewModel loginViewModel = viewModel;
            // Follows the same rule as the e-mail listener: without a view model or password
            // LiveData, the typed text is not stored.
            if (loginViewModel != null && loginViewModel.password != null) {
                loginViewModel.password.setValue(text);
            }
        }
    };
    /**
     * -1 starts with every bit set, but invalidateAll() in the constructor overwrites it with 64.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click handler for the login button, created with id 2. onClick ignores that id.
     */
    public final ClickCallback mCallback4;
    /**
     * Built in the constructor with this binding as its argument and given to the phone field on a
     * full invalidation.
     */
    public final FocusChangeListener phoneInputandroidTextAttrChanged;

    static {
        String[] includedLayoutNameArray = {"progress_view"};
        // The progress_view include sits under slot 0, and its binding lands in slot 7, which the
        // constructor casts to RelativeLayoutBindingImpl.
        includedLayouts.setIncludes(0, includedLayoutNameArray, new int[]{7}, new int[]{R.layout.progress_view});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.serverErrorAppBar, 8);
        viewIdMap.put(R.id.toolbar, 9);
        viewIdMap.put(R.id.title_icon, 10);
        viewIdMap.put(R.id.help_image, 11);
        viewIdMap.put(R.id.fragment_login_v12, 12);
        viewIdMap.put(R.id.social_row_three, 13);
        viewIdMap.put(R.id.register_button, 14);
        viewIdMap.put(R.id.social_row_one, 15);
        viewIdMap.put(R.id.fragment_login_v16, 16);
        viewIdMap.put(R.id.fragment_login_v17, 17);
        viewIdMap.put(R.id.social_row_two, 18);
        viewIdMap.put(R.id.fragment_login_v19, 19);
        viewIdMap.put(R.id.forgot_password_text, 20);
        viewIdMap.put(R.id.social_row_four, 21);
        viewIdMap.put(R.id.fragment_login_v22, 22);
        viewIdMap.put(R.id.fragment_login_v23, 23);
        viewIdMap.put(R.id.state_layout, 24);
        viewIdMap.put(R.id.social_platforms, 25);
        viewIdMap.put(R.id.submit_button, 26);
    }

    public LoginBindingImpl(View view) {
        // mapBindings fills the 27 slots in one walk of the tree, using the binding tags, the
        // include table and viewIdMap.
        this(view, mapBindings(null, view, 27, includedLayouts, viewIdMap));
    }

    private LoginBindingImpl(View view, Object[] bindings) {
        // Slots 0 to 6 come from binding tags and the include, and the rest come from viewIdMap.
        // Several arguments share a type, so each index must match the layout exactly.
        super(null, view, (MaterialButton) bindings[6], (MaterialButton) bindings[14], (TextInputEditText) bindings[4], (TextInputEditText) bindings[5], (AppCompatImageView) bindings[10], (RelativeLayout) bindings[15], (RelativeLayout) bindings[18], (RelativeLayout) bindings[13], (RelativeLayout) bindings[21], (SocialLoginPlatformsView) bindings[25], (StateLayout) bindings[24], (MaskedEditText) bindings[2], (TextInputLayout) bindings[3], (TextInputLayout) bindings[1], (AppCompatTextView) bindings[20], (AppCompatImageView) bindings[11], (MaterialButton) bindings[26], (RelativeLayoutBindingImpl) bindings[7]);
        // Clears the binding tags that the mapping relied on.
        this.loginButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.phoneInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        // Marks the progress binding as contained, so that this binding forwards owner,
        // invalidation and rebind passes to it.
        setContainedBinding(this.progressViewBinding);
        setRootTag(view);
        // Both are created before invalidateAll(), because executeBindings() attaches them when bit 64 is set, and invalidateAll() sets
        // that bit.
        this.mCallback4 = new ClickCallback(this, 2);
        this.phoneInputandroidTextAttrChanged = new FocusChangeListener(this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldIds 0 to 4 each set bit 1 << localFieldId, but only for fieldId 0. Any other
        // id returns false and requests nothing. For example, the password LiveData registered as
        // 4 sets bit 16.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 16;
                            }
                            return true;
                        }
                        return false;
                    } else if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    } else {
                        return false;
                    }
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
        // Returns false for every id, so nothing set through this path reaches the binding.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Observed LiveData delivers updates only while an owner is set, so the included binding
        // gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence charSequence) {
        // The text is passed on unchanged. sourceId is ignored, and nothing happens without a view
        // model.
        LoginViewModel loginViewModel = this.viewModel;
        if (loginViewModel != null) {
            loginViewModel.onPhoneChanged(charSequence);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Reads nothing from the views and ignores sourceId. Without a view model the click is
        // dropped.
        LoginViewModel loginViewModel = this.viewModel;
        if (loginViewModel != null) {
            loginViewModel.login();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        String emailErrorText;
        String passwordErrorText;
        String emailText;
        String passwordText;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an update landing mid-pass sets
            // new bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = this.viewModel;
        // 126 = 64 + 32 + 16 + 8 + 4 + 2, the union of the four masks below. This single test
        // skips all LiveData reads when none apply.
        if ((dirtyFlags & 126) != 0) {
            // 98 = 64 + 32 + 2. Bit 2 is localFieldId 1, matching updateLiveDataRegistration(1,
            // emailError).
            if ((dirtyFlags & 98) != 0) {
                MutableLiveData emailError;
                if (loginViewModel != null) {
                    emailError = loginViewModel.emailError;
                } else {
                    emailError = null;
                }
                // Re-registration follows the view model's current LiveData, and unregisters when
                // it is null.
                updateLiveDataRegistration(1, emailError);
                if (emailError != null) {
                    emailErrorText = (String) emailError.getValue();
                } else {
                    emailErrorText = null;
                }
            } else {
                emailErrorText = null;
            }
            // 100 = 64 + 32 + 4, matching updateLiveDataRegistration(2, passwordError).
            if ((dirtyFlags & 100) != 0) {
                MutableLiveData passwordError;
                if (loginViewModel != null) {
                    passwordError = loginViewModel.passwordError;
                } else {
                    passwordError = null;
                }
                updateLiveDataRegistration(2, passwordError);
                if (passwordError != null) {
                    passwordErrorText = (String) passwordError.getValue();
                } else {
                    passwordErrorText = null;
                }
            } else {
                passwordErrorText = null;
            }
            // 104 = 64 + 32 + 8, matching updateLiveDataRegistration(3, email).
            if ((dirtyFlags & 104) != 0) {
                MutableLiveData email;
                if (loginViewModel != null) {
                    email = loginViewModel.email;
                } else {
                    email = null;
                }
                updateLiveDataRegistration(3, email);
                if (email != null) {
                    emailText = (String) email.getValue();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            // 112 = 64 + 32 + 16, matching updateLiveDataRegistration(4, password).
            if ((dirtyFlags & 112) != 0) {
                MutableLiveData password;
                if (loginViewModel != null) {
                    password = loginViewModel.password;
                } else {
                    password = null;
                }
                updateLiveDataRegistration(4, password);
                if (password != null) {
                    passwordText = (String) password.getValue();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
        } else {
            passwordText = null;
            emailErrorText = null;
            emailText = null;
            passwordErrorText = null;
        }
        // Listeners are attached only after a full invalidation.
        if ((dirtyFlags & 64) != 0) {
            this.loginButton.setOnClickListener(this.mCallback4);
            // Both text fields send edits back through the inverse listeners declared above. The
            // phone field gets its FocusChangeListener in the other argument position.
            BaseSource.setTextWatcher(this.emailInput, null, this.emailInputandroidTextAttrChanged);
            BaseSource.setTextWatcher(this.passwordInput, null, this.passwordInputandroidTextAttrChanged);
            BaseSource.setTextWatcher(this.phoneInput, this.phoneInputandroidTextAttrChanged, null);
        }
        if ((dirtyFlags & 104) != 0) {
            BaseSource.setText(this.emailInput, emailText);
        }
        // For example, a password update sets only bit 16. Then 16 & 126 and 16 & 112 are non-zero
        // while 16 & 98, 16 & 100 and 16 & 104 are zero, so only the password text is rewritten.
        if ((dirtyFlags & 112) != 0) {
            BaseSource.setText(this.passwordInput, passwordText);
        }
        if ((dirtyFlags & 98) != 0) {
            // A null emailError value clears the error shown on the e-mail layout.
            this.emailLayout.setError(emailErrorText);
        }
        if ((dirtyFlags & 100) != 0) {
            // Works the same way for the password layout, driven by passwordError.
            this.passwordLayout.setError(passwordErrorText);
        }
        // The included progress binding runs its own pending work last.
        executeBindingsOn(this.progressViewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any of this binding's bits is set, or while the included progress
            // binding has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.progressViewBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are replaced by 64, which every mask in executeBindings()
            // contains.
            this.mDirtyFlags = 64L;
        }
        // The progress binding is reset with this one, and then a single rebind is scheduled.
        this.progressViewBinding.invalidateAll();
        requestRebind();
    }
}
