package app.recycler2;

import android.os.Parcelable;

import androidx.viewbinding.ViewBinding;

import app.home.widget.WidgetData;
import app.ui.CarouselBannerViewState;
// Kept out with BannerView (build/excluded/checkout.txt), which can't compile:
// import androidx.recyclerview.widget.b_2;
// import app.ui.binding3.BannerBinding;
import app.ui.binding3.CarouselBannerBinding;

import widget.SavedStateViewHolder;
import widget.WidgetViewHolder;

/**
 * Kind 0 expects a BannerBinding and any other kind a CarouselBannerBinding. A mismatched source
 * makes the casts throw ClassCastException.
 */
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
            // Kept out: BannerView can't compile (its ImpressionTracker is a decompiled merge of unrelated classes, and its
            // WidgetAdapter and WidgetLayoutState are of another form of the home's widget list; README):
            // case 0: {
            //     b_2 ret = ((BannerBinding) source).bannerView.binding.recyclerView.getLayoutManager();
            //     // Returns null when the recycler view has no layout manager yet.
            //     return ret == null ? null : ret.j0();
            // }
            default: {
                return ((CarouselBannerBinding) source).carouselBanner.getRecyclerState();
            }
        }
    }

    @Override
    public final void bind(WidgetData widget, Parcelable state) {
        switch (kind) {
            // Kept out with BannerView (see saveState):
            // case 0: {
            //     ((BannerBinding) source).bannerView.bind(widget, state);
            //     break;
            // }
            // Builds a new CarouselBannerViewState around the widget on every restore.
            default: {
                ((CarouselBannerBinding) source).carouselBanner.restoreViewState(new CarouselBannerViewState(widget), state);
                break;
            }
        }
    }
}
