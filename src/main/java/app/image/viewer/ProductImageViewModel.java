package app.image.viewer;

import com.telvonia.v2.databinding.ItemImageViewerThumbnailBinding;

import com.telvonia.v2.pdp.ui.imageviewer.ImageViewerThumbnailAdapter;

import recycler.BaseSearchState;

public final class ProductImageViewModel extends BaseSearchState {

    public final ItemImageViewerThumbnailBinding binding;
    public final ImageViewerThumbnailAdapter imageViewer;

    public ProductImageViewModel(ImageViewerThumbnailAdapter imageViewer, ItemImageViewerThumbnailBinding binding) {
        // Passes the binding's root to the superclass, so a null binding throws before any field
        // is assigned.
        super(binding.getRoot());
        this.imageViewer = imageViewer;
        this.binding = binding;
    }

}
