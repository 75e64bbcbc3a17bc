/*
 * Abstract binding whose layout exposes one RecyclerView; it passes 0 as its local observable
 * field count, so it tracks no observable fields itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}
