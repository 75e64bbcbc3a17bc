/*
 * Holds direct references to the nine named child views of a form layout whose root is a
 * LinearLayout: a star rating view, an error text, title and comment fields with their input
 * layouts, a switch and two text views. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all nine are found. The first absent child ends the lookup and raises a NullPointerException
 * naming that id's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvonia.v2.productreview.ui.form.ratingstar.RatingStarView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_review_rating_form.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewReviewRatingFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingStarView ratingStars;

  @NonNull
  public final TextView ratingErrorView;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final SwitchCompat recommendSwitch;

  @NonNull
  public final TextView displayNameView;

  @NonNull
  public final TextView criteriaLinkView;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ViewReviewRatingFormBinding(@NonNull LinearLayout rootView, @NonNull RatingStarView ratingStars, @NonNull TextView ratingErrorView, @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText titleEditText, @NonNull TextInputLayout commentLayout, @NonNull TextInputEditText commentEditText, @NonNull SwitchCompat recommendSwitch, @NonNull TextView displayNameView, @NonNull TextView criteriaLinkView) {
    this.rootView = rootView;
    this.ratingStars = ratingStars;
    this.ratingErrorView = ratingErrorView;
    this.titleLayout = titleLayout;
    this.titleEditText = titleEditText;
    this.commentLayout = commentLayout;
    this.commentEditText = commentEditText;
    this.recommendSwitch = recommendSwitch;
    this.displayNameView = displayNameView;
    this.criteriaLinkView = criteriaLinkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewRatingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewRatingFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached even when attaching is asked, so the parent only lends its layout params,
    // then adds the view by hand; attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_review_rating_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewRatingFormBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first child not found; e.g. if
    // ratingStars and ratingErrorView exist but titleLayout does not, id is R.id.titleLayout when
    // the block is left.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and reaching the return
    // means all nine children were found.
    missingId: {
      id = R.id.ratingStars;
      // The generic result is cast at this assignment, so a child with this id but another class
      // throws ClassCastException here rather than the missing-view error.
      RatingStarView ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.ratingErrorView;
      TextView ratingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (ratingErrorView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      TextInputEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.recommendSwitch;
      SwitchCompat recommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recommendSwitch == null) {
        break missingId;
      }

      id = R.id.displayNameView;
      TextView displayNameView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameView == null) {
        break missingId;
      }

      id = R.id.criteriaLinkView;
      TextView criteriaLinkView = ViewBindings.findChildViewById(rootView, id);
      if (criteriaLinkView == null) {
        break missingId;
      }

      // The bound root itself must be a LinearLayout; any other root class fails this cast after
      // all children were found.
      return new ViewReviewRatingFormBinding((LinearLayout) rootView, ratingStars, ratingErrorView, titleLayout, titleEditText, commentLayout, commentEditText, recommendSwitch, displayNameView, criteriaLinkView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
