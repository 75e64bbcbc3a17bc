package app.image.viewer;

import binding.TwoCardBinding;

import com.telvonia.v2.pdp.ui.imageviewer.ImageViewerThumbnailAdapter;

import recycler.BaseSearchState;

public final class ProductImageViewModel extends BaseSearchState {

    public final TwoCardBinding data;
    public final ImageViewerThumbnailAdapter imageViewer;

    public ProductImageViewModel(ImageViewerThumbnailAdapter imageViewer, TwoCardBinding data) {
        // Passes data.rootView to the superclass, so a null data binding throws before any field
        // is assigned.
        super(data.rootView);
        this.imageViewer = imageViewer;
        this.data = data;
    }

}
