/*
 * Pairs a root typed only as ViewGroup with a RecyclerView, so any layout class can serve as root;
 * getRoot returns it unchanged, and the constructor stores both references.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewGroupRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewGroupRecyclerBinding2(@NonNull ViewGroup rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
