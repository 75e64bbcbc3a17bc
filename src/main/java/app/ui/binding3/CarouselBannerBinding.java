/*
 * Wraps the root carousel view of the inflated carousel banner widget layout for typed ViewBinding
 * access.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvonia.widgets.R;
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerView;

/**
 * rootView and carouselBanner are both CarouselBannerView references; getRoot returns rootView.
 */
public final class CarouselBannerBinding implements ViewBinding {
    public final CarouselBannerView rootView;
    public final CarouselBannerView carouselBanner;

    /**
     * Arguments map in order to rootView and carouselBanner; inflate supplies the same instance
     * for both.
     */
    public CarouselBannerBinding(CarouselBannerView carouselBannerView, CarouselBannerView carouselBannerView2) {
        this.rootView = carouselBannerView;
        this.carouselBanner = carouselBannerView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    // The generated inflate of res/layout/item_carousel_banner_widget.xml, whose root is the carousel.
    @NonNull
    public static CarouselBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from it
        // without adding the view yet.
        View root = inflater.inflate(R.layout.item_carousel_banner_widget, parent, false);
        if (attachToParent) {
            // parent is marked Nullable, but this call needs it non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        // A root of another type fails here with ClassCastException.
        CarouselBannerView view = (CarouselBannerView) root;
        return new CarouselBannerBinding(view, view);
    }
}
