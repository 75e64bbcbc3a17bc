/*
 * Inflates search_product_list and builds the binding in one pass. After optional attachment it
 * looks up the SearchProductView and then the AppCompatTextView, and the first missing one ends
 * the labelled block, so its id becomes the resource name in the exception.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonia.v2.R;
import com.telvonia.v2.search.ui.suggestion.searchproducts.SearchProductView;

public final class SearchProductListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SearchProductView searchProductView;

  @NonNull
  public final AppCompatTextView textView;

  public SearchProductListBinding(@NonNull LinearLayoutCompat rootView,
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

  @NonNull
  public static SearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolved through com.telvonia.v2.R, like the ids below; parent only supplies layout params,
    // since attachToRoot is false.
    View root = inflater.inflate(R.layout.search_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup sets its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.searchProductView;
      SearchProductView searchProductView = ViewBindings.findChildViewById(root, id);
      if (searchProductView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      return new SearchProductListBinding((LinearLayoutCompat) root, searchProductView,
          textView);
    }
    // id still holds whichever lookup failed; for example, it is textView when the
    // SearchProductView was found but the text view was not.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
