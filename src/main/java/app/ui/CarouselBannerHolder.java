package app.ui;

import views.BaseSearchState;

import app.ui.binding3.ImageFrameBinding;

import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerItemsAdapter;

/**
 * Holder for one carousel banner item that keeps both the items adapter and the binding.
 */
public final class CarouselBannerHolder extends BaseSearchState {
    public final CarouselBannerItemsAdapter banner;

    public final ImageFrameBinding data;

    /**
     * The binding's root becomes the base view, so the binding must be inflated before
     * construction.
     */
    public CarouselBannerHolder(CarouselBannerItemsAdapter carouselBannerItems, ImageFrameBinding itemCarouselBannerBinding) {
        super(itemCarouselBannerBinding.root);
        this.banner = carouselBannerItems;
        this.data = itemCarouselBannerBinding;
    }
}
