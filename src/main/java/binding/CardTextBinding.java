/*
 * Binds the card_text layout. inflate builds the views, bind finds the required text view among
 * them, and the result exposes the card root and its text.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final AppCompatTextView textView;

    /**
     * getRoot() returns the card root, never the text inside it.
     */
    public CardTextBinding(MaterialCardView rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new card rather than the parent. Adding it
    // by hand afterwards keeps that return value, and parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(com.velvevex.telvonia.R.layout.card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardTextBinding bind(View rootView) {
    // A missing textView throws NullPointerException naming its resource id, and a root that is
    // not a MaterialCardView fails the cast below.
    AppCompatTextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.velvevex.telvonia.R.id.textView);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.velvevex.telvonia.R.id.textView)));
    }
    return new CardTextBinding((MaterialCardView) rootView, textView);
  }
}
