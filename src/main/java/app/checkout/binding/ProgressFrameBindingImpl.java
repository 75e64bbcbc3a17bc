package app.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import binding.ProgressFrameBinding;

/**
 * This binding has no variables or observed fields: onFieldChange always returns false, and executeBindings() only clears
 * the flags.
 */
public final class ProgressFrameBindingImpl extends ProgressFrameBinding {

  public long mDirtyFlags;
  public final FrameLayout mboundView0;

  public ProgressFrameBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout mboundView0) {
    super(bindingComponent, root, 0);
    this.mboundView0 = mboundView0;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 only makes hasPendingBindings() report pending work. executeBindings() writes no views.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
