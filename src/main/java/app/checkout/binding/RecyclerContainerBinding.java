/*
 * Abstract holder for a list screen: a container layout, its recycler view and a nested progress
 * binding, passed in by a subclass. The 1 given to the super constructor reserves a single
 * observed local field slot.
 */
package app.checkout.binding;

import app.ui.binding2.RelativeLayoutBindingImpl;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerContainerBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final RecyclerView recyclerView;
    public final RelativeLayoutBindingImpl progressViewModel;

    public RecyclerContainerBinding(DataBindingComponent component, View root, RelativeLayout container, RecyclerView recyclerView, RelativeLayoutBindingImpl progressViewModel) {
        super(component, root, 1);
        this.container = container;
        this.recyclerView = recyclerView;
        this.progressViewModel = progressViewModel;
    }
}
