/*
 * Inflates the single banner widget layout and wraps its root banner view, which serves as both
 * rootView and singleBanner.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvonia.widgets.R;
import com.telvonia.widgets.ui.items.singlebanner.SingleBannerView;

/**
 * rootView and singleBanner are both SingleBannerView references; getRoot returns rootView.
 */
public final class SingleBannerBinding implements ViewBinding {
    public final SingleBannerView rootView;
    public final SingleBannerView singleBanner;

    /**
     * Stores the first argument as rootView and the second as singleBanner, without checks.
     */
    public SingleBannerBinding(SingleBannerView singleBannerView, SingleBannerView singleBannerView2) {
        this.rootView = singleBannerView;
        this.singleBanner = singleBannerView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    // The generated inflate of res/layout/item_single_banner_widget.xml, whose root is the banner.
    @NonNull
    public static SingleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false still lets the parent shape the root's layout params.
        View root = inflater.inflate(R.layout.item_single_banner_widget, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        // A root of any other type fails with ClassCastException.
        SingleBannerView view = (SingleBannerView) root;
        return new SingleBannerBinding(view, view);
    }
}
