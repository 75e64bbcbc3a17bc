/*
 * View binding for the my orders screen: inflate builds the layout, optionally attaches it, and
 * looks up each view by id once. The toolbar include is a data-binding layout, so it is bound with
 * DataBindingUtil instead of being wrapped by hand.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.ToolbarImageBinding;
import com.dorredor.statelayout.StateLayout;
import com.telvonia.uicomponents.searchbox.SearchBoxView;
import com.velvevex.account.ui.myorders.OrderInfoView;
import com.velvevex.telvonia.R;

/**
 * View binding of fragment_my_orders_main: the toolbar, the search box, the order banner, and
 * the order list inside the state layout.
 */
public final class FragmentMyOrdersMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ToolbarImageBinding appBarBinding;
    public final SearchBoxView searchBoxView;
    public final OrderInfoView orderBanner;
    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from inflate.
     */
    private FragmentMyOrdersMainBinding(LinearLayout rootView, ToolbarImageBinding appBarBinding, SearchBoxView searchBoxView, OrderInfoView orderBanner, StateLayout stateLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBarBinding = appBarBinding;
        this.searchBoxView = searchBoxView;
        this.orderBanner = orderBanner;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMyOrdersMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own LinearLayout root rather
        // than the parent. Attaching then happens by hand, and a null parent with attachToParent
        // true throws.
        View root = inflater.inflate(R.layout.fragment_my_orders_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast fails if the layout's root is not a LinearLayout, and an id missing from the
        // layout leaves its field null without an error here.
        return new FragmentMyOrdersMainBinding((LinearLayout) root,
                DataBindingUtil.bind(root.findViewById(R.id.my_orders_app_bar)),
                root.findViewById(R.id.my_orders_search_box),
                root.findViewById(R.id.my_orders_banner),
                root.findViewById(R.id.my_orders_state_layout),
                root.findViewById(R.id.my_orders_recycler));
    }
}
