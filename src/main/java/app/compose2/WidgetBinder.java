/*
 * View holder that binds WidgetData into one of four view types, chosen by kind at construction.
 * The stored binding is cast to the class that kind implies, so a kind that does not match the
 * binding's class throws ClassCastException in bind. Kinds 0, 1 and 2 pass the widget to the
 * express-order, store product card and showcase views; any other value treats the binding as a
 * single banner.
 */
package app.compose2;

import android.os.Parcelable;

import banner.BannerClickListener;
import banner.SingleBannerState;

import com.telvonia.widgets.ui.items.singlebanner.SingleBannerView;

import app.home.widget.WidgetData;

import androidx.viewbinding.ViewBinding;

import widget.WidgetViewHolder;

import app.ui.binding3.ExpressOrderBinding;
import app.ui.binding3.ShowcaseProductsBinding;
import compose.ExpressOrderViewState;
import app.ui.binding3.SingleBannerBinding;
import app.ui.binding3.StoreProductCardBinding;

public final class WidgetBinder extends WidgetViewHolder {

    public final ViewBinding source;
    public final int kind;

    public WidgetBinder(ViewBinding binding, int kind) {
        super(binding);
        this.kind = kind;
        this.source = binding;
    }

    @Override
    public final void bind(final WidgetData widget, Parcelable parcelable) {
        switch (kind) {
            case 0:
                ((ExpressOrderBinding) source).expressOrder.setViewState(new ExpressOrderViewState(widget));
                break;
            case 1:
                ((StoreProductCardBinding) source).card.setWidget(widget);
                break;
            case 2:
                ((ShowcaseProductsBinding) source).showcaseProducts.setWidget(widget);
                break;
            default:
                // One state object is shared by the view and both listeners, so clicks see the
                // same widget that was rendered.
                final SingleBannerState state = new SingleBannerState(widget);
                final SingleBannerView view = ((SingleBannerBinding) source).singleBanner;
                view.setViewState(state);
                view.setOnSingleBannerClickListener(new BannerClickListener(state, 0));
                view.setOnWidgetHeaderNavigationClickListener(new BannerClickListener(state, 1));
                break;
        }
    }
}
