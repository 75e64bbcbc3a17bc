/*
 * Holds the views of the cart's product group, which are a header, a text and a RecyclerView, and
 * provides a static inflate. The concrete subclass binds no data, so list content must be supplied
 * through recyclerView's adapter.
 */
package app.databinding.productitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final LinearLayout linearLayout;
    public final TextView textView;
    /**
     * The list itself, which has no binding of its own, so callers attach an adapter and layout
     * manager.
     */
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public AbstractRecyclerTextBinding(
            Object component,
            View root,
            LinearLayout linearLayout,
            TextView textView,
            RecyclerView recyclerView,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView
    ) {
        // Zero local fields are passed, so nothing is observed.
        super(component, root, DEFAULT_INDEX);
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates item_cart_products_base, the cart's product group, through the data binding mappers. */
    public static AbstractRecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the return type, so the binding generated for this
        // layout must be a subclass of this class. If attachToRoot is true, the inflated view is
        // added to root, and root may be null only when attachToRoot is false.
        return DataBindingUtil.inflate(inflater, com.velvevex.cart.R.layout.item_cart_products_base, root, attachToRoot);
    }
}
