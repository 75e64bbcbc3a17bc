/*
 * Binds linear_compat_image_text to a LinearLayoutCompat root, an image view and a text view.
 * inflate builds the layout and hands it to bind, which checks each required child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearCompatImageTextBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    /**
     * The image and text differ in type, so a swap fails to compile. getRoot() returns the
     * LinearLayoutCompat root.
     */
    public LinearCompatImageTextBinding(LinearLayoutCompat rootView, AppCompatImageView imageView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  public static LinearCompatImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root, and it is added to the parent only on request, in
    // which case parent must be non-null.
    View root = inflater.inflate(com.velvevex.telvonia.R.layout.linear_compat_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearCompatImageTextBinding bind(View rootView) {
    // The image view is looked up first, and a missing one throws at once, so textView is never
    // searched for in that case.
    AppCompatImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.velvevex.telvonia.R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.velvevex.telvonia.R.id.imageView)));
    }
    // If only textView is missing, the message names the resource of R.id.textView.
    AppCompatTextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.velvevex.telvonia.R.id.textView);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(com.velvevex.telvonia.R.id.textView)));
    }
    // The cast requires the layout's root to be a LinearLayoutCompat.
    return new LinearCompatImageTextBinding((LinearLayoutCompat) rootView, imageView, textView);
  }
}
