/*
 * Abstract data-binding base for list screens. It keeps a RecyclerView and an included
 * AppBarBinding, and asks ViewDataBinding to reserve one observed local field, which
 * ShopOrderBinding uses for that include.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.AppBarBinding;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {
    public final AppBarBinding adapterHolder;
    public final RecyclerView recyclerView;

    public ListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, AppBarBinding appBarBinding) {
        super(dataBindingComponent, view, 1);
        this.recyclerView = recyclerView;
        this.adapterHolder = appBarBinding;
    }
}
