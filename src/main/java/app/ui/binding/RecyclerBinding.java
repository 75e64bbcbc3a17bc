package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base that only holds the list view passed at construction.
 */
public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerBinding(w1.c_2 bindingComponent, View root, RecyclerView recyclerView) {
    super(0, root, bindingComponent);
    this.recyclerView = recyclerView;
  }
}
