/*
 * Abstract binding for an app bar with a back image and a title text view. It keeps the title
 * string and a collapsed flag as plain fields. Subclasses implement setText, which
 * WebToolbarBindingImpl calls to push its text into this toolbar.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AppBarBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppBarLayout appBar;
    public boolean collapsed;
    public final AppCompatImageView imageView;
    public String text;
    public final AppCompatTextView titleView;

    public AppBarBinding(DataBindingComponent component, View viewa, AppBarLayout appBar, AppCompatImageView btnBack, AppCompatTextView txtName) {
        super(component, viewa, 0);
        this.appBar = appBar;
        this.imageView = btnBack;
        this.titleView = txtName;
    }

    public abstract void setText(String text);
}
