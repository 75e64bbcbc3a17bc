package binding;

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
import com.google.android.material.button.MaterialButton;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_barcode_scanner.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton flashButton;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final TextView flashLabel;

  private FragmentBarcodeScannerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton flashButton, @NonNull ImageView flashIcon, @NonNull TextView flashLabel) {
    this.rootView = rootView;
    this.flashButton = flashButton;
    this.flashIcon = flashIcon;
    this.flashLabel = flashLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flashButton;
      MaterialButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flashIcon;
      ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.flashLabel;
      TextView flashLabel = ViewBindings.findChildViewById(rootView, id);
      if (flashLabel == null) {
        break missingId;
      }

      return new FragmentBarcodeScannerBinding((LinearLayout) rootView, flashButton, flashIcon, flashLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
