/*
 * Wraps the filter detail layout, a LinearLayout holding one FilterAttributeListView; inflate
 * builds the view tree and bind looks the list up, so a binding exists only when the list is
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telvonia.v2.plp.filterDetail.FilterAttributeListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_filter_detail.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentFilterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterAttributeListView filterList;

  private FragmentFilterDetailBinding(@NonNull LinearLayout rootView, @NonNull FilterAttributeListView filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it; it is added afterwards, only when asked.
    View root = inflater.inflate(R.layout.fragment_filter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the exception below instead of returning.
    missingId: {
      id = R.id.filterList;
      FilterAttributeListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentFilterDetailBinding((LinearLayout) rootView, filterList);
    }
    // The id becomes its resource name, in package:id/filterList form, for the exception's
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
