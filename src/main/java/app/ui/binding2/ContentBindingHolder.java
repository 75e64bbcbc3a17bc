/*
 * Plain view-binding holder for a screen with a content area and a footer holding one button,
 * under a RelativeLayout root. It only stores the four views passed in and returns the root from
 * getRoot; it does no data binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ContentBindingHolder implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final RelativeLayout rootView;

    public ContentBindingHolder(RelativeLayout rootLayout, MaterialButton button, ConstraintLayout contentLayout, RelativeLayout footerLayout) {
        this.rootView = rootLayout;
        this.button = button;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
