/*
 * Binds the review-and-rating block of the product detail screen to typed fields. The block has a
 * LinearLayout rating group with a RatingBar and two text views, a RecyclerView, and an
 * AddReviewView, under a LinearLayout root. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the six children in field order and either constructs the binding or
 * throws with the name of the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.v2.pdp.ui.reviews.ui.reviewslider.addreview.AddReviewView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_review_rating.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailReviewRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout, distinct from the root. Its lookup goes through the same
   * findChildViewById search as the other children.
   */
  @NonNull
  public final LinearLayout ratingGroup;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AddReviewView addReviewView;

  private ViewProductDetailReviewRatingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ratingGroup, @NonNull RatingBar ratingBar, @NonNull TextView ratingText, @NonNull TextView countText, @NonNull RecyclerView recyclerView, @NonNull AddReviewView addReviewView) {
    this.rootView = rootView;
    this.ratingGroup = ratingGroup;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.addReviewView = addReviewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailReviewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailReviewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attachToRoot so parent only shapes the layout params. When
    // attachToParent is true, parent is then required to be non-null for addView.
    View root = inflater.inflate(R.layout.view_product_detail_review_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailReviewRatingBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is written before every lookup so that a break out of this labeled block
    // reports the right view. For example, if ratingBar and countText are both absent, the loop
    // breaks at ratingBar, which is looked up first, and only its name appears in the message.
    missingId: {
      id = R.id.ratingGroup;
      LinearLayout ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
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

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The same recyclerView id appears in other bindings. Each lookup searches only beneath the
      // rootView handed to bind, so identically named ids in other inflated layouts cannot be
      // picked up here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.addReviewView;
      AddReviewView addReviewView = ViewBindings.findChildViewById(rootView, id);
      if (addReviewView == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views. The cast requires the root to be
      // a LinearLayout.
      return new ViewProductDetailReviewRatingBinding((LinearLayout) rootView, ratingGroup, ratingBar, ratingText, countText, recyclerView, addReviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
