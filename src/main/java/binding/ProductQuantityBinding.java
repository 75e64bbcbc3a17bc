/*
 * Holds nine views of a MaterialCardView-rooted layout: the root card, a button, a second card, a
 * QuantityInputEditText, two image views and three text views. The constructor only stores them,
 * and getRoot returns rootView.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.productquantityinput.quantityinput.QuantityInputEditText;

public final class ProductQuantityBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Kept apart from rootView; getRoot returns rootView and never this card.
   */
  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final QuantityInputEditText quantityInput;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Positional arguments with repeated types (two cards, two images, three text views) must follow
   * declaration order, since a swap still compiles and binds the wrong view.
   */
  public ProductQuantityBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull MaterialCardView secondCard,
      @NonNull QuantityInputEditText quantityInput, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView secondImageView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.button = button;
    this.secondCard = secondCard;
    this.quantityInput = quantityInput;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
