/*
 * Binds the image viewer layout to its FrameLayout root and a PhotoView, through an inflate method
 * that builds the layout and finds the photo view by id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import com.velvevex.telvonia.R;

public final class PhotoBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final PhotoView photoView;

    /**
     * getRoot() returns the FrameLayout root, never photoView.
     */
    public PhotoBinding(FrameLayout rootView, PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** An image viewer page (res/layout/item_image_viewer_photo.xml). */
    public static PhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the new root is returned, then added to a non-null
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_image_viewer_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The photo view comes from root.findViewById, and the root must be a FrameLayout or the
        // cast throws.
        return new PhotoBinding((FrameLayout) root, root.findViewById(R.id.photoView));
    }
}
