/*
 * Binding for a layout with no variables or observed fields: it only tracks whether a rebind is
 * pending, through bit 0x1 set by invalidateAll and cleared by the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevex.account.R;

import androidx.databinding.DataBindingComponent;

public final class ProgressTranslucentBinding extends RecyclerBinding {

  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  public ProgressTranslucentBinding(DataBindingComponent component, View root, RecyclerView handler) {
    super(component, root, handler);
  }

  @Override
  public final boolean onFieldChange(int localId, Object object, int fieldId) {
    // No observables are registered, so no field change needs a rebind.
    switch (localId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0x0L;
    }
  }

  /**
   * True only between invalidateAll and the following executeBindings.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x1;
    }
    super.requestRebind();
  }

  static {
    // Maps the progress view id to slot 1 of the bound views.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.progress, 1);
  }


  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
