/*
 * A base binding that stores a three-button dialog's action, negative and positive buttons, its
 * close view and its text, with no observable field slots.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ThreeButtonContentBinding extends ViewDataBinding {

    public ThreeButtonContentBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, MaterialButton secondButton, MaterialButton thirdButton, AppCompatImageView appCompatImageView, TextView textView) {
        super(dataBindingComponent, view, 0);
        // All three buttons share one type, so a call that swaps them still compiles; callers must
        // keep the constructor order.
        this.actionButton = materialButton;
        this.negativeButton = secondButton;
        this.positiveButton = thirdButton;
        this.closeView = appCompatImageView;
        this.contentText = textView;
    }

    public final MaterialButton actionButton;
    public final AppCompatImageView closeView;
    public final TextView contentText;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
}
