/*
 * Builds the image viewer's view state from arguments stored in the SavedStateHandle. Init fails
 * if those arguments are absent or null. The state flow then starts from their URL list and
 * position. setSelection later replaces only the position. setLastState records the pager's scroll
 * state separately from the flow.
 */
package com.telvonia.v2.pdp.ui.imageviewer

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.image.viewer.ImageViewerViewState
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

class ProductDetailImageViewerViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Assigned only in init after every argument check passes, so a failed check throws before any
     * state exists.
     */
    val state: MutableStateFlow<ImageViewerViewState>

    /** The pager's last scroll state (ViewPager.SCROLL_STATE_*). */
    var lastState: Int = 0
        private set

    init {
        if (!savedStateHandle.contains("imageViewerArguments")) {
            throw IllegalArgumentException("Required argument \"imageViewerArguments\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(ImageViewerArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(ImageViewerArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                ImageViewerArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val args = savedStateHandle.get<ImageViewerArguments>("imageViewerArguments")
            ?: throw IllegalArgumentException("Argument \"imageViewerArguments\" is marked as non-null but was passed a null value")

        // The empty list and position 0 are overwritten on the next line, so no collector can see
        // them.
        state = MutableStateFlow(ImageViewerViewState(emptyList(), 0))
        state.value = ImageViewerViewState(
            imageUrlList = args.imageUrlList,
            position = args.position
        )
    }

    fun setLastState(scrollState: Int) {
        lastState = scrollState
    }

    /** The page shown becomes the state's position, so the thumbnails mark it. */
    fun setSelection(position: Int) {
        // copy keeps the URL list, so selecting page 3 of five URLs leaves the list unchanged and
        // sets position to 3.
        state.value = state.value.copy(position = position)
    }
}
