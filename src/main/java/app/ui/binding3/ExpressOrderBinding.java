package app.ui.binding3;

import android.view.View;

import com.telvonia.widgets.ui.items.expressorder.ExpressOrderView;

/**
 * Holds the express order view both as root and as a named field; c returns the root.
 */
public final class ExpressOrderBinding implements o2.a_2 {
    public final ExpressOrderView rootView;
    public final ExpressOrderView expressOrder;

    public ExpressOrderBinding(ExpressOrderView expressOrderView, ExpressOrderView expressOrderView2) {
        this.rootView = expressOrderView;
        this.expressOrder = expressOrderView2;
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
