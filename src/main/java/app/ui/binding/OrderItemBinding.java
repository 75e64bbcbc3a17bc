package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the views of one order item row. c() returns rootView, not contentView.
 */
public final class OrderItemBinding implements o2.a_2 {
    public final RelativeLayout rootView;
    public final RelativeLayout contentView;
    public final AppCompatTextView titleView;

    public OrderItemBinding(RelativeLayout rootView, RelativeLayout contentView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
