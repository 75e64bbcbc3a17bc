/*
 * Inflates or binds the review star filter layout: a LinearLayout whose required children are five
 * cards and five texts, one pair for each star count from five down to one. Both inflate overloads
 * end in bind, which looks up the ten children in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. The private constructor runs only once every
 * lookup has succeeded, so each field is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_review_filter_by_star.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductReviewFilterByStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in card and text pairs per star count, five down to one, matched by their names.
   */
  @NonNull
  public final MaterialCardView cardFiveStars;

  @NonNull
  public final TextView textFiveStars;

  @NonNull
  public final MaterialCardView cardFourStars;

  @NonNull
  public final TextView textFourStars;

  @NonNull
  public final MaterialCardView cardThreeStars;

  @NonNull
  public final TextView textThreeStars;

  @NonNull
  public final MaterialCardView cardTwoStars;

  @NonNull
  public final TextView textTwoStars;

  @NonNull
  public final MaterialCardView cardOneStar;

  @NonNull
  public final TextView textOneStar;

  /**
   * Private; bind calls it only after all ten lookups have returned a view.
   */
  private ViewProductReviewFilterByStarBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardFiveStars, @NonNull TextView textFiveStars, @NonNull MaterialCardView cardFourStars, @NonNull TextView textFourStars, @NonNull MaterialCardView cardThreeStars, @NonNull TextView textThreeStars, @NonNull MaterialCardView cardTwoStars, @NonNull TextView textTwoStars, @NonNull MaterialCardView cardOneStar, @NonNull TextView textOneStar) {
    this.rootView = rootView;
    this.cardFiveStars = cardFiveStars;
    this.textFiveStars = textFiveStars;
    this.cardFourStars = cardFourStars;
    this.textFourStars = textFourStars;
    this.cardThreeStars = cardThreeStars;
    this.textThreeStars = textThreeStars;
    this.cardTwoStars = cardTwoStars;
    this.textTwoStars = textTwoStars;
    this.cardOneStar = cardOneStar;
    this.textOneStar = textOneStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductReviewFilterByStarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes get no params until a container adds
    // it; attaching is impossible, so false is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductReviewFilterByStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent without attaching yields layout params of parent's type; the attach is then
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_review_filter_by_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductReviewFilterByStarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that failed.
    int id;
    missingId: {
      // Checks run in field order: if both cardFourStars and textTwoStars were absent, the message
      // would name cardFourStars, since it is checked first.
      id = R.id.cardFiveStars;
      MaterialCardView cardFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (cardFiveStars == null) {
        break missingId;
      }

      id = R.id.textFiveStars;
      TextView textFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (textFiveStars == null) {
        break missingId;
      }

      id = R.id.cardFourStars;
      MaterialCardView cardFourStars = ViewBindings.findChildViewById(rootView, id);
      if (cardFourStars == null) {
        break missingId;
      }

      id = R.id.textFourStars;
      TextView textFourStars = ViewBindings.findChildViewById(rootView, id);
      if (textFourStars == null) {
        break missingId;
      }

      id = R.id.cardThreeStars;
      MaterialCardView cardThreeStars = ViewBindings.findChildViewById(rootView, id);
      if (cardThreeStars == null) {
        break missingId;
      }

      id = R.id.textThreeStars;
      TextView textThreeStars = ViewBindings.findChildViewById(rootView, id);
      if (textThreeStars == null) {
        break missingId;
      }

      id = R.id.cardTwoStars;
      MaterialCardView cardTwoStars = ViewBindings.findChildViewById(rootView, id);
      if (cardTwoStars == null) {
        break missingId;
      }

      id = R.id.textTwoStars;
      TextView textTwoStars = ViewBindings.findChildViewById(rootView, id);
      if (textTwoStars == null) {
        break missingId;
      }

      id = R.id.cardOneStar;
      MaterialCardView cardOneStar = ViewBindings.findChildViewById(rootView, id);
      if (cardOneStar == null) {
        break missingId;
      }

      id = R.id.textOneStar;
      TextView textOneStar = ViewBindings.findChildViewById(rootView, id);
      if (textOneStar == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups broke out of the block.
      return new ViewProductReviewFilterByStarBinding((LinearLayout) rootView, cardFiveStars, textFiveStars, cardFourStars, textFourStars, cardThreeStars, textThreeStars, cardTwoStars, textTwoStars, cardOneStar, textOneStar);
    }
    // The full resource name, for example <package>:id/textOneStar, ends up in the exception's
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
