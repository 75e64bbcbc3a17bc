/*
 * Abstract holder for an image view, a linear layout, a progress bar and a recycler view. The
 * constructor only stores them in final fields and passes 0 to the superclass, and
 * ListProgressItemBinding adds the flag word.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListProgressBinding extends androidx.databinding.ViewDataBinding {

    public ListProgressBinding(Object bindingComponent, View view, AppCompatImageView iconView, LinearLayout container, ProgressBar loadingBar, RecyclerView listView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.container = container;
        this.loadingBar = loadingBar;
        this.listView = listView;
    }


    public final LinearLayout container;

    public final RecyclerView listView;
    public final ProgressBar loadingBar;
    public final AppCompatImageView iconView;
}
