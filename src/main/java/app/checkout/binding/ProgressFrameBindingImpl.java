package app.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * This binding has no variables or observed fields: C always returns false, and t() only clears
 * the flags.
 */
public final class ProgressFrameBindingImpl extends w1.i {

  public long mDirtyFlags;
  public final FrameLayout mboundView0;

  public ProgressFrameBindingImpl(w1.c_2 bindingComponent, View root, FrameLayout mboundView0) {
    super(0, root, bindingComponent);
    this.mboundView0 = mboundView0;
  }

  @Override
  public final boolean C(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void t() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean x() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final void z() {
    synchronized(this) {
        // Bit 0x2 only makes x() report pending work. t() writes no views.
        mDirtyFlags = 2L;
    }
    E();
  }
}
