/*
 * Binds constraint_text_view to its ConstraintLayout root and one text view. bind is the only path
 * to the private constructor, so an instance exists only when the text view was found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/constraint_text_view.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ConstraintTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  private ConstraintTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned view has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_text_view, parent, false);
    // The view is inflated unattached so that the new root is returned, and it is added to the
    // parent by hand only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextViewBinding bind(@NonNull View rootView) {
    int id;
    // This is the one-lookup form of the labelled-block pattern: a missing textView breaks out
    // with id set to R.id.textView, and the throw names it.
    missingId: {
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ConstraintTextViewBinding((ConstraintLayout) rootView, textView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
