/*
 * Inflates or binds one product review row: a LinearLayout with its read-more text, review text,
 * expand icon, title, rating bar, date and author views. Both inflate overloads end in bind, which
 * resolves the seven children in order and throws at the first one that is missing, naming its
 * resource. Only a full set of lookups reaches the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.RatingBar;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_review_v2.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductReviewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewReadMore;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView authorText;

  /**
   * Private; bind is its only caller, after every child was found.
   */
  private ViewProductReviewV2Binding(@NonNull LinearLayout rootView, @NonNull TextView textViewReadMore, @NonNull TextView reviewText, @NonNull ImageView expandIcon, @NonNull TextView titleText, @NonNull RatingBar ratingBar, @NonNull TextView dateText, @NonNull TextView authorText) {
    this.rootView = rootView;
    this.textViewReadMore = textViewReadMore;
    this.reviewText = reviewText;
    this.expandIcon = expandIcon;
    this.titleText = titleText;
    this.ratingBar = ratingBar;
    this.dateText = dateText;
    this.authorText = authorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductReviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout attributes are dropped, and attachToParent must stay
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductReviewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's kind of layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_product_review_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductReviewV2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.textViewReadMore;
      TextView textViewReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadMore == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than a null.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ViewProductReviewV2Binding((LinearLayout) rootView, textViewReadMore, reviewText, expandIcon, titleText, ratingBar, dateText, authorText);
    }
    // For example <package>:id/authorText, if the author view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
