/*
 * Reads the required image viewer arguments from the saved state at creation and turns them into
 * an ImageViewerViewState with the URL list and position. Construction throws if the key is
 * absent, if ImageViewerArguments implements neither Parcelable nor Serializable, or if the stored
 * value is null. imageViewerViewEvent is first built from an empty state and then given the state
 * built from the arguments, all before the constructor returns.
 */
package app.image.viewer

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.telvonia.v2.pdp.ui.imageviewer.ImageViewerArguments

import im.r_2

import java.io.Serializable

import kotlinx.coroutines.flow.j_2

class ImageViewerViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val imageViewerViewEvent: j_2

    init {
        // The key is checked before it is read, so a missing key and a stored null fail with
        // different messages.
        if (!savedStateHandle.contains("imageViewerArguments")) {
            throw IllegalArgumentException("Required argument \"imageViewerArguments\" is missing and does not have an android:defaultValue")
        }
        // This checks the ImageViewerArguments class itself, not the stored value, and it passes
        // when the class implements either interface.
        if (!Parcelable::class.java.isAssignableFrom(ImageViewerArguments::class.java) &&
            !Serializable::class.java.isAssignableFrom(ImageViewerArguments::class.java)
        ) {
            throw UnsupportedOperationException(
                ImageViewerArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null stored under the key is rejected here and never reaches the view state.
        val arguments: ImageViewerArguments = savedStateHandle.get<ImageViewerArguments>("imageViewerArguments")
            ?: throw IllegalArgumentException("Argument \"imageViewerArguments\" is marked as non-null but was passed a null value")
        // Starts from an empty list at position 0, and the argument values are applied below.
        imageViewerViewEvent = r_2.c(
            ImageViewerViewState(
                emptyList(),
                0
            )
        )
        imageViewerViewEvent.j(
            null,
            ImageViewerViewState(
                arguments.imageUrlList,
                arguments.position
            )
        )
    }
}
