/*
 * Binds the view_filter_attribute_list layout, a LinearLayout holding a list of attributes, a
 * search field, title and clear texts, a close image and an apply button. Callers get an instance
 * from inflate, which creates the tree and calls bind, or by passing an existing root to bind.
 * bind resolves six ids in sequence and throws as soon as one is missing, naming it. Fields are
 * final and non-null once built.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_filter_attribute_list.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewFilterAttributeListBinding implements ViewBinding {
  /**
   * Available only through getRoot, as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilterAttributes;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as MaterialButton; a view with this id of another class fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnApply;

  /**
   * Any EditText subclass with this id is accepted.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  private ViewFilterAttributeListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFilterAttributes, @NonNull ImageView ivClose, @NonNull MaterialButton btnApply, @NonNull EditText etSearch, @NonNull TextView tvClear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFilterAttributes = rvFilterAttributes;
    this.ivClose = ivClose;
    this.btnApply = btnApply;
    this.etSearch = etSearch;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterAttributeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterAttributeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes this return the list root; the parent, if any, only determines its
    // layout params.
    View root = inflater.inflate(R.layout.view_filter_attribute_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterAttributeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so with several ids missing the first in this order is
    // reported; for example, with both ivClose and tvTitle missing, the message names ivClose.
    missingId: {
      id = R.id.rvFilterAttributes;
      RecyclerView rvFilterAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterAttributes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewFilterAttributeListBinding((LinearLayout) rootView, rvFilterAttributes, ivClose, btnApply, etSearch, tvClear, tvTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
