/*
 * Linear layout manager whose smoothScrollToPosition runs a CenterSmoothScroller instead of the
 * default scroller, with all other layout behaviour inherited unchanged.
 */
package com.velvevex.common.ui.custom;

import ui.scroll.CenterSmoothScroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutForSmootScroll extends LinearLayoutManager {

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State recyclerState, int position) {
        // A new scroller is built on each call from the RecyclerView's context; the recyclerState
        // argument is not read.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * A vertical list's layout manager, as LinearLayoutManager's.
     */
    public CustomLinearLayoutForSmootScroll(Context context) {
        super(context);

    }

}
