/*
 * Base binding for a title layout with an icon and a title text; the concrete binding sets the
 * title value through setTitle. The 0 passed to ViewDataBinding means no observed fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView titleText;

    public String titleValue;

    public TitleBaseBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, 0);
        this.icon = appCompatImageView;
        this.titleText = appCompatTextView;
    }

    public abstract void setTitle(String value);
}
