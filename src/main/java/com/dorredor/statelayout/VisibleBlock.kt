/*
 * No-op block that leaves the view as it is, for callers that need a (View) -> Unit.
 */
package com.dorredor.statelayout

import android.view.View

private object VisibleBlock : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
