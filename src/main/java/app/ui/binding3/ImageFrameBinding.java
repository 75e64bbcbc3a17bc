package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Root frame, inner frame and shaped image; c returns rootView, which may differ from frame.
 */
public final class ImageFrameBinding implements o2.a_2 {
    public final FrameLayout rootView;
    public final FrameLayout frame;
    public final ShapeableImageView image;

    public ImageFrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ShapeableImageView shapeableImageView) {
        this.rootView = frameLayout;
        this.frame = frameLayout2;
        this.image = shapeableImageView;
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
