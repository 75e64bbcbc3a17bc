/*
 * Reusable block that cancels any animation currently running on a view.
 */
package com.dorredor.statelayout

import android.view.View

private object ClearAnimationBlock : (View) -> Unit {
    override fun invoke(view: View) = view.clearAnimation()
}
