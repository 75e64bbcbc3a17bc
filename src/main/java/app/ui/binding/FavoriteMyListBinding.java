/*
 * Binds the favorite-lists screen: changes in LiveData and included bindings mark bits in
 * dirtyFlags through onFieldChange, and executeBindings snapshots those bits, reads the model's
 * list LiveData and, when the list is empty, its empty-state LiveData, then sets the footer's
 * visibility and the summary text. Lifecycle owner, invalidation and pending work are also passed
 * to the summary and actionButton bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.LabelCardBinding;
import app.ui.binding2.RelativeLayoutBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.account.R;
import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListViewModel;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FavoriteMyListBinding extends FavoriteItemBinding {

  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray viewIdMap;

  /**
   * Bits 0x1 to 0x8 mark changed observables by local id and 0x20 marks a full rebind; guarded by
   * this.
   */
  public long dirtyFlags;

  public FavoriteMyListBinding(DataBindingComponent component, View root, LabelCardBinding handler,
                               LinearLayout actionsLayout, RecyclerView list, RelativeLayout menuLayout, MaterialCardView rootCard, RelativeLayoutBinding summary) {
    super(component, root, handler, actionsLayout, list, menuLayout, rootCard, summary);
  }

  @Override
  public final boolean onFieldChange(int localId, Object object, int fieldId) {
    // A change counts only when fieldId is 0; local ids 0 to 3 each set their own bit, 1 shifted
    // left by the id, and returning true makes the base class request a rebind.
    switch (localId) {
      case 0: {
        MutableLiveData obj = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1: {
        MutableLiveData obj = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2: {
        RelativeLayoutBinding obj = (RelativeLayoutBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
      case 3: {
        LabelCardBinding obj = (LabelCardBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      }
      default:
        return false;
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // The included bindings observe LiveData too, so they need the same owner.
    this.summary.setLifecycleOwner(owner);
    this.actionButton.setLifecycleOwner(owner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags under the lock lets changes that arrive mid-pass set fresh
    // bits for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0x0L;
    }
    AccountMyFavoriteListViewModel itemModel = this.favoriteListModel;
    long dynamicValue2 = dirtyFlags & 0x33L;
    Boolean noValue = null;
    boolean footerVisible = false;
    int boolean2;
    if (dynamicValue2 != 0) {
      MutableLiveData obj;
      if (itemModel != null) {
        // read favoriteListModel.favoriteListsLiveData
        obj = itemModel.getFavoriteListsLiveData();
      } else {
        obj = null;
      }

      // Local id 1 means later list changes reach onFieldChange case 1 and set 0x2; a null
      // argument drops any earlier registration.
      updateLiveDataRegistration(1, obj);

      List liveData3;
      if (obj != null) {
        liveData3 = (List) obj.getValue();
      } else {
        liveData3 = null;
      }

      // A missing model, LiveData or list counts as size 0.
      int objectValue = liveData3 != null ? liveData3.size() : 0;
      if (objectValue == 0) {
        boolean2 = 1;
      } else {
        boolean2 = 0;
      }

      if (dynamicValue2 != 0) {
        if (boolean2 != 0) {
          // 0x80 and 0x40 exist only in this local copy and steer the rest of this pass.
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

    } else {
      boolean2 = 0;
    }
    boolean itemCount;
    if ((dirtyFlags & 0x80L) != 0) {
      MutableLiveData obj2;
      if (itemModel != null) {
        // read favoriteListModel.isEmptyLiveData
        obj2 = itemModel.isEmptyLiveData();
      } else {
        obj2 = null;
      }

      // Local id 0 means later changes to the empty-state LiveData set bit 0x1.
      updateLiveDataRegistration(0, obj2);

      // safeUnbox maps a null Boolean to false, so a missing isEmpty value makes itemCount true.
      itemCount = !ViewDataBinding.safeUnbox(obj2 != null ? (Boolean) obj2.getValue() : noValue);
    } else {
      itemCount = false;
    }
    // Example: an empty list with isEmpty holding false gives boolean2 1 and itemCount true, so
    // the footer is VISIBLE; a list of three items gives boolean2 0 and the footer is GONE.
    long changedFlags = 0x33L & dirtyFlags;
    // the footer is shown only when the list is empty
    if (changedFlags != 0 && boolean2 != 0) {
      footerVisible = itemCount;
    }
    // Bit 0x20 comes from invalidateAll, so the summary string is applied on a full rebind only.
    if ((dirtyFlags & 0x20L) != 0) {
      this.summary.setText(getRoot().getResources().getString(R.string.favorite_list_summary));
    }
    if (changedFlags != 0) {
      this.footer.setVisibility(footerVisible ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // The included bindings run their own pending work at the end of every pass.
    this.summary.executePendingBindings();
    this.actionButton.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.summary.hasPendingBindings()) {
      return true;
    }
    if (this.actionButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed: 0x20 alone already makes the pass redo every list-driven
      // update.
      this.dirtyFlags = 0x20;
    }
    summary.invalidateAll();
    actionButton.invalidateAll();
    super.requestRebind();
  }

  static {
    // Eight bound views: slot 1 hosts the progress_translucent_view include in slot 5, and slot 3
    // hosts layout_add_area in slot 4.
    includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    includedLayouts.setIncludes(1, new String[]{"progress_translucent_view"}, new int[]{5}, new int[]{R.layout.progress_translucent_view});
    includedLayouts.setIncludes(3, new String[]{"layout_add_area"}, new int[]{4}, new int[]{R.layout.layout_add_area});
    // Views with ids but no bound values get slots 6 and 7.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.no_my_list_summary, 6);
    viewIdMap.put(R.id.progress, 7);
  }

    /** No binding variable ids were kept with this binding; the screen sets its model field directly. */
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
