/*
 * Base for a screen with an app bar, a RecyclerView and an empty-state text. It also holds a
 * StoreViewModel that is set after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.address.StoreViewModel;
import app.ui.binding2.AppBarBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SecondaryListBinding extends ViewDataBinding {
    /**
     * This field is not final and starts as null until it is assigned.
     */
    public StoreViewModel adapterItem;
    public final AppBarBinding appBarBinding;
    public final RecyclerView listView;
    public final TextView emptyText;

    public SecondaryListBinding(DataBindingComponent dataBindingComponent, View view, AppBarBinding appBarBinding, RecyclerView recyclerView, TextView textView) {
        // One local observable-field slot is reserved in the base class.
        super(dataBindingComponent, view, 1);
        this.appBarBinding = appBarBinding;
        this.listView = recyclerView;
        this.emptyText = textView;
    }
}
