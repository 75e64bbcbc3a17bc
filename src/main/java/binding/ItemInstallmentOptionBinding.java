/*
 * Binds the item_installment_option layout: a LinearLayout root holding a logo image, a title text
 * and a nested RecyclerView of payments. inflate builds the tree, optionally adds it to a parent,
 * then defers to bind. bind checks the three children in order and throws on the first missing
 * one. After that the binding is read-only and all its fields are non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/item_installment_option.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ItemInstallmentOptionBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final RecyclerView recyclerViewPayments;

  private ItemInstallmentOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewLogo, @NonNull TextView textViewTitle, @NonNull RecyclerView recyclerViewPayments) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.textViewTitle = textViewTitle;
    this.recyclerViewPayments = recyclerViewPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds the root to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so this returns the item view itself, not the parent; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_installment_option, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentOptionBinding bind(@NonNull View rootView) {
    int id;
    // The order below only decides which id is reported when several are missing: with logo and
    // title both absent, the message names imageViewLogo.
    missingId: {
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewPayments;
      RecyclerView recyclerViewPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayments == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemInstallmentOptionBinding((LinearLayout) rootView, imageViewLogo, textViewTitle, recyclerViewPayments);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
