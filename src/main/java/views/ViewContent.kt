package views

import android.widget.ImageView
import android.widget.TextView
import coil.load

/** Shows [text] in the view. */
fun TextView.bindText(text: CharSequence?) {
    this.text = text
}

/** Loads the image at [url] into the view. */
fun ImageView.loadImage(url: String?) {
    load(url)
}
