/*
 * Widget view holder for two banner layouts, selected by kind. Kind 0 casts the binding to
 * BannerBinding and saves its inner RecyclerView's layout manager state. Any other kind treats it
 * as a CarouselBannerBinding that supplies its own recycler state. bind hands the widget and a
 * previously saved Parcelable to the matching view. kind must match the binding's real type, or
 * the casts throw.
 */
package app.recycler2;

import android.os.Parcelable;

import androidx.viewbinding.ViewBinding;

import app.home.widget.WidgetData;
import app.ui.CarouselBannerViewState;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding3.BannerBinding;
import app.ui.binding3.CarouselBannerBinding;

import widget.SavedStateViewHolder;
import widget.WidgetViewHolder;

public final class StateSaver extends WidgetViewHolder implements SavedStateViewHolder {
    public final int kind;
    public final ViewBinding source;

    public StateSaver(ViewBinding source, int kind) {
        super(source);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Parcelable saveState() {
        switch (kind) {
            case 0: {
                // The layout manager may be unset, so null is returned instead of a saved state.
                RecyclerView.LayoutManager ret = ((BannerBinding) source).bannerView.getBinding().recyclerView.getLayoutManager();
                return ret == null ? null : ret.onSaveInstanceState();
            }
            default: {
                // Every kind except 0 lands here, including unexpected values.
                return ((CarouselBannerBinding) source).carouselBanner.getRecyclerState();
            }
        }
    }

    @Override
    public final void bind(WidgetData widget, Parcelable state) {
        switch (kind) {
            case 0: {
                ((BannerBinding) source).bannerView.renderWidget(widget, state);
                break;
            }
            default: {
                ((CarouselBannerBinding) source).carouselBanner.restoreViewState(new CarouselBannerViewState(widget), state);
                break;
            }
        }
    }
}
