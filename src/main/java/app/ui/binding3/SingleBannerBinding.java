package app.ui.binding3;

import android.view.View;

import com.telvonia.widgets.ui.items.singlebanner.SingleBannerView;

/**
 * rootView and singleBanner are both SingleBannerView references; c returns rootView.
 */
public final class SingleBannerBinding implements o2.a_2 {
    public final SingleBannerView rootView;
    public final SingleBannerView singleBanner;

    public SingleBannerBinding(SingleBannerView singleBannerView, SingleBannerView singleBannerView2) {
        this.rootView = singleBannerView;
        this.singleBanner = singleBannerView2;
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
