/*
 * Abstract binding base that keeps a layout's RecyclerView and, by passing 0 to ViewDataBinding,
 * declares no local observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerViewBinding(DataBindingComponent component,
                          View root, RecyclerView recyclerView) {
    super(component, root, 0);
    this.recyclerView = recyclerView;
  }

}
