package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvonia.widgets.R;

import com.telvonia.widgets.ui.items.expressorder.ExpressOrderView;

/**
 * Holds the express order view both as root and as a named field; getRoot returns the root.
 */
public final class ExpressOrderBinding implements ViewBinding {
    public final ExpressOrderView rootView;
    public final ExpressOrderView expressOrder;

    public ExpressOrderBinding(ExpressOrderView expressOrderView, ExpressOrderView expressOrderView2) {
        this.rootView = expressOrderView;
        this.expressOrder = expressOrderView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    // The generated inflate of res/layout/item_express_order_widget.xml, whose root is the ExpressOrderView.
    @NonNull
    public static ExpressOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_express_order_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ExpressOrderView view = (ExpressOrderView) root;
        return new ExpressOrderBinding(view, view);
    }
}
