/*
 * Binds the phone verification dialog to its view model and a verified flag. Field ids 0 to 3
 * (resend-enabled, phone-number input, the progress include, error message) set dirty bits 1, 2, 4
 * and 8, setVerified sets 16, and invalidateAll sets the full-rebind bit 64. executeBindings then
 * reads the LiveData values and updates each view whose mask meets the dirty bits. The phone field
 * is two-way: LiveData values are written into it, and its edits flow back through inputWatcher.
 * The included progress binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.databinding.listeners.TextChangedAdapter;
import app.ui.text.BaseSource;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel;

import androidx.databinding.ViewDataBinding;

import ui.message.MessageDisplay;


public final class PhoneVerificationBinding extends PhoneVerificationBaseBinding implements MessageDisplay {

    /** Two-way code input: the field's text goes into the view model's phoneNumberInput. */
    public final InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model, the edit is dropped.
            PhoneVerificationBottomDialogViewModel model = viewModel;
            if (model != null) {
                model.getPhoneNumberInput().setValue(BaseSource.getTextString(phoneInput));
            }
        }
    };

    public final TextChangedAdapter verifiedCallback;

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray idToIndex;

    public long dirtyFlags;



    static {
        ViewDataBinding.IncludedLayouts objectHolder = new ViewDataBinding.IncludedLayouts(11);
        includes = objectHolder;
        // The progress_view layout is included at slot 6 inside the root at slot 0; mapBindings
        // turns it into the RelativeLayoutBindingImpl passed as progressInclude.
        objectHolder.setIncludes(0, new String[]{"progress_view"}, new int[]{6}, new int[]{R.layout.progress_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.icon_image, 7);
        sparseIntArray.put(R.id.header_text, 8);
        sparseIntArray.put(R.id.description_text, 9);
        sparseIntArray.put(R.id.submit_button_2, 10);
    }

    public PhoneVerificationBinding(View view) {
        // mapBindings fills eleven slots: ids map the icon, header, description and submit button
        // to slots 7 to 10, and the constructor reads the tagged views from slots 0 to 5.
        this(view, ViewDataBinding.mapBindings(null, view, 11, includes, idToIndex));
    }

    private PhoneVerificationBinding(View view, Object[] views) {
        super(null, view, (MaterialButton) views[10], (MaterialCardView) views[0], (TextInputEditText) views[2], (AppCompatImageView) views[3], (ImageView) views[7], (TextInputLayout) views[1], (AppCompatTextView) views[5], (AppCompatTextView) views[4], (AppCompatTextView) views[9], (AppCompatTextView) views[8], (RelativeLayoutBindingImpl) views[6]);
        // invalidateAll below overwrites this with 64.
        this.dirtyFlags = -1;
        this.phoneCard.setTag(null);
        this.phoneInput.setTag(null);
        this.closeButton.setTag(null);
        this.phoneLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        RelativeLayoutBindingImpl relativeLayoutBindingImpl = this.progressInclude;
        // Marks the include as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(relativeLayoutBindingImpl);
        setRootTag(view);
        // Built with this binding and id 1, then passed with inputWatcher to the phone field's
        // text watcher on a full rebind.
        this.verifiedCallback = new TextChangedAdapter(this, 1);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object object, int changeKind) {
        boolean changed;
        // Only change kind 0 counts. Field id 2 receives the progress binding itself instead of
        // LiveData, and any id above 3 is ignored.
        if (fieldId != 0) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        return false;
                    }
                    MutableLiveData i_22 = (MutableLiveData) object;
                    if (changeKind != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                    return changed;
                }
                RelativeLayoutBindingImpl relativeLayoutBindingImpl = (RelativeLayoutBindingImpl) object;
                if (changeKind != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    changed = true;
                }
                return changed;
            } else {
                MutableLiveData i_23 = (MutableLiveData) object;
                if (changeKind != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
                return changed;
            }
        } else {
            MutableLiveData i_24 = (MutableLiveData) object;
            if (changeKind != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
            return changed;
        }

    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner x_2Var) {
        super.setLifecycleOwner(x_2Var);
        // Forwards the owner so the included binding's own LiveData is observed with the same
        // lifecycle.
        this.progressInclude.setLifecycleOwner(x_2Var);
    }

    @Override
    public final void setVerified(Boolean bool) {
        this.verified = bool;
        synchronized (this) {
            // Bit 16 sits in mask 80 = 16 + 64, which alone drives the title's enabled state and
            // colour.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override // ui.message.MessageDisplay
    public final void showMessage(int i, CharSequence charSequence) {
        PhoneVerificationBottomDialogViewModel phoneVerificationBottomDialogViewModel = this.viewModel;
        if (phoneVerificationBottomDialogViewModel != null) {
            // Ignores the id and hands the text to the view model's updatePhoneNumber; with no
            // view model, the text is dropped.
            phoneVerificationBottomDialogViewModel.updatePhoneNumber(charSequence);

        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean verified = this.verified;
        PhoneVerificationBottomDialogViewModel phoneVerificationBottomDialogViewModel = this.viewModel;
        long verifiedDirty = dirty & 80;
        // 0 is View.VISIBLE, and it is kept unless the resend LiveData reads false.
        int resendVisibility = 0;
        boolean isVerified;
        int titleColor;
        if (verifiedDirty != 0) {
            // A null verified unboxes to false, which gives the default title colour and a
            // disabled title.
            isVerified = ViewDataBinding.safeUnbox(verified);
            if (verifiedDirty != 0) {
                if (isVerified) {
                    dirty |= 1024;
                } else {
                    dirty |= 512;
                }
            }
            titleColor = ViewDataBinding.getColorFromResource(this.titleText, isVerified ? R.color.verification_title_alert : R.color.verification_title_default);
        } else {
            isVerified = false;
            titleColor = 0;
        }
        String phoneNumber;
        MutableLiveData mutableLiveData3;
        // 107 = 1 + 2 + 8 + 32 + 64 covers all the LiveData bits; the sub-masks 97, 98 and 104
        // each pair one LiveData bit with 32 and 64.
        if ((107 & dirty) != 0) {
            long resendDirty = dirty & 97;
            if (resendDirty != 0) {
                MutableLiveData mutableLiveData2 = phoneVerificationBottomDialogViewModel != null ? phoneVerificationBottomDialogViewModel.getResendEnabled() : null;
                updateLiveDataRegistration(0, mutableLiveData2);
                // A null view model or a null value gives false, which hides the close button and
                // message text.
                boolean booleanValue = ViewDataBinding.safeUnbox(mutableLiveData2 != null ? (Boolean) mutableLiveData2.getValue() : null);
                if (resendDirty != 0) {
                    if (booleanValue) {
                        dirty |= 256;
                    } else {
                        dirty |= 128;
                    }
                }
                if (!booleanValue) {
                    resendVisibility = View.GONE;
                }
            }
            if ((dirty & 98) != 0) {
                MutableLiveData mutableLiveData;
                if (phoneVerificationBottomDialogViewModel != null) {
                    mutableLiveData = phoneVerificationBottomDialogViewModel.getPhoneNumberInput();
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(1, mutableLiveData);
                if (mutableLiveData != null) {
                    phoneNumber = (String) mutableLiveData.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((dirty & 104) != 0) {
                if (phoneVerificationBottomDialogViewModel != null) {
                    mutableLiveData3 = phoneVerificationBottomDialogViewModel.getErrorMessage();
                } else {
                    mutableLiveData3 = null;
                }
                // The error LiveData is registered in slot 3, and its text is read again below
                // when phoneLayout's error is set.
                updateLiveDataRegistration(3, mutableLiveData3);
                if (mutableLiveData3 != null) {
                    String errorText = (String) mutableLiveData3.getValue();
                }
            } else {
                mutableLiveData3 = null;
            }
        } else {
            mutableLiveData3 = null;
            phoneNumber = null;
        }
        if ((98 & dirty) != 0) {
            BaseSource.setText(this.phoneInput, phoneNumber);
        }
        if ((64 & dirty) != 0) {
            // Attached only on a full rebind: verifiedCallback goes in as the second watcher
            // argument, and inputWatcher, which copies edits back to the view model, as the third.
            BaseSource.setTextWatcher(this.phoneInput, this.verifiedCallback, this.inputWatcher);
        }
        if ((97 & dirty) != 0) {
            // The close button and the message text always share one visibility.
            this.closeButton.setVisibility(resendVisibility);
            this.messageText.setVisibility(resendVisibility);
        }
        if ((dirty & 104) != 0) {
            this.phoneLayout.setError(mutableLiveData3 != null ? (CharSequence) mutableLiveData3.getValue() : null);
        }
        if ((80 & dirty) != 0) {
            this.titleText.setEnabled(isVerified);
            this.titleText.setTextColor(titleColor);
        }
        // Runs the include's pending bindings in the same pass, after this binding's own views.
        executeBindingsOn(this.progressInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so a change there alone keeps this binding
        // pending.
        return this.progressInclude.hasPendingBindings();
    }

    /** No variable ids here: the dialog sets viewModel directly. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        // Invalidating the include as well makes its next pass a full rebind too.
        this.progressInclude.invalidateAll();
        requestRebind();
    }

}
