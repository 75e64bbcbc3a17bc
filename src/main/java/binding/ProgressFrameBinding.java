package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The data binding of a layout whose root is a plain frame (the payment step's container); it
 * binds no variables.
 */
public abstract class ProgressFrameBinding extends ViewDataBinding {

  protected ProgressFrameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
