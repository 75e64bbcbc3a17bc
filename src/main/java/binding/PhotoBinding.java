package binding;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import o2.a_2;

public final class PhotoBinding implements a_2 {
    public final FrameLayout rootView;

    public final PhotoView photoView;

    /**
     * c() returns the FrameLayout root, never photoView.
     */
    public PhotoBinding(FrameLayout rootView, PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
