/*
 * A NestedScrollView whose size-change handling prints an IllegalArgumentException's stack trace
 * instead of letting it propagate; all other behaviour is inherited unchanged.
 */
package com.velvevex.common.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class SafeNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {

    // Swallows IllegalArgumentException raised while handling a size change
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try{
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: IllegalArgumentException){
            e.printStackTrace()
        }
    }
}
