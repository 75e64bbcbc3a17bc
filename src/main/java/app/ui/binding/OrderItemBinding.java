/*
 * Wraps an order item row as a plain view binding. The constructor only stores the outer layout,
 * the inner content layout and the title text, with no observers, dirty bits or rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the views of one order item row. getRoot() returns rootView, not contentView.
 */
public final class OrderItemBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout contentView;
    public final AppCompatTextView titleView;

    public OrderItemBinding(RelativeLayout rootView, RelativeLayout contentView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
