/*
 * Binds a RelativeLayout root holding an AppCompatRadioButton and a nested RelativeLayout. inflate
 * builds radio_button and passes it to bind, which looks up both children before checking either.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

public final class RadioButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final RelativeLayout secondaryLayout;

  public RadioButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton radioButton, @NonNull RelativeLayout secondaryLayout) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.secondaryLayout = secondaryLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps parent for layout params only; the addView below attaches when
    // asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
    RelativeLayout secondaryLayout = ViewBindings.findChildViewById(rootView, R.id.secondaryLayout);
    // One check covers both lookups; the message names radioButton when it is null and otherwise
    // secondaryLayout, so when both are missing only radioButton is reported.
    if (radioButton == null || secondaryLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
          .getResourceName(radioButton == null ? R.id.radioButton : R.id.secondaryLayout));
    }
    // Throws ClassCastException if the root is not a RelativeLayout.
    return new RadioButtonBinding((RelativeLayout) rootView, radioButton, secondaryLayout);
  }
}
