/*
 * Implements the button-and-list binding with the toolbar layout included at slot 1 and forwards
 * the text variable into that included binding. setText stores the value, sets bit 2, notifies
 * property id 59 and schedules a rebind. executeBindings() then pushes the text down and runs the
 * included binding's pending work in the same pass. invalidateAll() and setLifecycleOwner() are
 * forwarded to the included binding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvevex.R;

import app.ui.binding2.AppBarBinding;

public final class ToolbarButtonRecyclerBinding extends ButtonRecyclerBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Four binding slots: the root at 0 includes app_toolbar at slot 1, and recyclerView and
    // button are found by id into slots 2 and 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{com.velvevex.account.R.layout.app_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.velvevex.account.R.id.recyclerView, 2);
    sViewsWithIds.put(com.velvevex.account.R.id.button, 3);
  }

  public ToolbarButtonRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton button, RecyclerView recyclerView, AppBarBinding viewModel) {
    super(bindingComponent, root, button, recyclerView, viewModel);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      // Only local field 0 is handled; any other id reports no change.
      return false;
    }
    AppBarBinding toolbar = (AppBarBinding)object;
    // Field id 0 of the toolbar sets bit 1. executeBindings() does not test bit 1 when forwarding the text.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // The included binding gets the same owner, so its LiveData observation follows this
    // lifecycle.
    this.viewModel.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void setText(String text) {
    this.text = text;
    synchronized(this) {
      this.mDirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(59);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized(this) {
      flags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String text = this.text;

    // Bit 2 from setText or bit 4 from invalidateAll() pushes the current text into the included binding.
    if ((flags & 6L) != 0L) {
      this.viewModel.setText(text);
    }

    // Runs on every pass, even with no dirty bit, and after the text is forwarded, so the toolbar
    // binding binds the new text in this same pass.
    executeBindingsOn(this.viewModel);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // Also pending when only the included binding has unbound changes.
    return this.viewModel.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 4L;
    }

    this.viewModel.invalidateAll();
    this.requestRebind();
  }
}
