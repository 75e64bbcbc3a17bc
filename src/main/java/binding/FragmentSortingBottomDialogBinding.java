/*
 * Wraps the fragment_sorting_bottom_dialog layout, whose LinearLayout root holds an image view and
 * a RecyclerView. The inflate overloads build the tree and pass it to bind. bind resolves both
 * children first and then checks them together, throwing if either is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_sorting_bottom_dialog.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentSortingBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSortingBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortingBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortingBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sorting_bottom_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortingBottomDialogBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView", before any lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    // Both lookups always run before this check, whether or not the first one succeeded.
    if (imageView == null || recyclerView == null) {
      // When both views are missing the message names imageView, because the ternary tests it
      // first; recyclerView is named only when imageView was found.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
          .getResourceName(imageView == null ? R.id.imageView : R.id.recyclerView));
    }
    // The root must be a LinearLayout, else ClassCastException.
    return new FragmentSortingBottomDialogBinding((LinearLayout) rootView, imageView, recyclerView);
  }
}
