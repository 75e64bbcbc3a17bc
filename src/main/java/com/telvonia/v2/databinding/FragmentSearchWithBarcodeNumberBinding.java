/*
 * Binds the number-entry search layout, an EditText and a Button under a LinearLayout root, to
 * typed fields. Inflation always goes through bind, which checks inputField and then button. If
 * either is absent, bind throws instead of returning a partial binding.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_search_with_barcode_number.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentSearchWithBarcodeNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final Button button;

  private FragmentSearchWithBarcodeNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField, @NonNull Button button) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWithBarcodeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so no container layout params are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWithBarcodeNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the layout root, not the
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_with_barcode_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWithBarcodeNumberBinding bind(@NonNull View rootView) {
    int id;
    // On break, id holds the id whose lookup returned null; for example, a missing button leaves
    // id equal to R.id.button.
    missingId: {
      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast assumes a LinearLayout root.
      return new FragmentSearchWithBarcodeNumberBinding((LinearLayout) rootView, inputField, button);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
