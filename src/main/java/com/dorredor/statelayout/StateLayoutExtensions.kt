/*
 * Null-tolerant view helpers: inflate a layout with no parent, run a typed block on a found child
 * if it exists, and hide a view and then run a block on it.
 */
package com.dorredor.statelayout

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

fun View.inflate(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, null)
}

inline fun <reified T : View> View?.findAndRun(id: Int, block: (T) -> Unit) {
    this?.findViewById<T?>(id)?.let(block)
}

fun View?.gone(block: (View) -> Unit = {}) {
    this?.run {
        visibility = View.GONE
        block(this)
    }
}
