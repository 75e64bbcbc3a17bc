package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import databinding.BaseBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Three buttons, an icon and a label. The 0 passed to super means nothing is observed.
 */
public abstract class ThreeButtonContentBinding extends BaseBinding {

    /**
     * Arguments are positional: first, second and third button, then the icon, then the label.
     */
    public ThreeButtonContentBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, MaterialButton secondButton, MaterialButton thirdButton, AppCompatImageView appCompatImageView, TextView textView) {
        super(0, view, dataBindingComponent);
        this.firstButton = materialButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.icon = appCompatImageView;
        this.label = textView;
    }

    public final MaterialButton firstButton;
    public final AppCompatImageView icon;
    public final TextView label;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
}
