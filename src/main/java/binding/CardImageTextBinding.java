/*
 * Binds a card layout that holds an image and a text view. inflate builds the card_image_text
 * layout and passes its root to bind, which looks up both children by id, stops with a
 * NullPointerException naming the first one that is absent, and then wraps them with the card
 * root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardImageTextBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  public CardImageTextBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static CardImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching; the addView below attaches only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(com.velvevex.telvonia.R.layout.card_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardImageTextBinding bind(View rootView) {
    AppCompatImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.velvevex.telvonia.R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.velvevex.telvonia.R.id.imageView)));
    }
    AppCompatTextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.velvevex.telvonia.R.id.textView);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.velvevex.telvonia.R.id.textView)));
    }
    // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
    return new CardImageTextBinding((MaterialCardView) rootView, imageView, textView);
  }
}
