/*
 * Holds two BrandTopCarouselView references passed in by the caller; c() returns only the first,
 * so the second is reached only through its field.
 */
package ui.binding;

import android.view.View;

import com.velvevex.categories.ui.brand.BrandTopCarouselView;

public final class BrandCarouselBinding implements o2.a_2 {
    public final BrandTopCarouselView carousel;
    public final BrandTopCarouselView secondCarousel;

    public BrandCarouselBinding(BrandTopCarouselView carousel, BrandTopCarouselView secondCarousel) {
        this.carousel = carousel;
        this.secondCarousel = secondCarousel;
    }

    @Override
    public View c() {
        return this.carousel;
    }

}
