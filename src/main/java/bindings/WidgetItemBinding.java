/*
 * Binds one banner row: a LinearLayout root, a card, its image and title. Only the three-argument
 * inflate is offered and there is no bind. None of the lookups is checked, so findViewById's null
 * for an absent id is stored in the field as is.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvonia.widgets.R;

/**
 * Generated from res/layout/item_widget_banner.xml (view binding), one banner of the banner list
 * widget (WidgetAdapter's row, which imports it as WidgetBannerBinding). The build runs no
 * view-binding generator, so this is its output written out.
 */
public final class WidgetItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  private WidgetItemBinding(@NonNull LinearLayout root, @NonNull CardView bannerCard,
      @NonNull ImageView bannerImage, @NonNull TextView bannerTitle) {
    this.root = root;
    // Both root and bannerContainer name the same LinearLayout.
    this.bannerContainer = root;
    this.bannerCard = bannerCard;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_widget_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a LinearLayout; each child's type comes from the constructor parameter
    // through findViewById's generic return.
    return new WidgetItemBinding((LinearLayout) root, root.findViewById(R.id.bannerCard),
        root.findViewById(R.id.bannerImage), root.findViewById(R.id.bannerTitle));
  }
}
