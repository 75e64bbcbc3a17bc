package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and secondaryLayout are both RelativeLayout. Swapping them in the constructor compiles
 * but makes getRoot return the wrong layout.
 */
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
}
