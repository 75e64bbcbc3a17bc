/*
 * Declares the abstract holder for an order item card. The constructor stores the card, four
 * included image-and-text row bindings, the item list, two text views and two divider views in
 * final fields, and passes 4 as the count of observable local field slots. The static inflate goes
 * through DataBindingUtil, which creates the binding registered for the item_base_market_order
 * layout. consignment is the writable value a subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.repository.model.entities.account.order.orderdetail.Consignment;

public abstract class ConsignmentBaseBinding extends androidx.databinding.ViewDataBinding {

    public ConsignmentBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, MaterialCardView cardView, ImageTextBinding binding, ImageTextBinding binding1, ImageTextBinding binding2, ImageTextBinding binding3, LinearLayout layout, RecyclerView itemsList, AppCompatTextView hollow, AppCompatTextView valueView, View first, View second) {
        super(dataBindingComponent, root, 4);

        this.cardView = cardView;
        this.firstRowView = binding;
        this.secondRowView = binding1;
        this.thirdRowView = binding2;
        this.fourthRowView = binding3;
        this.listContainer = layout;
        this.itemsList = itemsList;
        this.titleView = hollow;
        this.valueView = valueView;
        this.dividerTop = first;
        this.dividerBottom = second;
    }

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public Consignment consignment;

    public static ConsignmentBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is returned as this type, so the layout must map to a subclass of this
        // binding. attachToRoot has the same meaning it has for LayoutInflater.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.item_base_market_order, root, attachToRoot);
    }

    public static final int defaultId = 0;
    /**
     * The four row bindings that follow are included child layouts, not plain views, so each has
     * its own binding state.
     */
    public final MaterialCardView cardView;
    public final ImageTextBinding firstRowView;
    public final ImageTextBinding secondRowView;
    public final ImageTextBinding thirdRowView;
    public final ImageTextBinding fourthRowView;
    public final LinearLayout listContainer;
    public final RecyclerView itemsList;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    public final View dividerTop;
    public final View dividerBottom;
}
