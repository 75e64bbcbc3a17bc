package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.binding2.AppBarBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerListBinding extends ViewDataBinding {
    
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Typed as AppBarBinding. The Impl forwards setLifecycleOwner, executeBindingsOn, hasPendingBindings and invalidateAll to it and tracks it as localFieldId
     * 0.
     */
    public final AppBarBinding viewModel;


    public ShimmerListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, AppBarBinding viewModel) {
        // 1 matches the single localFieldId, 0, handled in the Impl's onFieldChange.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.viewModel = viewModel;
    }

}
