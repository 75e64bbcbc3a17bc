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

import app.common3.ViewBindings;
import app.ui.binding2.RelativeLayoutBinding;
import app.dispatch3.DispatchHolder;
import app.base.MobilePaymentViewModel;

import com.google.android.material.button.MaterialButton;
import com.velvevex.repository.model.entities.PriceEntity;

import java.util.List;

import app.compat.K1_2;

/**
 * Dirty bits in order: 0x1 retryEnabled, 0x2 summaries, 0x4 loadingBinding, 0x8 progressVisible,
 * 0x10 threeDPending, 0x20 price, 0x40 isLoading, 0x80 infoText, 0x200 the full pass set by z().
 * 0x100 appears in every mask, so it alone refreshes every value.
 */
public final class CheckoutSummaryBindingImpl extends CheckoutSummaryBinding  {

  /**
   * 21 slots cover indices 0 to 20, and the same 21 goes to w1.i.B in the constructor. Index 8 is
   * the included progress_translucent_view, and 9 to 20 are the ids listed below.
   */
  public static final K1_2 sIncludes = new K1_2(21);
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.V(0,
                new int[] {8},
                new String[] {"progress_translucent_view"},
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
  public final AppCompatTextView mboundView1;
  public final LinearLayout mboundView4;
  public final AppCompatTextView mboundView5;
  public final AppCompatTextView mboundView6;
  public final DispatchHolder mCallback14;

  /**
   * Every bit is set until the constructor's call to z() replaces this with 0x200.
   */
  public long mDirtyFlags = -1L;

  public CheckoutSummaryBindingImpl(View view) {
    this(view, w1.i.B(view, 21, sIncludes, sViewsWithIds));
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
    w1.i loading = this.loadingBinding;
    if (loading != null) {
      loading.j = this;
    }
    // Attached to selectCheckBox only on a pass with bit 0x200 set (see t()).
    mCallback14 = new DispatchHolder(this, 19);
    // z() must come after every field is assigned, because its body calls loadingBinding.z().
    H(view);
    z();
  }

  @Override
  public final void z() {
    synchronized(this) {
        // 0x200 alone matches every mask in t(), so every view is written on the next pass.
        mDirtyFlags = 512L;
    }
    loadingBinding.z();
    E();
  }

  @Override
  public final boolean x() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingBinding.x()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean C(int localFieldId, int fieldId, Object object) {
    // Ids 0 to 7 each map to one bit, 0x1 through 0x80 in order. Any other id, or a fieldId other
    // than 0, returns false without setting a bit.
    switch (localFieldId) {
        case 0 :
            return onChangeViewStateRetryEnabled((androidx.lifecycle.I_2) object, fieldId);
        case 1 :
            return onChangeViewStateSummaries((androidx.lifecycle.I_2) object, fieldId);
        case 2 :
            return onChangeLoadingBinding((RelativeLayoutBinding) object, fieldId);
        case 3 :
            return onChangeViewStateProgressVisible((androidx.lifecycle.I_2) object, fieldId);
        case 4 :
            return onChangeViewStateThreeDPending((androidx.lifecycle.I_2) object, fieldId);
        case 5 :
            return onChangeViewStatePrice((androidx.lifecycle.I_2) object, fieldId);
        case 6 :
            return onChangeViewStateIsLoading((androidx.lifecycle.I_2) object, fieldId);
        case 7 :
            return onChangeViewStateInfoText((androidx.lifecycle.I_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewStateRetryEnabled(androidx.lifecycle.I_2 ViewStateRetryEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateSummaries(androidx.lifecycle.I_2 ViewStateSummaries, int fieldId) {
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
  private boolean onChangeViewStateProgressVisible(androidx.lifecycle.I_2 ViewStateProgressVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateThreeDPending(androidx.lifecycle.I_2 ViewStateThreeDPending, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStatePrice(androidx.lifecycle.I_2 ViewStatePrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateIsLoading(androidx.lifecycle.I_2 ViewStateIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewStateInfoText(androidx.lifecycle.I_2 ViewStateInfoText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void G(androidx.lifecycle.x_2 lifecycleOwner) {
    // The lifecycle owner is passed to the included binding as well.
    super.G(lifecycleOwner);
    loadingBinding.G(lifecycleOwner);
  }

  @Override
  public final void t() {
    long dirtyFlags;
    // Flags are read and cleared under the lock and the rest runs outside it. A bit set by an
    // onChange method during this pass is kept for the next pass.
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
    // value reads, yet loadingBinding.u() at the end still runs.
    if ((dirtyFlags & 0x3fbL) != 0) {
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.lifecycle.I_2 viewStateRetryEnabled;
            if (viewState != null) {
                viewStateRetryEnabled = viewState.retryEnabled;
            } else {
                viewStateRetryEnabled = null;
            }
            // Each id passed here must match its case in C: 0 retryEnabled, 1 summaries, 3
            // progressVisible, 4 threeDPending, 5 price, 6 isLoading, 7 infoText.
            I(0, viewStateRetryEnabled);
            viewStateRetryEnabledGetValue = w1.i.F(viewStateRetryEnabled != null ? (Boolean) viewStateRetryEnabled.d() : null);
        } else {
            viewStateRetryEnabledGetValue = false;
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.lifecycle.I_2 viewStateSummaries;
            if (viewState != null) {
                viewStateSummaries = viewState.summaries;
            } else {
                viewStateSummaries = null;
            }
            // An empty list still counts as not null. Only a null viewState, holder or value hides
            // mboundView4.
            viewStateSummariesNotNull = true;
            I(1, viewStateSummaries);
            if ((viewStateSummaries != null ? (List) viewStateSummaries.d() : null) == null) {
                viewStateSummariesNotNull = false;
            }
        } else {
            viewStateSummariesNotNull = false;
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.lifecycle.I_2 viewStateProgressVisible;
            if (viewState != null) {
                viewStateProgressVisible = viewState.progressVisible;
            } else {
                viewStateProgressVisible = null;
            }
            I(3, viewStateProgressVisible);
            if (viewStateProgressVisible != null) {
                viewStateProgressVisibleGetValue = (String) viewStateProgressVisible.d();
            } else {
                viewStateProgressVisibleGetValue = null;
            }
        } else {
            viewStateProgressVisibleGetValue = null;
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.lifecycle.I_2 viewStateThreeDPending;
            if (viewState != null) {
                viewStateThreeDPending = viewState.threeDPending;
            } else {
                viewStateThreeDPending = null;
            }
            I(4, viewStateThreeDPending);
            viewStateThreeDPendingGetValue = w1.i.F(viewStateThreeDPending != null ? (Boolean) viewStateThreeDPending.d() : null);
        } else {
            viewStateThreeDPendingGetValue = false;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.lifecycle.I_2 viewStatePrice;
            if (viewState != null) {
                viewStatePrice = viewState.price;
            } else {
                viewStatePrice = null;
            }
            I(5, viewStatePrice);
            if (viewStatePrice != null) {
                viewStatePriceGetValue = (PriceEntity) viewStatePrice.d();
            } else {
                viewStatePriceGetValue = null;
            }
        } else {
            viewStatePriceGetValue = null;
        }
        long isLoadingFlags = dirtyFlags & 0x340L;
        if (isLoadingFlags != 0) {
            androidx.lifecycle.I_2 viewStateIsLoading;
            if (viewState != null) {
                viewStateIsLoading = viewState.isLoading;
            } else {
                viewStateIsLoading = null;
            }
            I(6, viewStateIsLoading);
            viewStateIsLoadingGetValue = w1.i.F(viewStateIsLoading != null ? (Boolean) viewStateIsLoading.d() : null);
            if (isLoadingFlags != 0) {
                dirtyFlags |= viewStateIsLoadingGetValue ? 2048L : 1024L;
            }
            // true gives VISIBLE and false gives GONE. When the mask is clear the value stays 0,
            // but it is not written, since the write below uses the same mask.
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
            androidx.lifecycle.I_2 viewStateInfoText;
            if (viewState != null) {
                viewStateInfoText = viewState.infoText;
            } else {
                viewStateInfoText = null;
            }
            I(7, viewStateInfoText);
            if (viewStateInfoText != null) {
                viewStateInfoTextGetValue = (Spannable) viewStateInfoText.d();
            } else {
                viewStateInfoTextGetValue = null;
            }
        } else {
            viewStateInfoTextGetValue = null;
        }
    } else {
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
        // The checked state follows threeDPending.
        this.selectCheckBox.setChecked(viewStateThreeDPendingGetValue);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        ViewBindings.setCheckBoxCheckedListener(this.selectCheckBox, mCallback14);
    }
    if ((dirtyFlags & 0x340L) != 0) {
        ViewBindings.setVisible(this.cardView, viewStateIsLoadingGetValue);
        // setVisibility runs after ViewBindings.setVisible, so the cardView ends VISIBLE or GONE
        // according to isLoading.
        this.cardView.setVisibility(viewStateIsLoadingVisibility);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        // Clickable and focusable always change together from retryEnabled.
        this.clickableContainer.setClickable(viewStateRetryEnabledGetValue);
        this.clickableContainer.setFocusable(viewStateRetryEnabledGetValue);
    }
    if ((dirtyFlags & 0x308L) != 0) {
        C3.e_2.r(this.mboundView1, viewStateProgressVisibleGetValue);
    }
    if ((dirtyFlags & 0x302L) != 0) {
        ViewBindings.setVisible(this.mboundView4, viewStateSummariesNotNull);
    }
    if ((dirtyFlags & 0x380L) != 0) {
        C3.e_2.r(this.mboundView5, viewStateInfoTextGetValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {
        // A null viewState, holder or value passes null to setFormattedPrice.
        ViewBindings.setFormattedPrice(this.mboundView6, viewStatePriceGetValue);
    }
    loadingBinding.u();
  }
}
