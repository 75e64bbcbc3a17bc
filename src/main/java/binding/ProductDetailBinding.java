/*
 * Gathers the views of a MaterialCardView-rooted layout into one object, including a nested
 * MultiTypeBinding, a StateLayout, a RecyclerView, a bottom box view, a header info view and a
 * plain View. The constructor only stores the nine references, and getRoot returns the card.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorredor.statelayout.StateLayout;
import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.pdp.ui.bottombox.ProductDetailBottomBoxView;
import com.telvonia.v2.pdp.ui.productheaderinfo.ProductHeaderInfoView;

public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A nested binding rather than a view; its own getRoot picks the root type from its variant, so
   * its views are reached through it, not through this card.
   */
  @NonNull
  public final MultiTypeBinding innerBinding;

  @NonNull
  public final ProductDetailBottomBoxView bottomBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProductHeaderInfoView headerInfo;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Takes nine positional arguments; the image view, recycler, title text and header info each
   * have a distinct type, so a swap among them would fail to compile.
   */
  public ProductDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageView, @NonNull MultiTypeBinding innerBinding,
      @NonNull ProductDetailBottomBoxView bottomBox, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull AppCompatTextView titleText,
      @NonNull ProductHeaderInfoView headerInfo, @NonNull View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.innerBinding = innerBinding;
    this.bottomBox = bottomBox;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
    this.headerInfo = headerInfo;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
