/*
 * Abstract base for the cash-at-the-door detail screen. The constructor sets the bound views and
 * the included stateHolder binding once. The price and viewModel inputs are public fields that
 * CashAtDoorDetailBindingImpl reads on each executeBindings pass.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RelativeLayoutBinding;

import com.google.android.material.button.MaterialButton;
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorViewModel;
import com.velvevex.repository.model.entities.PriceEntity;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CashAtDoorListBase extends ViewDataBinding {
    /**
     * Public and non-final. The detail binding reads this field and viewModel at the start of
     * executeBindings, so a newly assigned value shows only on a pass whose dirty bits select it.
     */
    public PriceEntity price;
    public CashAtTheDoorViewModel viewModel;
    public final AppCompatCheckBox cbSendInfoToMe;
    public final RecyclerView itemList;
    public final FrameLayout llContent;
    public final LinearLayout llPayButton;
    public final RecyclerView paymentList;
    public final RelativeLayout rlUserInfo;
    public final MaterialButton payButton;
    public final View separator;
    public final RelativeLayoutBinding stateHolder;

    public CashAtDoorListBase(DataBindingComponent bindingComponent, View view, AppCompatCheckBox checkBox, RecyclerView recyclerView, FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView paymentRecyclerView, RelativeLayout relativeLayout, MaterialButton materialButton, View separatorView, RelativeLayoutBinding relativeLayoutBinding) {
        // The 5 matches the five observed slots, 0 to 4, that
        // CashAtDoorDetailBindingImpl.onFieldChange handles.
        super(bindingComponent, view, 5);
        cbSendInfoToMe = checkBox;
        itemList = recyclerView;
        llContent = frameLayout;
        llPayButton = linearLayout;
        paymentList = paymentRecyclerView;
        rlUserInfo = relativeLayout;
        payButton = materialButton;
        separator = separatorView;
        stateHolder = relativeLayoutBinding;
    }
}
