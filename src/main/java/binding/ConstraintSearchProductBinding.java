/*
 * Binds a ConstraintLayout root that contains a SearchProductView and an AppCompatTextView. It
 * matches SearchProductListBinding field for field, except that the root here is a
 * ConstraintLayout rather than a LinearLayoutCompat, and it has no inflate or bind method of its
 * own.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.search.ui.suggestion.searchproducts.SearchProductView;

public final class ConstraintSearchProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SearchProductView searchProductView;

  @NonNull
  public final AppCompatTextView textView;

  public ConstraintSearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchProductView searchProductView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.searchProductView = searchProductView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
