/*
 * Binds the fragment_belre_za layout's views to typed fields. inflate inflates the layout
 * unattached, adds it to a parent if asked, and passes the root to bind. bind looks up the seven
 * required children in order and, if any lookup fails, throws with the name of the first missing
 * id. getRoot returns the LinearLayout at the top of the layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvonia.v2.pdp.ui.productheaderinfo.ProductHeaderInfoView;
import com.telvonia.v2.pdp.ui.reviews.ui.filterbyrating.ReviewFilterByRatingView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_belre_za.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentBelreZaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProductHeaderInfoView listingHeader;

  @NonNull
  public final ReviewFilterByRatingView filterByRatingView;

  @NonNull
  public final ShimmerFrameLayout progressBarLayout;

  @NonNull
  public final RecyclerView screenContent;

  @NonNull
  public final Button button;

  /**
   * Private, so instances come only from bind, which has already found and checked every view
   * passed in.
   */
  private FragmentBelreZaBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layout, @NonNull ImageView imageView, @NonNull ProductHeaderInfoView listingHeader, @NonNull ReviewFilterByRatingView filterByRatingView, @NonNull ShimmerFrameLayout progressBarLayout, @NonNull RecyclerView screenContent, @NonNull Button button) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView = imageView;
    this.listingHeader = listingHeader;
    this.filterByRatingView = filterByRatingView;
    this.progressBarLayout = progressBarLayout;
    this.screenContent = screenContent;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelreZaBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached, so the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelreZaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only after inflation, so bind always receives the layout's own
    // root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_belre_za, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelreZaBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw below it; only a
    // run that finds all seven views reaches the return inside. For example, if screenContent is
    // missing, id is R.id.screenContent when the block is left, and the message names that
    // resource.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.listingHeader;
      ProductHeaderInfoView listingHeader = ViewBindings.findChildViewById(rootView, id);
      if (listingHeader == null) {
        break missingId;
      }

      id = R.id.filterByRatingView;
      ReviewFilterByRatingView filterByRatingView = ViewBindings.findChildViewById(rootView, id);
      if (filterByRatingView == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      ShimmerFrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.screenContent;
      RecyclerView screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentBelreZaBinding((LinearLayout) rootView, layout, imageView, listingHeader, filterByRatingView, progressBarLayout, screenContent, button);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
