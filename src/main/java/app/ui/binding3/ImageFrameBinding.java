package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telvonia.widgets.R;

/**
 * Root frame, inner frame and shaped image; getRoot returns rootView, which may differ from frame.
 */
public final class ImageFrameBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout frame;
    public final ShapeableImageView image;

    public ImageFrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ShapeableImageView shapeableImageView) {
        this.rootView = frameLayout;
        this.frame = frameLayout2;
        this.image = shapeableImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    // The generated inflate of res/layout/item_carousel_banner.xml (a carousel banner's page), whose
    // root is the frame.
    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_carousel_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FrameLayout frame = (FrameLayout) root;
        return new ImageFrameBinding(frame, frame, root.findViewById(R.id.imageCarouselBanner));
    }
}
