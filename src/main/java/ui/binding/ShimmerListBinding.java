package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.binding2.AppBarBinding;

public abstract class ShimmerListBinding extends w1.i {
    
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Typed as AppBarBinding. The Impl forwards G, u, x and z to it and tracks it as localFieldId
     * 0.
     */
    public final AppBarBinding viewModel;


    public ShimmerListBinding(w1.c_2 bindingComponent, View root, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, AppBarBinding viewModel) {
        // 1 matches the single localFieldId, 0, handled in the Impl's C.
        super(1, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.viewModel = viewModel;
    }

}
