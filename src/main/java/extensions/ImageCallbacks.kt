package extensions

import android.widget.ImageView
import coil.load

/** Loads the image at [url] into the view and calls [onLoaded] once it is shown. */
fun ImageView.loadImageWithCallback(url: String?, onLoaded: () -> Unit) {
    load(url) {
        listener(onSuccess = { _, _ -> onLoaded() })
    }
}
