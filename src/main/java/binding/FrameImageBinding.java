/*
 * Binds a FrameLayout root to the AppCompatImageView inside it. inflate builds the frame_image
 * layout and hands it to bind, which finds the image by id and throws a NullPointerException
 * naming the missing id if it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.velvevex.telvonia.R;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attaching happens
    // in the next step, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    AppCompatImageView imageView = rootView.findViewById(R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageView)));
    }
    // Fails with ClassCastException if the layout's root is not a FrameLayout.
    return new FrameImageBinding((FrameLayout) rootView, imageView);
  }
}
