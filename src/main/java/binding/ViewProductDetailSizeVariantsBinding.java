/*
 * Binds the size-variant section of the product detail screen. The section has a title and a stock
 * text, a MaterialCardView, and a RecyclerView under a LinearLayout root. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves the four children in declaration order
 * and either returns an immutable binding or throws with the resource name of the first id it
 * could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_size_variants.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailSizeVariantsBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose LinearLayout return type narrows the View declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView stock;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewProductDetailSizeVariantsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title, @NonNull AppCompatTextView stock, @NonNull MaterialCardView cardView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.stock = stock;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailSizeVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailSizeVariantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The explicit addView that
    // follows attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_detail_size_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailSizeVariantsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title, stock, cardView, recyclerView. id always holds the id of the view being
    // searched for, so a null result breaks out with that id ready for the message, for example
    // one ending in ":id/stock" if only the stock text is absent.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.stock;
      AppCompatTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when every child was found. The root must be a LinearLayout for this cast to
      // succeed.
      return new ViewProductDetailSizeVariantsBinding((LinearLayout) rootView, title, stock, cardView, recyclerView);
    }
    // Runs only after a break from the labeled block. getResourceName turns the numeric id into
    // its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
