package com.telvonia.androidcore.recyclerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.scroll.CenterSmoothScroller

class CenterLayoutManager(val context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    private val handler = Handler(Looper.getMainLooper())

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // The state argument is unused; the scroll is handed entirely to a CenterSmoothScroller
        // aimed at position.
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Posting runs dispatchScrollState on a later main-thread message, after the state change
        // handling above has returned.
        // Kept out: app/dispatch4/TaskRunnable is a decompiled merge of unrelated classes that can't be made to compile (see the README):
        // handler.post { dispatchScrollState(state) }
    }
}
