package app.ui.binding3;

import android.view.View;

import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerView;

/**
 * rootView and carouselBanner are both CarouselBannerView references; c returns rootView.
 */
public final class CarouselBannerBinding implements o2.a_2 {
    public final CarouselBannerView rootView;
    public final CarouselBannerView carouselBanner;

    public CarouselBannerBinding(CarouselBannerView carouselBannerView, CarouselBannerView carouselBannerView2) {
        this.rootView = carouselBannerView;
        this.carouselBanner = carouselBannerView2;
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
