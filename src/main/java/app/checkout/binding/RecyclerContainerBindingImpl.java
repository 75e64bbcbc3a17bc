/*
 * Binds the cargo sheet's list layout by hand, with no data-binding component.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevex.telvonia.R;

/**
 * The binding of res/layout/fragment_recycler_container.xml (the cargo sheet's list): its list
 * and container; it binds no variables.
 */
public final class RecyclerContainerBindingImpl extends RecyclerContainerBinding {

  public RecyclerContainerBindingImpl(View root) {
    // The root view itself is cast to RelativeLayout, so a layout whose root has another type
    // throws ClassCastException here. The last base slot is passed null.
    super(null, root, (RelativeLayout) root, (RecyclerView) root.findViewById(R.id.recyclerView), null);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
