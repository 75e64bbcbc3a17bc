/*
 * Base class for a payment binding that holds the price and view model its subclass reads, plus
 * the views each subclass passes in from its own slot array. The views are fixed when the binding
 * is built. The price and viewModel fields can be changed and are read again on each binding pass.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvevex.repository.model.entities.PriceEntity;

import app.ui.binding2.RelativeLayoutBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorViewModel;

public abstract class PaymentBaseBinding extends ViewDataBinding {
	/**
	 * Set this through setPrice rather than directly, because only setPrice flags the change for
	 * the next binding pass.
	 */
	@Nullable
	public PriceEntity price;
	/**
	 * Null is allowed: PriceSummaryBinding checks for it on every read, and a null model leaves
	 * the bound views with null text and false states.
	 */
	@Nullable
	public CreditCartAtTheDoorViewModel viewModel;
	@NonNull
	public final AppCompatCheckBox checkBox;
	@NonNull
	public final RecyclerView itemsList;
	@NonNull
	public final FrameLayout progressContainer;

	@NonNull
	public final LinearLayout actionsContainer;
	@NonNull
	public final RecyclerView cardsList;
	@NonNull
	public final RecyclerView optionsList;
	@NonNull
	public final RelativeLayout headerLayout;
	@NonNull
	public final MaterialButton submitButton;

	@NonNull
	public final View progressView;
	/**
	 * The included progress layout's binding; PriceSummaryBinding forwards its lifecycle owner,
	 * rebinds and invalidation to it.
	 */
	public final RelativeLayoutBinding progressBinding;

	public PaymentBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatCheckBox checkBox, RecyclerView itemsList, FrameLayout progressContainer, LinearLayout actionsContainer, RecyclerView cardsList, RecyclerView optionsList, RelativeLayout headerLayout, MaterialButton submitButton, View progressView, RelativeLayoutBinding progressBinding) {
		// The 5 matches the local field ids 0 to 4 that PriceSummaryBinding.onFieldChange handles.
		super(bindingComponent, root, 5);
		this.checkBox = checkBox;
		this.itemsList = itemsList;
		this.progressContainer = progressContainer;
		this.actionsContainer = actionsContainer;
		this.cardsList = cardsList;
		this.optionsList = optionsList;
		this.headerLayout = headerLayout;
		this.submitButton = submitButton;
		this.progressView = progressView;
		this.progressBinding = progressBinding;
	}

	/**
	 * PriceSummaryBinding's version stores the price, sets dirty bit 0x20 and requests a rebind.
	 */
	public abstract void setPrice(PriceEntity price);
}
