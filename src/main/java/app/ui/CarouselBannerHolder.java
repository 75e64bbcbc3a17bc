/*
 * Row holder for a carousel banner that gives the binding's root view to its base class and keeps
 * both the banner adapter and the binding in final fields.
 */
package app.ui;

import recycler.BaseSearchState;

import app.ui.binding3.ImageFrameBinding;

import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerAdapter;

public final class CarouselBannerHolder extends BaseSearchState {
    public final CarouselBannerAdapter banner;

    public final ImageFrameBinding data;

    public CarouselBannerHolder(CarouselBannerAdapter carouselBannerItems, ImageFrameBinding itemCarouselBannerBinding) {
        super(itemCarouselBannerBinding.getRoot());
        this.banner = carouselBannerItems;
        this.data = itemCarouselBannerBinding;
    }
}
