package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AddReviewView addReviewView;

  private ViewProductDetailReviewRatingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AddReviewView addReviewView) {
    this.rootView = rootView;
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
    View root = inflater.inflate(R.layout.view_product_detail_review_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailReviewRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ViewProductDetailReviewRatingBinding((LinearLayout) rootView, recyclerView, addReviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
