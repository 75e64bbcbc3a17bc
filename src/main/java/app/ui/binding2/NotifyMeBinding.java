/*
 * Binds the notify-me dialog to a NotifyMeViewModel. The e-mail field shows and edits the view
 * model's e-mail LiveData, a click on the top card calls notifyMe, and the container's visibility
 * depends on whether the token info already has an e-mail address. onFieldChange turns LiveData
 * changes into dirty bits and invalidateAll sets the full-rebind bit. executeBindings then reads
 * the view model, re-registers the observed LiveData and updates only the views whose mask meets
 * the dirty bits. The listeners are attached only on a full rebind, which the constructor triggers
 * through invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import app.ui.text.BaseSource;

import listener.OnClickCallback;

import com.velvevex.common.dialog.notifyme.NotifyMeViewModel;
import com.velvevex.ui.ListenerEditText;

import androidx.databinding.ViewDataBinding;

import ui.message.OnClickHandler;

/**
 * Dirty bits are 1 for an errorMessage change, 2 for an emailAddress change and 8 for a full rebind.
 * Each mask also includes bit 8, so a full rebind refreshes every target; for example 13 = 1 + 4 +
 * 8 drives the focus binding.
 */
public final class NotifyMeBinding extends NotifyMeBaseBinding implements OnClickHandler {

    public final NotifyMeFieldListener callback;

    public final OnClickCallback notifyMeCallbacks;

    public static final SparseIntArray idToIndex;

    public long dirtyFlags;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.scrollView, 4);
        sparseIntArray.put(R.id.progress_bar, 5);
        sparseIntArray.put(R.id.relativeLayout, 6);
        sparseIntArray.put(R.id.notifyMeDivider, 7);
        sparseIntArray.put(R.id.dialog_icon_view, 8);
        sparseIntArray.put(R.id.rootLayout, 9);
    }

    public NotifyMeBinding(View view) {
        // mapBindings fills ten slots: views found by id go to slots 4 to 9 through idToIndex, and
        // the cards, the input and the container come from slots 0 to 3.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, idToIndex));
    }

    private NotifyMeBinding(View view, Object[] views) {
        super(null, view, (ImageView) views[8], (CardView) views[2], (CardView) views[0], (ListenerEditText) views[1], (View) views[7], (LinearLayout) views[3], (ProgressBar) views[5], (RelativeLayout) views[6], (RelativeLayout) views[9], (NestedScrollView) views[4]);
        // The field listener is built around this binding and given to the e-mail input as its
        // text watcher during a full rebind.
        this.callback = new NotifyMeFieldListener(this);
        // invalidateAll below overwrites this with 8.
        this.dirtyFlags = -1L;
        this.topCard.setTag(null);
        this.bottomCard.setTag(null);
        this.input.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the click listener already exists when executeBindings
        // attaches it to the top card.
        this.notifyMeCallbacks = new OnClickCallback(this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object object, int changeKind) {
        boolean changed;
        // Field ids follow the updateLiveDataRegistration slots: 0 is errorMessage and 1 is
        // emailAddress. Only change kind 0 marks the binding dirty, and returning true asks for a
        // rebind.
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData<?> i_22 = (androidx.lifecycle.MutableLiveData<?>) object;
            if (changeKind != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
                changed = true;
            }
            return changed;
        } else {
            androidx.lifecycle.MutableLiveData<?> i_23 = (androidx.lifecycle.MutableLiveData<?>) object;
            if (changeKind != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
            return changed;
        }

    }

    @Override
    public final void onClick(int i) {
        // A click before a view model is assigned does nothing, and the click id is ignored.
        NotifyMeViewModel notifyMeViewModel = this.viewModel;
        if (notifyMeViewModel != null) {
            notifyMeViewModel.notifyMe();

        }
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        String emailAddress;
        String errorMessage;
        int i;
        androidx.lifecycle.MutableLiveData<String> mutableLiveData;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotifyMeViewModel notifyMeViewModel = this.viewModel;
        emailAddress = null;
        // 15 = 1 + 2 + 4 + 8 covers every input bit; a pass with none of them set skips reading
        // the view model and leaves every value null or 0.
        if ((dirty & 15) != 0) {
            long visibilityDirty = dirty & 12;
            if (visibilityDirty != 0) {
                // The token info is read fresh on each pass where bit 4 or 8 is set (mask 12). It
                // is not registered for observation, so a later change to it shows only after
                // another such pass.
                if (notifyMeViewModel != null && notifyMeViewModel.getTokenInfoWrapper().getEmailAddress() != null) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (visibilityDirty != 0) {
                    if (i != 0) {
                        dirty |= 32;
                    } else {
                        dirty |= 16;
                    }
                }
                // The container is hidden once an e-mail address is known.
                if (i != 0) {
                    i = View.GONE;
                } else {
                    i = View.VISIBLE;
                }
            } else {
                // When the visibility bits are clean, i stays 0, but the container is left alone
                // because the same mask 12 guards setVisibility.
                i = 0;
            }
            if ((dirty & 13) != 0) {
                if (notifyMeViewModel != null) {
                    mutableLiveData = notifyMeViewModel.getErrorMessage();
                } else {
                    mutableLiveData = null;
                }
                // Registering slot 0 on every read keeps observation on the view model's current
                // errorMessage LiveData; with no view model, null is passed and the old
                // observation ends.
                updateLiveDataRegistration(0, mutableLiveData);
                if (mutableLiveData != null) {
                    errorMessage = mutableLiveData.getValue();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
                mutableLiveData = null;
            }
            if ((dirty & 14) != 0) {
                // Slot 1 follows the e-mail LiveData the same way; with no view model,
                // emailAddress stays null and the input receives null on this pass.
                androidx.lifecycle.MutableLiveData<String> mutableLiveData2 = notifyMeViewModel != null ? notifyMeViewModel.getEmailAddress() : null;
                updateLiveDataRegistration(1, mutableLiveData2);
                if (mutableLiveData2 != null) {
                    emailAddress = mutableLiveData2.getValue();
                }
            }
        } else {
            errorMessage = null;
            emailAddress = null;
            i = 0;
            mutableLiveData = null;
        }
        if ((8 & dirty) != 0) {
            this.topCard.setOnClickListener(this.notifyMeCallbacks);
            // The text watcher and click listener are attached only on a full rebind (bit 8), not
            // on each value change.
            BaseSource.setTextWatcher(this.input, null, this.callback);
        }
        if ((14 & dirty) != 0) {
            // An e-mail change or a full rebind pushes the LiveData value into the input. For
            // example, dirty = 2 gives 2 & 14 = 2, while an error-message change alone (dirty = 1)
            // leaves the input untouched.
            BaseSource.setText(this.input, emailAddress);
        }
        if ((13 & dirty) != 0) {
            // Receives the LiveData itself rather than its value, together with the scroll view.
            // Kept out: ViewBindings.bindFocusScroll is declared nowhere (not in app/common3/ViewBindings.kt either), and this call doesn't say what it does (README): ViewBindings.bindFocusScroll(this.input, mutableLiveData, this.scrollView);
        }
        if ((dirty & 12) != 0) {
            this.container.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

}
