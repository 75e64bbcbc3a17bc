/*
 * Base for a coupon list layout: a root and a footer layout, three recycler views and an
 * empty-state text. It has no variables and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CouponListBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout footerLayout;
    public final TextView emptyText;
    public final RecyclerView itemsList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;

    /**
     * The recycler views are passed in order as items, second and third. Because all three share
     * one type, an out-of-order argument still compiles.
     */
    public CouponListBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, LinearLayout linearLayout2, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.rootLayout = linearLayout;
        this.itemsList = recyclerView;
        this.secondList = recyclerView2;
        this.thirdList = recyclerView3;
        this.footerLayout = linearLayout2;
        this.emptyText = textView;
    }
}
