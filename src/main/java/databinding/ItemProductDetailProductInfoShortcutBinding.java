/*
 * Binds the product info shortcut row: a LinearLayout root with an image view and a title text
 * view. inflate builds the row and passes it to bind. bind finds the image first and then the
 * title, throwing with the name of the first one missing. The result exposes both children as
 * final fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/item_product_detail_product_info_shortcut.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ItemProductDetailProductInfoShortcutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to LinearLayout, so a root of another class fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewShortcut;

  @NonNull
  public final AppCompatTextView textViewShortcutTitle;

  /**
   * Private, so bind, directly or through inflate, is the only way to get an instance with both
   * children present.
   */
  private ItemProductDetailProductInfoShortcutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageViewShortcut, @NonNull AppCompatTextView textViewShortcutTitle) {
    this.rootView = rootView;
    this.imageViewShortcut = imageViewShortcut;
    this.textViewShortcutTitle = textViewShortcutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailProductInfoShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailProductInfoShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_detail_product_info_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailProductInfoShortcutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: either lookup breaks to the shared error path with id left on the view that
    // failed.
    missingId: {
      id = R.id.imageViewShortcut;
      // Searches the root's descendants; null means no child carries R.id.imageViewShortcut.
      AppCompatImageView imageViewShortcut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShortcut == null) {
        break missingId;
      }

      // Looked up second, so when both are missing the message names imageViewShortcut.
      id = R.id.textViewShortcutTitle;
      AppCompatTextView textViewShortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShortcutTitle == null) {
        break missingId;
      }

      return new ItemProductDetailProductInfoShortcutBinding((LinearLayout) rootView, imageViewShortcut, textViewShortcutTitle);
    }
    // Resolves the failed id to a name such as package:id/textViewShortcutTitle for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
