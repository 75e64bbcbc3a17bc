package app.recycler2;

import android.os.Parcelable;

import androidx.viewbinding.ViewBinding;

import app.home.widget.WidgetData;
import app.ui.CarouselBannerViewState;
// Kept out: kind 0 is the banner list widget's row of another form of the home page's widgets; its
// BannerBinding and BannerView stay out (see the README), and nothing in the build makes a kind-0 saver:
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
            // Kept out with BannerBinding and BannerView (see the imports):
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
            // Kept out with BannerBinding and BannerView (see the imports):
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
