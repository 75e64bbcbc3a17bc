/*
 * Base for a screen that shows a list in a RecyclerView, framed by three included bindings: an app
 * bar, a plain view and a relative layout. It keeps references to all four so a subclass can drive
 * the children's lifecycle and bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OrderListBinding extends ViewDataBinding {
    /**
     * These included bindings have their own dirty state; the subclass has to forward lifecycle,
     * invalidation and execution to each of them.
     */
    public final AppBarBinding appBarBinding;
    public final PlainBinding plainBinding;
    public final RelativeLayoutBindingImpl relativeBinding;
    public final RecyclerView recyclerView;

    public OrderListBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, RelativeLayoutBindingImpl relativeLayoutBinding, PlainBinding plainBinding, AppBarBinding appBarBinding) {
        // The 3 passed to the base matches the three local field ids, 0 to 2, that
        // ToolbarListBinding.onFieldChange accepts, one per included binding.
        super(dataBindingComponent, view, 3);
        this.recyclerView = recyclerView;
        this.relativeBinding = relativeLayoutBinding;
        this.plainBinding = plainBinding;
        this.appBarBinding = appBarBinding;
    }
}
