package views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates a custom view's own layout into the view, through the binding's
 * inflate(inflater, parent, attachToParent), and returns the binding.
 */
fun <T : ViewBinding> ViewGroup.inflateCustomView(inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T =
    inflate(LayoutInflater.from(context), this, true)

/** [inflateCustomView] with the view passed as the first argument. */
@JvmName("inflateCustomViewInto")
fun <T : ViewBinding> inflateCustomView(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T =
    parent.inflateCustomView(inflate)

/**
 * Inflates a list item's layout for a view holder: the parent gives the layout parameters, and
 * the RecyclerView attaches the view itself later.
 */
fun <T : ViewBinding> ViewGroup.inflateLayout(inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T =
    inflate(LayoutInflater.from(context), this, false)

/** [inflateLayout] with the parent passed as the first argument. */
@JvmName("inflateLayoutFor")
fun <T : ViewBinding> inflateLayout(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T =
    parent.inflateLayout(inflate)
