package app.recycler2;

import android.os.Parcelable;

import androidx.recyclerview.widget.b_2;

import app.home.widget.WidgetData;
import app.ui.CarouselBannerViewState;
import app.ui.binding3.BannerBinding;
import app.ui.binding3.CarouselBannerBinding;

import home.widget.StateRestorable;
import home.widget.WidgetViewHolder;

/**
 * Kind 0 expects a BannerBinding and any other kind a CarouselBannerBinding. A mismatched source
 * makes the casts throw ClassCastException.
 */
public final class StateSaver extends WidgetViewHolder implements StateRestorable {
    public final int kind;
    public final o2.a_2 source;

    public StateSaver(o2.a_2 source, int kind) {
        super(source);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Parcelable saveState() {
        switch (kind) {
            case 0: {
                b_2 ret = ((BannerBinding) source).bannerView.binding.recyclerView.getLayoutManager();
                // Returns null when the recycler view has no layout manager yet.
                return ret == null ? null : ret.j0();
            }
            default: {
                return ((CarouselBannerBinding) source).carouselBanner.saveState();
            }
        }
    }

    @Override
    public final void restoreState(WidgetData widget, Parcelable state) {
        switch (kind) {
            case 0: {
                ((BannerBinding) source).bannerView.bind(widget, state);
                break;
            }
            // Builds a new CarouselBannerViewState around the widget on every restore.
            default: {
                ((CarouselBannerBinding) source).carouselBanner.bind(new CarouselBannerViewState(widget), state);
                break;
            }
        }
    }
}
