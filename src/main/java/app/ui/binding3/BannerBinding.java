/*
 * Gives typed access to a banner widget view; inflate creates it, optionally adds it to a parent,
 * and stores the one BannerView as both root and bannerView.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.telvonia.widgets.R;
import com.telvonia.widgets.ui.items.banner.BannerView;

public final class BannerBinding implements ViewBinding {
    public final BannerView rootView;
    public final BannerView bannerView;

    /**
     * First argument becomes rootView, second bannerView; inflate passes the same view for both.
     */
    public BannerBinding(BannerView bannerView2, BannerView bannerView3) {
        this.rootView = bannerView2;
        this.bannerView = bannerView3;
    }

    public static BannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false; the view is only attached when attachToParent is true, and then
        // viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.item_banner_widget_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Inflation that yields no view ends here with a NullPointerException naming rootView.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a BannerView.
        BannerView bannerView = (BannerView) inflate;
        return new BannerBinding(bannerView, bannerView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
