/*
 * Binds the image viewer layout: a pager, a close button and a thumbnail list under a LinearLayout
 * root. inflate builds the layout and delegates to bind. bind finds the three views by id in order
 * and either returns an instance holding them or throws a NullPointerException naming the first id
 * it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_image_viewer.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final RecyclerView thumbnailRecyclerView;

  private FragmentImageViewerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager, @NonNull MaterialButton closeButton,
      @NonNull RecyclerView thumbnailRecyclerView) {
    this.rootView = rootView;
    this.pager = pager;
    this.closeButton = closeButton;
    this.thumbnailRecyclerView = thumbnailRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the viewer with no parent. The root then has no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached during inflation, so the returned view is the layout root
    // itself. attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that a break leaves it on the first missing view.
    // With pager present but closeButton absent, the exception names closeButton, and
    // thumbnailRecyclerView is not searched.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.thumbnailRecyclerView;
      RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRecyclerView == null) {
        break missingId;
      }

      return new FragmentImageViewerBinding((LinearLayout) rootView, pager, closeButton, thumbnailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
