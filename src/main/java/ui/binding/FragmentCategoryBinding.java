/*
 * Binds the category screen's layout to typed fields. inflate loads fragment_category_v2 and hands
 * the root to bind, which looks up the top carousel, the category list and the state layout by id.
 * bind fails at once, naming the first view it cannot find. The fields are final and set once by
 * the private constructor, so a binding only comes from inflate or bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorredor.statelayout.StateLayout;
import com.velvevex.categories.ui.category.layerone.CategoryTopCarouselView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_category_v2.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryTopCarouselView categoryTopCarousel;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull CategoryTopCarouselView categoryTopCarousel, @NonNull RecyclerView categoryRecyclerView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.categoryTopCarousel = categoryTopCarousel;
    this.categoryRecyclerView = categoryRecyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. A given
    // parent still supplies the layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_category_v2, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still set to the view that was
    // not found. The code after the block reports that id, and since lookups run in this order,
    // the first missing view is the one named.
    missingId: {
      id = R.id.categoryTopCarousel;
      CategoryTopCarouselView categoryTopCarousel = ViewBindings.findChildViewById(rootView, id);
      if (categoryTopCarousel == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCategoryBinding((LinearLayout) rootView, categoryTopCarousel, categoryRecyclerView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without categoryRecyclerView gives a message ending in its full
    // resource name, in the form package:id/categoryRecyclerView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
