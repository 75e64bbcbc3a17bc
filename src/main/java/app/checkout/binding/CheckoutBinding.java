/*
 * Binds a GiftCardViewModel to a form with amount, phone, name, note and IBAN inputs, their error
 * layouts, a hint row, a status row and an included progress view. Each of the thirteen sources
 * routed by C owns one dirty bit from 0x1 to 0x1000, set when that source reports field 0, and z()
 * raises 0x4000 as the full-rebind bit. t() takes and clears the bits under the lock, re-reads
 * only the view-model values whose masks match, updates only the matching views and finally lets
 * the included view bind. Text edits flow back through afterTextChanged into the view model's
 * change methods.
 */
package app.checkout.binding;

import app.checkout.giftcard.GiftCardViewModel;
import app.common3.ViewBindings;
import app.databinding.listeners.IndexedTextListener;
import app.databinding.listeners.TextChangedAdapter;
import app.dispatch3.IndexedCallback;
import app.ui.binding2.RelativeLayoutBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.common.masked_edittext.MaskedEditText;

import app.compat.K1_2;

public final class CheckoutBinding extends AbstractPaymentTransferBinding implements IndexedTextListener {

    /**
     * The include entry pairs the name progress_view with slot 17, the slot the constructor casts
     * to RelativeLayoutBindingImpl.
     */
    public static final K1_2 sIncludes = new K1_2(50);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Carries id 23 and is handed to the note input on a full rebind, in the position where the
     * other inputs receive null.
     */
    public final IndexedCallback mCallback27 = new IndexedCallback(this, 23);
    /**
     * The -1 start value does not survive construction: the constructor's closing z() call leaves
     * only 0x4000 set.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView mboundView2;
    public final RelativeLayout mboundView3;
    public final AppCompatTextView mboundView4;
    public final RelativeLayout mboundView5;
    /**
     * Text listeners created in the constructor with ids 4, 3, 2 and 1; those ids are the
     * sourceIds afterTextChanged switches on.
     */
    public final TextChangedAdapter mCallback26;
    public final TextChangedAdapter mCallback25;
    public final TextChangedAdapter mCallback24;
    public final TextChangedAdapter mCallback23;

    static {
        String[] includeNames = {"progress_view"};
        sIncludes.V(1, new int[]{17}, includeNames, new int[]{2131558792});
        // Each entry pairs a view id with a slot from 18 to 49; with slots 0 to 17 they make up
        // the 50 slots passed to w1.i.B at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361955, 18);
        sViewsWithIds.put(2131363733, 19);
        sViewsWithIds.put(2131363876, 20);
        sViewsWithIds.put(2131362762, 21);
        sViewsWithIds.put(2131363313, 22);
        sViewsWithIds.put(2131363907, 23);
        sViewsWithIds.put(2131363284, 24);
        sViewsWithIds.put(2131362778, 25);
        sViewsWithIds.put(2131362781, 26);
        sViewsWithIds.put(2131362780, 27);
        sViewsWithIds.put(2131362894, 28);
        sViewsWithIds.put(2131362758, 29);
        sViewsWithIds.put(2131363752, 30);
        sViewsWithIds.put(2131362035, 31);
        sViewsWithIds.put(2131362896, 32);
        sViewsWithIds.put(2131363388, 33);
        sViewsWithIds.put(2131363389, 34);
        sViewsWithIds.put(2131363490, 35);
        sViewsWithIds.put(2131362055, 36);
        sViewsWithIds.put(2131363905, 37);
        sViewsWithIds.put(2131363283, 38);
        sViewsWithIds.put(2131362769, 39);
        sViewsWithIds.put(2131362771, 40);
        sViewsWithIds.put(2131362770, 41);
        sViewsWithIds.put(2131362890, 42);
        sViewsWithIds.put(2131362756, 43);
        sViewsWithIds.put(2131363751, 44);
        sViewsWithIds.put(2131362029, 45);
        sViewsWithIds.put(2131362895, 46);
        sViewsWithIds.put(2131363386, 47);
        sViewsWithIds.put(2131363387, 48);
        sViewsWithIds.put(2131362053, 49);
    }

    public CheckoutBinding(View root) {
        // Maps the root's 50 binding slots once and hands the array to the private constructor,
        // which casts each slot to its view type.
        this(root, w1.i.B(root, 50, sIncludes, sViewsWithIds));
    }

    private CheckoutBinding(View root, Object[] bindings) {
        // The slot indexes picked here must line up with the parameter order of
        // AbstractPaymentTransferBinding's constructor; a swapped index either fails its cast or
        // binds the wrong view.
        super(null, root
                , (MaterialButton) bindings[45]
                , (MaterialButton) bindings[31]
                , (MaterialButton) bindings[49]
                , (MaterialButton) bindings[36]
                , (TextInputEditText) bindings[15]
                , (MaskedEditText) bindings[11]
                , (TextInputEditText) bindings[13]
                , (TextInputEditText) bindings[6]
                , (MaskedEditText) bindings[5]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[41]
                , (AppCompatImageView) bindings[40]
                , (AppCompatImageView) bindings[27]
                , (AppCompatImageView) bindings[26]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[32]
                , (RelativeLayoutBindingImpl) bindings[17]
                , (RelativeLayout) bindings[38]
                , (RelativeLayout) bindings[24]
                , (NestedScrollView) bindings[22]
                , (AppCompatTextView) bindings[48]
                , (AppCompatTextView) bindings[34]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[4]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[3]
                );
        // Bound views carried layout tags used to find their slots; those tags are cleared once
        // the slots are mapped.
        this.amountInput.setTag(null);
        this.phoneInput.setTag(null);
        this.nameInput.setTag(null);
        this.noteInput.setTag(null);
        this.ibanInput.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Four views from slots 16, 2, 7 and 8 that t() updates directly are stored on this class.
        this.mboundView2 = (AppCompatTextView) bindings[16];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[7];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[8];
        this.mboundView5.setTag(null);
        // the included progress view reports its changes to this binding
        w1.i included = this.stateHolder;
        if (included != null) {
            included.j = this;
        }
        this.amountLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.noteLayout.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        H(root);
        // listeners
        mCallback26 = new TextChangedAdapter(this, 4);
        mCallback25 = new TextChangedAdapter(this, 3);
        mCallback24 = new TextChangedAdapter(this, 2);
        mCallback23 = new TextChangedAdapter(this, 1);
        // Runs after every field is assigned, including the callbacks t() installs on a full
        // rebind.
        z();
    }

    @Override
    public final void z() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending field bits; 0x4000 alone still selects
            // every mask in t(), since each of them contains 0x4000.
            mDirtyFlags = 16384L;
        }
        stateHolder.z();
        E();
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            // Pending if this binding has any dirty bit or the included view reports pending work
            // through its own x().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stateHolder.x()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean C(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIbanText((androidx.lifecycle.I_2) object, fieldId);
            case 1 :
                return onChangeViewModelNoteText((androidx.lifecycle.I_2) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneError((androidx.lifecycle.I_2) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneText((androidx.lifecycle.I_2) object, fieldId);
            case 4 :
                return onChangeViewModelAmountText((androidx.lifecycle.I_2) object, fieldId);
            case 5 :
                return onChangeViewModelStatusMessage((androidx.lifecycle.I_2) object, fieldId);
            case 6 :
                return onChangeViewModelNoteError((androidx.lifecycle.I_2) object, fieldId);
            case 7 :
                return onChangeViewModelHintMessage((androidx.lifecycle.I_2) object, fieldId);
            case 8 :
                return onChangeViewModelAmountError((androidx.lifecycle.I_2) object, fieldId);
            case 9 :
                return onChangeViewModelNameError((androidx.lifecycle.I_2) object, fieldId);
            case 10 :
                return onChangeViewModelAmountHint((androidx.lifecycle.I_2) object, fieldId);
            case 11 :
                return onChangeStateHolder((RelativeLayoutBindingImpl) object, fieldId);
            case 12 :
                return onChangeViewModelNameText((androidx.lifecycle.I_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIbanText(androidx.lifecycle.I_2 ibanText, int fieldId) {
        // Only fieldId 0 marks the iban bit 0x1; any other fieldId leaves the flags untouched and
        // reports the change as unhandled. The handlers below follow the same pattern, each with
        // its own bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNoteText(androidx.lifecycle.I_2 noteText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoneError(androidx.lifecycle.I_2 phoneError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoneText(androidx.lifecycle.I_2 phoneText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(androidx.lifecycle.I_2 amountText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessage(androidx.lifecycle.I_2 statusMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNoteError(androidx.lifecycle.I_2 noteError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHintMessage(androidx.lifecycle.I_2 hintMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAmountError(androidx.lifecycle.I_2 amountError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNameError(androidx.lifecycle.I_2 nameError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAmountHint(androidx.lifecycle.I_2 amountHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStateHolder(RelativeLayoutBindingImpl stateHolder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // 0x800 is the included view's bit; the 0x77ff test in t() shows what it
                        // triggers.
                        mDirtyFlags |= 0x800L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNameText(androidx.lifecycle.I_2 nameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // 0x1000 sits above the included view's 0x800, so the name text mask is
                        // 0x7000 rather than following the 0x6xxx pattern.
                        mDirtyFlags |= 0x1000L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void G(androidx.lifecycle.x_2 lifecycleOwner) {
        // The lifecycle owner is passed on to the included view as well, so both bindings use the
        // same owner.
        super.G(lifecycleOwner);
        stateHolder.G(lifecycleOwner);
    }

    @Override
    public final void t() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock; bits set while this pass runs wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GiftCardViewModel viewModel = this.viewModel;
        String nameTextValue;
        String amountHintValue;
        androidx.lifecycle.I_2 noteError;
        boolean messagesVisible;
        androidx.lifecycle.I_2 nameError;
        boolean messagesHidden;
        String phoneTextValue;
        String messagesLabel;
        String ibanTextValue;
        String hintMessageValue;
        String statusMessageValue;
        String amountTextValue;
        String noteTextValue;
        androidx.lifecycle.I_2 phoneError;
        androidx.lifecycle.I_2 amountError;
        // 0x77ff covers bits 0x1 to 0x400 plus 0x1000, 0x2000 and 0x4000, leaving out only 0x800.
        // A change from the included view alone skips this block, matches no setter mask below and
        // reaches only stateHolder.u().
        if ((0x77ffL & dirtyFlags) != 0L) {
            // Each per-field mask is that field's bit plus 0x6000, so a full rebind re-reads every
            // field. Example: an iban text change sets only 0x1, and 0x1 & 0x6001 != 0 re-reads
            // just the iban value.
            if ((dirtyFlags & 0x6001L) != 0L) {
                androidx.lifecycle.I_2 ibanText;
                if (viewModel != null) {
                    ibanText = viewModel.ibanText;
                } else {
                    ibanText = null;
                }
                // Id 0 here is the same local field id that C routes to onChangeViewModelIbanText,
                // tying this holder to bit 0x1; a null view model passes null.
                I(0, ibanText);
                if (ibanText != null) {
                    // The holder's value is read through d() and cast to String; a null holder
                    // yields null text.
                    ibanTextValue = (String) ibanText.d();
                } else {
                    ibanTextValue = null;
                }
            } else {
                ibanTextValue = null;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                androidx.lifecycle.I_2 noteText;
                if (viewModel != null) {
                    noteText = viewModel.noteText;
                } else {
                    noteText = null;
                }
                I(1, noteText);
                if (noteText != null) {
                    noteTextValue = (String) noteText.d();
                } else {
                    noteTextValue = null;
                }
            } else {
                noteTextValue = null;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                // For the error fields the holder object itself, not its value, is what bindError
                // receives at the end of t().
                if (viewModel != null) {
                    phoneError = viewModel.phoneError;
                } else {
                    phoneError = null;
                }
                I(2, phoneError);
                if (phoneError != null) {
                    String phoneErrorValue = (String) phoneError.d();
                }
            } else {
                phoneError = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                androidx.lifecycle.I_2 phoneText;
                if (viewModel != null) {
                    phoneText = viewModel.phoneText;
                } else {
                    phoneText = null;
                }
                I(3, phoneText);
                if (phoneText != null) {
                    phoneTextValue = (String) phoneText.d();
                } else {
                    phoneTextValue = null;
                }
            } else {
                phoneTextValue = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                androidx.lifecycle.I_2 amountText;
                if (viewModel != null) {
                    amountText = viewModel.amountText;
                } else {
                    amountText = null;
                }
                I(4, amountText);
                if (amountText != null) {
                    amountTextValue = (String) amountText.d();
                } else {
                    amountTextValue = null;
                }
            } else {
                amountTextValue = null;
            }
            // Kept in a local because the messagesVisible block below tests it again.
            long statusDirty = dirtyFlags & 0x6020L;
            if (statusDirty != 0L) {
                androidx.lifecycle.I_2 statusMessage;
                if (viewModel != null) {
                    statusMessage = viewModel.statusMessage;
                } else {
                    statusMessage = null;
                }
                I(5, statusMessage);
                if (statusMessage != null) {
                    statusMessageValue = (String) statusMessage.d();
                } else {
                    statusMessageValue = null;
                }
            } else {
                statusMessageValue = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                if (viewModel != null) {
                    noteError = viewModel.noteError;
                } else {
                    noteError = null;
                }
                I(6, noteError);
                if (noteError != null) {
                    String noteErrorValue = (String) noteError.d();
                }
            } else {
                noteError = null;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                androidx.lifecycle.I_2 hintMessage;
                if (viewModel != null) {
                    hintMessage = viewModel.hintMessage;
                } else {
                    hintMessage = null;
                }
                I(7, hintMessage);
                if (hintMessage != null) {
                    hintMessageValue = (String) hintMessage.d();
                } else {
                    hintMessageValue = null;
                }
            } else {
                hintMessageValue = null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                if (viewModel != null) {
                    amountError = viewModel.amountError;
                } else {
                    amountError = null;
                }
                I(8, amountError);
                if (amountError != null) {
                    String amountErrorValue = (String) amountError.d();
                }
            } else {
                amountError = null;
            }
            // messagesVisible is a plain boolean on the view model with no local field id, so it
            // is re-read only when status (0x20), hint (0x80) or 0x6000 bits are dirty; a null
            // view model counts as not visible.
            if ((0x60a0L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    messagesVisible = viewModel.messagesVisible;
                } else {
                    messagesVisible = false;
                }
                // bits above 0x8000 record which branch of messagesVisible was taken
                if (statusDirty != 0L) {
                    // Example: a status change with messagesVisible true sets 0x10000, which later
                    // lets statusPresent be true; with it false 0x8000 is set instead and the
                    // status row stays hidden.
                    if (messagesVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6080L) != 0L) {
                    if (messagesVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x6000L) != 0L) {
                    // 1048576 and 524288 are 0x100000 and 0x80000, the label's pair of branch
                    // bits.
                    dirtyFlags |= messagesVisible ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x6000L) != 0L) {
                    // The label is one of two string resources picked by messagesVisible, read
                    // through mboundView2's resources; messagesHidden is its inverse.
                    messagesLabel = mboundView2.getResources().getString(messagesVisible ? 2131952988 : 2131952989);
                    messagesHidden = !messagesVisible;
                } else {
                    messagesLabel = null;
                    messagesHidden = false;
                }
            } else {
                messagesVisible = false;
                messagesLabel = null;
                messagesHidden = false;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                if (viewModel != null) {
                    nameError = viewModel.nameError;
                } else {
                    nameError = null;
                }
                I(9, nameError);
                if (nameError != null) {
                    String nameErrorValue = (String) nameError.d();
                }
            } else {
                nameError = null;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                androidx.lifecycle.I_2 amountHint;
                if (viewModel != null) {
                    amountHint = viewModel.amountHint;
                } else {
                    amountHint = null;
                }
                I(10, amountHint);
                if (amountHint != null) {
                    amountHintValue = (String) amountHint.d();
                } else {
                    amountHintValue = null;
                }
            } else {
                amountHintValue = null;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                androidx.lifecycle.I_2 nameText;
                if (viewModel != null) {
                    nameText = viewModel.nameText;
                } else {
                    nameText = null;
                }
                I(12, nameText);
                if (nameText != null) {
                    nameTextValue = (String) nameText.d();
                } else {
                    nameTextValue = null;
                }
            } else {
                nameTextValue = null;
            }
        } else {
            nameTextValue = null;
            messagesVisible = false;
            amountHintValue = null;
            amountError = null;
            messagesLabel = null;
            ibanTextValue = null;
            phoneError = null;
            noteTextValue = null;
            phoneTextValue = null;
            amountTextValue = null;
            messagesHidden = false;
            statusMessageValue = null;
            hintMessageValue = null;
            noteError = null;
            nameError = null;
        }
        // Example: with the hint dirty and messagesVisible true, 0x40000 is set, so a non-null
        // hint makes hintPresent true; with messagesVisible false 0x40000 stays clear and
        // hintPresent is false even for a non-null hint.
        boolean hintPresent = (dirtyFlags & 0x40000L) != 0L && hintMessageValue != null;
        boolean statusPresent = (dirtyFlags & 0x10000L) != 0L && statusMessageValue != null;
        long statusDirty = dirtyFlags & 0x6020L;
        boolean showStatus;
        // showStatus is true only when the status is dirty, messagesVisible is true and the status
        // text is non-null; showHint below follows the same rule for the hint.
        if (statusDirty != 0L) {
            showStatus = !messagesVisible ? false : statusPresent;
        } else {
            showStatus = false;
        }
        long hintDirty = dirtyFlags & 0x6080L;
        boolean showHint = hintDirty != 0L ? !messagesVisible ? false : hintPresent : false;
        // Each setter runs only when its field's mask matches, so an untouched view keeps whatever
        // it last showed.
        if ((dirtyFlags & 0x6400L) != 0L) {
            this.amountInput.setHint(amountHintValue);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            C3.e_2.r(this.amountInput, amountTextValue);
        }
        // Listeners are installed only on a full rebind (0x4000), not on every field change; the
        // note input gets null where the others get an adapter, and mCallback27 in the last
        // position.
        if ((0x4000L & dirtyFlags) != 0L) {
            C3.e_2.s(this.amountInput, mCallback26, null);
            C3.e_2.s(this.phoneInput, mCallback24, null);
            C3.e_2.s(this.nameInput, mCallback25, null);
            C3.e_2.s(this.noteInput, null, mCallback27);
            C3.e_2.s(this.ibanInput, mCallback23, null);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            C3.e_2.r(this.phoneInput, phoneTextValue);
        }
        if ((0x7000L & dirtyFlags) != 0L) {
            C3.e_2.r(this.nameInput, nameTextValue);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            C3.e_2.r(this.noteInput, noteTextValue);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            C3.e_2.r(this.ibanInput, ibanTextValue);
        }
        // mboundView2 and mboundView4 get messagesHidden, the opposite condition of the hint and
        // status rows below, which need messagesVisible.
        if ((dirtyFlags & 0x6000L) != 0L) {
            ViewBindings.setVisible(this.mboundView2, messagesHidden);
            C3.e_2.r(this.mboundView2, messagesLabel);
            ViewBindings.setVisible(this.mboundView4, messagesHidden);
        }
        // The hint text is written whether or not its row is visible.
        if (hintDirty != 0L) {
            ViewBindings.setVisible(this.mboundView3, showHint);
            C3.e_2.r(this.hintText, hintMessageValue);
        }
        if (statusDirty != 0L) {
            ViewBindings.setVisible(this.mboundView5, showStatus);
            C3.e_2.r(this.statusText, statusMessageValue);
        }
        // A null view model leaves each error holder null, and that null is what bindError
        // receives.
        if ((dirtyFlags & 0x6100L) != 0L) {
            ViewBindings.bindError(this.amountLayout, amountError);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            ViewBindings.bindError(this.phoneLayout, phoneError);
        }
        if ((0x6200L & dirtyFlags) != 0L) {
            ViewBindings.bindError(this.nameLayout, nameError);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            ViewBindings.bindError(this.noteLayout, noteError);
        }
        // The included progress view binds last, on every pass, including passes where none of
        // this binding's own bits matched.
        stateHolder.u();
    }

    @Override
    public final void afterTextChanged(int sourceId, CharSequence text) {
        // Source ids 1 to 4 come from the TextChangedAdapter fields and any other id is ignored;
        // with no view model set, the edit is dropped.
        switch (sourceId) {
            case 1: {
                GiftCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onIbanChanged(text);
                }
                break;
            }
            case 2: {
                GiftCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPhoneChanged(text);
                }
                break;
            }
            case 3: {
                GiftCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNameChanged(text);
                }
                break;
            }
            case 4: {
                GiftCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAmountChanged(text);
                }
                break;
            }
        }
    }
}
