/*
 * Binds a store selection row: a LinearLayout root holding a logo image, a selected marker image
 * and a title. inflate builds the row and hands it to bind. bind finds the three children in
 * nested checks, throwing with the name of the first one missing. The root also serves as
 * storeItemContainer.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/item_store_selection.xml (view binding), a row of the store selector.
 * The build runs no view-binding generator, so this is its output written out.
 */
public final class ItemStoreSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by bind: it is the same object as rootView, assigned in the constructor.
   */
  @NonNull
  public final LinearLayout storeItemContainer;

  @NonNull
  public final ImageView storeLogoImage;

  @NonNull
  public final ImageView storeSelectedImage;

  @NonNull
  public final TextView title;

  private ItemStoreSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView storeLogoImage,
      @NonNull ImageView storeSelectedImage, @NonNull TextView title) {
    this.rootView = rootView;
    // Aliases the root, so storeItemContainer == getRoot() always holds and changes to either
    // affect the same view.
    this.storeItemContainer = rootView;
    this.storeLogoImage = storeLogoImage;
    this.storeSelectedImage = storeSelectedImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, so a parent and an attach flag must always be passed; a true flag
   * requires a non-null parent.
   */
  @NonNull
  public static ItemStoreSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSelectionBinding bind(@NonNull View rootView) {
    // The nested ifs update id before each lookup, so after any null it names the view that
    // failed. Example: logo found but selected marker missing leaves R.id.storeSelectedImage.
    int id = R.id.storeLogoImage;
    ImageView storeLogoImage = ViewBindings.findChildViewById(rootView, id);
    if (storeLogoImage != null) {
      id = R.id.storeSelectedImage;
      ImageView storeSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (storeSelectedImage != null) {
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          // Reached only when all three lookups succeed; the root is cast to LinearLayout and
          // fails with a ClassCastException otherwise.
          return new ItemStoreSelectionBinding((LinearLayout) rootView, storeLogoImage, storeSelectedImage, title);
        }
      }
    }
    // Falls through from any failed lookup and throws with the resource name of the id that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
