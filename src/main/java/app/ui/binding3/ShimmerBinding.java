/*
 * Exposes a caller-supplied ShimmerFrameLayout through the ViewBinding interface; the sole
 * constructor argument is kept as given and is the only view reachable.
 */
package app.ui.binding3;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds just a ShimmerFrameLayout root, which getRoot returns.
 */
public final class ShimmerBinding implements androidx.viewbinding.ViewBinding {
    public final ShimmerFrameLayout rootView;

    public ShimmerBinding(ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = shimmerFrameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
