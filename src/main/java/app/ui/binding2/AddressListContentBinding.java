/*
 * Holds the views of the address-list screen: a label card, the address RecyclerView, a card, an
 * included progress layout and an app bar, plus a public view model for a subclass to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.common.dialog.address.OrderAddressByTypeViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AddressListContentBinding extends ViewDataBinding {

    public AddressListContentBinding(DataBindingComponent dataBindingComponent, View view, LabelCardBinding labelCardBinding, RecyclerView recyclerView, MaterialCardView cardView, RelativeLayoutBindingImpl progressBinding, AppBarBinding appBarBinding) {
        // Reserves three observable local field slots for a subclass.
        super(dataBindingComponent, view, 3);
        // Field names do not follow the parameter names: the label card goes into headerView, and
        // the app bar binding goes into addButtonView.
        this.headerView = labelCardBinding;
        this.addressList = recyclerView;
        this.cardView = cardView;
        this.includedBinding = progressBinding;
        this.addButtonView = appBarBinding;
    }

    public final AppBarBinding addButtonView;

    public final RecyclerView addressList;

    public final MaterialCardView cardView;
    public final LabelCardBinding headerView;
    public final RelativeLayoutBindingImpl includedBinding;
    public OrderAddressByTypeViewModel viewModel;
}
