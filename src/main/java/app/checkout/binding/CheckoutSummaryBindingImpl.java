/*
 * Keeps the checkout summary views in step with seven LiveData values of a MobilePaymentViewModel.
 * Each value is registered under a local field id. A change report reaches onFieldChange, which
 * sets that value's dirty bit, and the next executeBindings() pass reads and writes only the
 * values whose bits are set. invalidateAll() sets the full-pass bit, so everything is reread and
 * the checkbox listener is attached. The included loading binding is invalidated, checked, given
 * the lifecycle owner and refreshed together with this one.
 */
package app.checkout.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.common3.PriceBindings;
import app.ui.text.BaseSource;
import app.ui.binding2.RelativeLayoutBinding;
import android.widget.CompoundButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.base.MobilePaymentViewModel;

import com.google.android.material.button.MaterialButton;
import com.velvevex.repository.model.entities.PriceEntity;

import java.util.List;

/**
 * Dirty bits in order: 0x1 retryEnabled, 0x2 summaries, 0x4 loadingBinding, 0x8 progressVisible,
 * 0x10 threeDPending, 0x20 price, 0x40 isLoading, 0x80 infoText, 0x200 the full pass set by invalidateAll().
 * 0x100 appears in every mask, so it alone refreshes every value.
 */
public final class CheckoutSummaryBindingImpl extends CheckoutSummaryBinding  {

  /**
   * 21 slots cover indices 0 to 20, and the same 21 goes to mapBindings in the constructor. Index 8 is
   * the included progress_translucent_view, and 9 to 20 are the ids listed below.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0,
                new String[] {"progress_translucent_view"},
                new int[] {8},
                new int[] {app.R.layout.progress_translucent_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.divider, 9);
    sViewsWithIds.put(app.R.id.scrollView, 10);
    sViewsWithIds.put(app.R.id.primaryLayout, 11);
    sViewsWithIds.put(app.R.id.first_multiline_recycler, 12);
    sViewsWithIds.put(app.R.id.second_multiline_recycler, 13);
    sViewsWithIds.put(app.R.id.labels_layout, 14);
    sViewsWithIds.put(app.R.id.multi_recycler, 15);
    sViewsWithIds.put(app.R.id.invoiceInfoRecycler, 16);
    sViewsWithIds.put(app.R.id.tooltipLayout, 17);
    sViewsWithIds.put(app.R.id.tooltipTitleText, 18);
    sViewsWithIds.put(app.R.id.labels_recycler, 19);
    sViewsWithIds.put(app.R.id.actionLayout, 20);
  }
  /**
   * The field suffixes do not follow the slots: the constructor takes mboundView4 from slot 3 and
   * mboundView6 from slot 7.
   */
  public final AppCompatTextView mboundView1;
  public final LinearLayout mboundView4;
  public final AppCompatTextView mboundView5;
  public final AppCompatTextView mboundView6;
  public final CompoundButton.OnCheckedChangeListener mCallback14;

  /**
   * Every bit is set until the constructor's call to invalidateAll() replaces this with 0x200.
   */
  public long mDirtyFlags = -1L;

  public CheckoutSummaryBindingImpl(View view) {
    // mapBindings fills the 21 slots from the inflated view using sIncludes and sViewsWithIds. The
    // private constructor then casts each slot to its view type.
    this(view, ViewDataBinding.mapBindings(null, view, 21, sIncludes, sViewsWithIds));
  }
  private CheckoutSummaryBindingImpl(View view, Object[] bindings) {
    super(null, view
      , (AppCompatCheckBox) bindings[4]
      , (CardView) bindings[2]
      , (RecyclerView) bindings[16]
      , (FrameLayout) bindings[6]
      , (LinearLayout) bindings[20]
      , (RecyclerView) bindings[13]
      , (RecyclerView) bindings[15]
      , (RelativeLayout) bindings[19]
      , (NestedScrollView) bindings[10]
      , (MaterialButton) bindings[12]
      , (View) bindings[18]
      , (RelativeLayoutBinding) bindings[8]
      );
    // Each view that mapBindings located by its tag has that tag cleared once the view is held in
    // a field.
    this.selectCheckBox.setTag(null);
    this.cardView.setTag(null);
    this.clickableContainer.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[3];
    this.mboundView4.setTag(null);
    this.mboundView5 = (AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (AppCompatTextView) bindings[7];
    this.mboundView6.setTag(null);
    // register this binding as the container of the included layout
    setContainedBinding(this.loadingBinding);
    // Attached to selectCheckBox only on a pass with bit 0x200 set (see executeBindings()).
    // The box's state goes to the view model's threeDPending, the page's agreement.
    mCallback14 = (button, checked) -> {
      // threeDPending is looked up on the view model at tap time, so a view model assigned later
      // still receives the box's state.
      if (mViewState != null) mViewState.getThreeDPending().setValue(checked);
    };
    // invalidateAll() must come after every field is assigned, because its body calls loadingBinding.invalidateAll().
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x200 alone matches every mask in executeBindings(), so every view is written on the next pass.
        mDirtyFlags = 512L;
    }
    // Invalidating the included binding as well keeps its views in the same full refresh, and
    // requestRebind() then schedules the pass.
    loadingBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any dirty bit or the included loading binding reports
   * pending work.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewStateRetryEnabled((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewStateSummaries((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeLoadingBinding((RelativeLayoutBinding) object, fieldId);
        case 3 :
            return onChangeViewStateProgressVisible((MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewStateThreeDPending((MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewStatePrice((MutableLiveData) object, fieldId);
        case 6 :
            return onChangeViewStateIsLoading((MutableLiveData) object, fieldId);
        case 7 :
            return onChangeViewStateInfoText((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewStateRetryEnabled(MutableLiveData ViewStateRetryEnabled, int fieldId) {
    // fieldId 0 is the whole-value change that a registered LiveData reports. Any other id is
    // ignored and returns false, so no rebind is requested for it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateSummaries(MutableLiveData ViewStateSummaries, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingBinding(RelativeLayoutBinding LoadingBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateProgressVisible(MutableLiveData ViewStateProgressVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateThreeDPending(MutableLiveData ViewStateThreeDPending, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStatePrice(MutableLiveData ViewStatePrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateIsLoading(MutableLiveData ViewStateIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateInfoText(MutableLiveData ViewStateInfoText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock. A change reported during the pass sets a
    // fresh bit and is kept for the following pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MobilePaymentViewModel viewState = mViewState;
    boolean viewStateRetryEnabledGetValue;
    boolean viewStateSummariesNotNull;
    PriceEntity viewStatePriceGetValue;
    boolean viewStateIsLoadingGetValue;
    String viewStateProgressVisibleGetValue;
    boolean viewStateThreeDPendingGetValue;
    Spannable viewStateInfoTextGetValue;
    int viewStateIsLoadingVisibility;

    // 0x3fb is every bit except 0x4. A change reported only by the included binding skips all
    // value reads, yet executeBindingsOn(loadingBinding) at the end still runs.
    if ((dirtyFlags & 0x3fbL) != 0) {
        // Each block below reads one LiveData only when its own bit or a full-pass bit is set, and
        // registers it again so that the LiveData of a newly assigned view model is observed. With
        // a null view model, the LiveData is null, registration is given null, and the value falls
        // back to false or null.
        if ((dirtyFlags & 0x301L) != 0) {
            MutableLiveData viewStateRetryEnabled;
            if (viewState != null) {
                viewStateRetryEnabled = viewState.getRetryEnabled();
            } else {
                viewStateRetryEnabled = null;
            }
            // Each id passed here must match its case in onFieldChange: 0 retryEnabled, 1 summaries, 3
            // progressVisible, 4 threeDPending, 5 price, 6 isLoading, 7 infoText.
            updateLiveDataRegistration(0, viewStateRetryEnabled);
            // safeUnbox turns a null Boolean into false. For example, an unset retryEnabled leaves
            // clickableContainer neither clickable nor focusable.
            viewStateRetryEnabledGetValue = ViewDataBinding.safeUnbox(viewStateRetryEnabled != null ? (Boolean) viewStateRetryEnabled.getValue() : null);
        } else {
            viewStateRetryEnabledGetValue = false;
        }
        // Only whether the summaries list is non-null is used, not its contents.
        if ((dirtyFlags & 0x302L) != 0) {
            MutableLiveData viewStateSummaries;
            if (viewState != null) {
                viewStateSummaries = viewState.get_orderSummary();
            } else {
                viewStateSummaries = null;
            }
            // True only when the LiveData exists and holds a non-null list. An empty list still
            // counts as present, so mboundView4 gets true.
            viewStateSummariesNotNull = true;
            updateLiveDataRegistration(1, viewStateSummaries);
            if ((viewStateSummaries != null ? (List) viewStateSummaries.getValue() : null) == null) {
                viewStateSummariesNotNull = false;
            }
        } else {
            viewStateSummariesNotNull = false;
        }
        if ((dirtyFlags & 0x308L) != 0) {
            MutableLiveData viewStateProgressVisible;
            if (viewState != null) {
                viewStateProgressVisible = viewState.getProgressVisible();
            } else {
                viewStateProgressVisible = null;
            }
            // Registration id 3 skips 2, which onFieldChange gives to the included loading
            // binding.
            updateLiveDataRegistration(3, viewStateProgressVisible);
            if (viewStateProgressVisible != null) {
                // The value is read as a String and becomes the text of mboundView1.
                viewStateProgressVisibleGetValue = (String) viewStateProgressVisible.getValue();
            } else {
                viewStateProgressVisibleGetValue = null;
            }
        } else {
            viewStateProgressVisibleGetValue = null;
        }
        // threeDPending is both shown by selectCheckBox and written from it, which makes it the
        // one two-way value here.
        if ((dirtyFlags & 0x310L) != 0) {
            MutableLiveData viewStateThreeDPending;
            if (viewState != null) {
                viewStateThreeDPending = viewState.getThreeDPending();
            } else {
                viewStateThreeDPending = null;
            }
            updateLiveDataRegistration(4, viewStateThreeDPending);
            viewStateThreeDPendingGetValue = ViewDataBinding.safeUnbox(viewStateThreeDPending != null ? (Boolean) viewStateThreeDPending.getValue() : null);
        } else {
            viewStateThreeDPendingGetValue = false;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            MutableLiveData viewStatePrice;
            if (viewState != null) {
                viewStatePrice = viewState.get_totalPayment();
            } else {
                viewStatePrice = null;
            }
            updateLiveDataRegistration(5, viewStatePrice);
            if (viewStatePrice != null) {
                viewStatePriceGetValue = (PriceEntity) viewStatePrice.getValue();
            } else {
                viewStatePriceGetValue = null;
            }
        } else {
            viewStatePriceGetValue = null;
        }
        long isLoadingFlags = dirtyFlags & 0x340L;
        if (isLoadingFlags != 0) {
            MutableLiveData viewStateIsLoading;
            if (viewState != null) {
                viewStateIsLoading = viewState.isLoading();
            } else {
                viewStateIsLoading = null;
            }
            updateLiveDataRegistration(6, viewStateIsLoading);
            // A null value unboxes to false, so cardView is then set GONE.
            viewStateIsLoadingGetValue = ViewDataBinding.safeUnbox(viewStateIsLoading != null ? (Boolean) viewStateIsLoading.getValue() : null);
            if (isLoadingFlags != 0) {
                dirtyFlags |= viewStateIsLoadingGetValue ? 2048L : 1024L;
            }
            if (viewStateIsLoadingGetValue) {
                viewStateIsLoadingVisibility = View.VISIBLE;
            } else {
                viewStateIsLoadingVisibility = View.GONE;
            }
        } else {
            viewStateIsLoadingGetValue = false;
            viewStateIsLoadingVisibility = 0;
        }
        if ((dirtyFlags & 0x380L) != 0) {
            MutableLiveData viewStateInfoText;
            if (viewState != null) {
                viewStateInfoText = viewState.get_fContext();
            } else {
                viewStateInfoText = null;
            }
            updateLiveDataRegistration(7, viewStateInfoText);
            if (viewStateInfoText != null) {
                // The info text is kept as a Spannable and written into mboundView5.
                viewStateInfoTextGetValue = (Spannable) viewStateInfoText.getValue();
            } else {
                viewStateInfoTextGetValue = null;
            }
        } else {
            viewStateInfoTextGetValue = null;
        }
    } else {
        // When only bit 0x4 is set, every value keeps its default. No view write below fires
        // either, because each write mask excludes 0x4.
        viewStateIsLoadingVisibility = 0;
        viewStateRetryEnabledGetValue = false;
        viewStateThreeDPendingGetValue = false;
        viewStateSummariesNotNull = false;
        viewStateIsLoadingGetValue = false;
        viewStateProgressVisibleGetValue = null;
        viewStateInfoTextGetValue = null;
        viewStatePriceGetValue = null;
    }
    if ((dirtyFlags & 0x310L) != 0) {
        // CompoundButton.setChecked notifies listeners only when the state changes, so writing
        // back the value mCallback14 just stored does not set threeDPending again.
        this.selectCheckBox.setChecked(viewStateThreeDPendingGetValue);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        // The null third argument means the box carries no inverse-binding listener. The one-way
        // write in mCallback14 carries the state back instead.
        CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, mCallback14, null);
    }
    if ((dirtyFlags & 0x340L) != 0) {
        // cardView receives both a boolean through PriceBindings.setVisible and an explicit
        // VISIBLE or GONE, and both come from isLoading. Example: isLoading true gives true and
        // VISIBLE.
        PriceBindings.setVisible(this.cardView, viewStateIsLoadingGetValue);
        this.cardView.setVisibility(viewStateIsLoadingVisibility);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        // retryEnabled drives clickable and focusable together.
        this.clickableContainer.setClickable(viewStateRetryEnabledGetValue);
        this.clickableContainer.setFocusable(viewStateRetryEnabledGetValue);
    }
    if ((dirtyFlags & 0x308L) != 0) {
        BaseSource.setText(this.mboundView1, viewStateProgressVisibleGetValue);
    }
    if ((dirtyFlags & 0x302L) != 0) {
        PriceBindings.setVisible(this.mboundView4, viewStateSummariesNotNull);
    }
    if ((dirtyFlags & 0x380L) != 0) {
        BaseSource.setText(this.mboundView5, viewStateInfoTextGetValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {
        // The total payment price, which may be null, goes to PriceBindings.setFormattedPrice for
        // mboundView6.
        PriceBindings.setFormattedPrice(this.mboundView6, viewStatePriceGetValue);
    }
    // Runs on every pass, even one that changed only bit 0x4, so the included loading binding
    // refreshes with this one.
    executeBindingsOn(loadingBinding);
  }
}
