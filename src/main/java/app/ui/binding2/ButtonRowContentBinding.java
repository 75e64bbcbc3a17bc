/*
 * A base binding that stores a button row's action button, close icon, icon image and text view,
 * with no observable field slots.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ButtonRowContentBinding extends ViewDataBinding {

    public ButtonRowContentBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.actionButton = materialButton;
        // The first image-view argument becomes closeButton and the second becomes iconImage; both
        // have the same type, so a swapped call still compiles.
        this.closeButton = appCompatImageView;
        this.iconImage = appCompatImageView2;
        this.contentText = textView;
    }

    public final AppCompatImageView closeButton;

    public final MaterialButton actionButton;

    public final AppCompatImageView iconImage;

    public final TextView contentText;
}
