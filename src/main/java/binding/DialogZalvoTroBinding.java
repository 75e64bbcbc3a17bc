/*
 * Binds the in-app web page sheet's layout to typed fields. inflate inflates the layout and passes
 * its root to bind, which looks up each child by id and throws as soon as one is absent. The root
 * is the card, which getRoot returns.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The in-app web page sheet (ZalvoTroViewDialog): its card, close button, title, progress bar and
 * web view.
 */
public final class DialogZalvoTroBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * bind calls this after it has found and checked each view it passes in.
   */
  public DialogZalvoTroBinding(@NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView titleView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return cardView;
  }

  public static DialogZalvoTroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind works on the layout's own root; when
    // attaching is asked for, the root is added to parent afterwards, and that needs a non-null
    // parent.
    View root = inflater.inflate(com.velvevex.telvonia.R.layout.dialog_zalvo_tro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogZalvoTroBinding bind(View rootView) {
    // Each required child is looked up under the root. A missing one throws NullPointerException
    // naming its resource, so a layout that drops a view fails at binding and not later on first
    // use.
    AppCompatImageView closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.velvevex.telvonia.R.id.closeButton);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.velvevex.telvonia.R.id.closeButton)));
    }
    AppCompatTextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.velvevex.telvonia.R.id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.velvevex.telvonia.R.id.titleView)));
    }
    ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.velvevex.telvonia.R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.velvevex.telvonia.R.id.progressBar)));
    }
    WebView webView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.velvevex.telvonia.R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.velvevex.telvonia.R.id.webView)));
    }
    // The cast needs the layout's root to be a MaterialCardView; any other root throws
    // ClassCastException here.
    return new DialogZalvoTroBinding((MaterialCardView) rootView, closeButton, titleView, progressBar, webView);
  }
}
