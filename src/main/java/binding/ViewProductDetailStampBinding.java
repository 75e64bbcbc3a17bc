/*
 * Binds the stamp strip of the product detail screen. The strip has three MaterialCardView and
 * AppCompatTextView pairs plus three AppCompatImageViews under a LinearLayout root. The inflate
 * overloads inflate the layout and then call bind. bind looks up all nine children in a fixed
 * order and either builds the binding or throws, naming the first id that was not found. The
 * numbered fields are independent references, and nothing here ties a card to its text or image
 * beyond the names.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_stamp.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailStampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared as card-then-text pairs numbered 1 to 3, followed by the three image
   * views. The constructor and bind follow the same order.
   */
  @NonNull
  public final MaterialCardView materialCardStampText1;

  @NonNull
  public final AppCompatTextView textViewStamp1;

  @NonNull
  public final MaterialCardView materialCardStampText2;

  @NonNull
  public final AppCompatTextView textViewStamp2;

  @NonNull
  public final MaterialCardView materialCardStampText3;

  @NonNull
  public final AppCompatTextView textViewStamp3;

  @NonNull
  public final AppCompatImageView imageViewStamp1;

  @NonNull
  public final AppCompatImageView imageViewStamp2;

  @NonNull
  public final AppCompatImageView imageViewStamp3;

  private ViewProductDetailStampBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView materialCardStampText1, @NonNull AppCompatTextView textViewStamp1, @NonNull MaterialCardView materialCardStampText2, @NonNull AppCompatTextView textViewStamp2, @NonNull MaterialCardView materialCardStampText3, @NonNull AppCompatTextView textViewStamp3, @NonNull AppCompatImageView imageViewStamp1, @NonNull AppCompatImageView imageViewStamp2, @NonNull AppCompatImageView imageViewStamp3) {
    this.rootView = rootView;
    this.materialCardStampText1 = materialCardStampText1;
    this.textViewStamp1 = textViewStamp1;
    this.materialCardStampText2 = materialCardStampText2;
    this.textViewStamp2 = textViewStamp2;
    this.materialCardStampText3 = materialCardStampText3;
    this.textViewStamp3 = textViewStamp3;
    this.imageViewStamp1 = imageViewStamp1;
    this.imageViewStamp2 = imageViewStamp2;
    this.imageViewStamp3 = imageViewStamp3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation passes false for attachToRoot, so parent is used only to derive layout params.
    // Attaching is done by addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_detail_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailStampBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run card1, text1, card2, text2, card3, text3, then image1 to image3, and id
    // is set before each one. For example, if textViewStamp2 and imageViewStamp1 are both absent,
    // the break happens at textViewStamp2, the fourth lookup, and only that name is reported.
    missingId: {
      id = R.id.materialCardStampText1;
      MaterialCardView materialCardStampText1 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardStampText1 == null) {
        break missingId;
      }

      id = R.id.textViewStamp1;
      AppCompatTextView textViewStamp1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStamp1 == null) {
        break missingId;
      }

      id = R.id.materialCardStampText2;
      MaterialCardView materialCardStampText2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardStampText2 == null) {
        break missingId;
      }

      id = R.id.textViewStamp2;
      AppCompatTextView textViewStamp2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStamp2 == null) {
        break missingId;
      }

      id = R.id.materialCardStampText3;
      MaterialCardView materialCardStampText3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardStampText3 == null) {
        break missingId;
      }

      id = R.id.textViewStamp3;
      AppCompatTextView textViewStamp3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStamp3 == null) {
        break missingId;
      }

      // The image views are searched only after all three card/text pairs are found. A tree
      // missing a text view therefore never reaches these lookups.
      id = R.id.imageViewStamp1;
      AppCompatImageView imageViewStamp1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStamp1 == null) {
        break missingId;
      }

      id = R.id.imageViewStamp2;
      AppCompatImageView imageViewStamp2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStamp2 == null) {
        break missingId;
      }

      id = R.id.imageViewStamp3;
      AppCompatImageView imageViewStamp3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStamp3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast requires the root of the bound
      // tree to be a LinearLayout.
      return new ViewProductDetailStampBinding((LinearLayout) rootView, materialCardStampText1, textViewStamp1, materialCardStampText2, textViewStamp2, materialCardStampText3, textViewStamp3, imageViewStamp1, imageViewStamp2, imageViewStamp3);
    }
    // getResourceName converts the id left by the break into its "package:type/entry" form, for
    // example one ending in ":id/imageViewStamp3" when only that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
