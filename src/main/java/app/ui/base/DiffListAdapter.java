package app.ui.base;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Items are always read from the differ's current list, so the count and getItem agree with the
 * last applied list.
 */
public abstract class DiffListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final AsyncListDiffer<T> differ;

    public DiffListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        // Every instance shares the differ's background diff executor.
        this.differ = new AsyncListDiffer<T>(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<T>(diffCallback).build());
    }


    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final T getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    public final List<T> getCurrentList() {
        return differ.getCurrentList();
    }

    /**
     * Submitting the same instance again does nothing, so in-place edits are never shown. A first
     * list after null skips diffing; later lists are diffed on the background executor.
     */
    public final void submitList(List<T> list) {
        differ.submitList(list);
    }
}
