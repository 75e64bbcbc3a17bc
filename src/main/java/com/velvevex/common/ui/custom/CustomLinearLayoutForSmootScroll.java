package com.velvevex.common.ui.custom;

import ui.scroll.CenterSmoothScroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutForSmootScroll extends LinearLayoutManager {

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State recyclerState, int position) {
        // Each request builds a new CenterSmoothScroller from the view's context. recyclerState is
        // never read; only the target position is passed on.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext(), 0);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * The int goes unchanged to LinearLayoutManager as its orientation.
     */
    public CustomLinearLayoutForSmootScroll(int vertical) {
        super(vertical);

    }

}
