/*
 * Binds the product header block to typed fields. The block has product and brand names, an image,
 * rating views gathered under a Group, a review count, and a selected-size-variant container with
 * its name text, all under a LinearLayout root. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up the nine children in a fixed order and either returns the
 * immutable binding or throws, naming the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_header_info.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is declared as a FrameLayout and is found by id like every other child. bind stores
   * the result under this type.
   */
  @NonNull
  public final FrameLayout linearLayoutSelectedSizeVariant;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView imageView;

  /**
   * A ConstraintLayout Group found by id like the other children. It is a View in the tree, and
   * its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final TextView selectedSizeVariantName;

  private ViewProductHeaderInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout linearLayoutSelectedSizeVariant, @NonNull RatingBar ratingBar, @NonNull TextView ratingText, @NonNull TextView reviewCount, @NonNull TextView productName, @NonNull TextView brandName, @NonNull ImageView imageView, @NonNull Group ratingGroup, @NonNull TextView selectedSizeVariantName) {
    this.rootView = rootView;
    this.linearLayoutSelectedSizeVariant = linearLayoutSelectedSizeVariant;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.reviewCount = reviewCount;
    this.productName = productName;
    this.brandName = brandName;
    this.imageView = imageView;
    this.ratingGroup = ratingGroup;
    this.selectedSizeVariantName = selectedSizeVariantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation passes false for attachToRoot, so parent only provides layout params. When
    // attachToParent is true, the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_product_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductHeaderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run size container, ratingBar, ratingText, reviewCount, productName, brandName,
    // imageView, ratingGroup, then selectedSizeVariantName, with id set before each. If ratingText
    // and brandName are both absent, the break happens at ratingText, the third lookup, and only
    // its name is reported.
    missingId: {
      id = R.id.linearLayoutSelectedSizeVariant;
      FrameLayout linearLayoutSelectedSizeVariant = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectedSizeVariant == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviewCount;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The Group is searched only after the seven views before it are found. A tree missing any
      // of those never reaches this lookup.
      id = R.id.ratingGroup;
      Group ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.selectedSizeVariantName;
      TextView selectedSizeVariantName = ViewBindings.findChildViewById(rootView, id);
      if (selectedSizeVariantName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast requires the root of the bound
      // tree to be a LinearLayout.
      return new ViewProductHeaderInfoBinding((LinearLayout) rootView, linearLayoutSelectedSizeVariant, ratingBar, ratingText, reviewCount, productName, brandName, imageView, ratingGroup, selectedSizeVariantName);
    }
    // getResourceName converts the id held at the break into its "package:type/entry" name for the
    // exception message, for example one ending in ":id/reviewCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
