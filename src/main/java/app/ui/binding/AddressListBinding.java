/*
 * Binds the account address list screen to an AccountAddressViewModel, covering two radio buttons,
 * a label in an included card, an empty-list message and the visibility of contentLayout. Six
 * observed sources map to dirty bits 0x1 to 0x20 through onFieldChange, and invalidateAll sets
 * 0x80 for a full rebind. executeBindings snapshots those bits, reads live data values and adds
 * derived bits for intermediate booleans, so later steps know which branch earlier steps took.
 * Each live data is registered only when its branch is reached, and the included card is bound in
 * the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.account.ui.address.list.AccountAddressViewModel;

import app.ui.binding2.LabelCardBinding;
import app.dispatch3.CheckedChangeListener;
import app.dispatch3.DispatchHolder;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.text.BaseSource;
import app.common3.PriceBindings;
import app.common3.ViewBindings;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class AddressListBinding extends AddressListBindingBase {
	
	/**
	 * Set on firstRadio as its checked listener during a full rebind, built with this binding and
	 * the number 21.
	 */
	public final DispatchHolder checkedListener1;
	/**
	 * Set on secondRadio as its checked listener during a full rebind, built with this binding and
	 * the number 24.
	 */
	public final CheckedChangeListener checkedListener2;
	/**
	 * Bits 0x1 to 0x10 stand for live data fields 0 to 4, 0x20 for the included card and 0x80 for
	 * a full rebind; the higher bits are only added to the local copy inside executeBindings.
	 */
	public long dirtyFlags;
	public final MaterialTextView emptyMessageView;
	
	/**
	 * Slot 6 holds the card that includes layout_add_area, whose binding is placed in slot 7 and
	 * becomes itemModel.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayout;
	/**
	 * Views found by their ids, each given its slot in the 15-slot array.
	 */
	public static final SparseIntArray viewIdMap;
	
	static {
		includedLayout = new ViewDataBinding.IncludedLayouts(15);
		includedLayout.setIncludes(6, new String[]{"layout_add_area"}, new int[]{7}, new int[]{R.layout.layout_add_area});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.serverErrorAppBar, 8);
		viewIdMap.put(R.id.toolbar, 9);
		viewIdMap.put(R.id.title_icon, 10);
		viewIdMap.put(R.id.radio_group, 11);
		viewIdMap.put(R.id.header_layout, 12);
		viewIdMap.put(R.id.address_recycler, 13);
		viewIdMap.put(R.id.second_icon_view, 14);
	}
	
	public AddressListBinding(View view) {
		this(view, mapBindings(null, view, 15, AddressListBinding.includedLayout, AddressListBinding.viewIdMap));
	}
	
	private AddressListBinding(View root, Object[] bindings) {
		super(null, root, (AppCompatImageView) bindings[10], (LabelCardBinding) bindings[7], (RadioButton) bindings[2], (RadioButton) bindings[3], (RecyclerView) bindings[13], (LinearLayout) bindings[4], (MaterialCardView) bindings[6], (RelativeLayout) bindings[12], (AppCompatTextView) bindings[1]);
		this.checkedListener1 = new DispatchHolder(this, 21);
		this.checkedListener2 = new CheckedChangeListener(this, 24);
		this.dirtyFlags = -1L;
		// views without own fields, only checked for their types
		AppBarLayout appBarLayout = (AppBarLayout) bindings[8];
		AppCompatImageView secondIconView = (AppCompatImageView) bindings[14];
		RadioGroup radioGroup = (RadioGroup) bindings[11];
		Toolbar toolbar = (Toolbar) bindings[9];
		
		// Marks the included card as contained in this binding, so its rebind requests go through
		// this one.
		if (itemModel != null) {
			setContainedBinding(itemModel);
		}
		((LinearLayout) bindings[0]).setTag(null);
		this.emptyMessageView = (MaterialTextView) bindings[5];
		this.emptyMessageView.setTag(null);
		this.firstRadio.setTag(null);
		this.secondRadio.setTag(null);
		this.contentLayout.setTag(null);
		this.cardView.setTag(null);
		this.titleView.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange(int fieldId, Object value, int num2) {
		boolean flag = false;
		// Each field id sets its own bit only for a change reported with property id 0; any other
		// id, or an unknown field, returns false and schedules nothing.
		switch (fieldId) {
			case 0: {
				MutableLiveData liveData = (MutableLiveData) value;
				if (num2 == 0) {
					synchronized (this) {
						dirtyFlags |= 0x1L;
						flag = true;
					}
				}
				return flag;
			}
			case 1: {
				MutableLiveData liveData = (MutableLiveData) value;
				if (num2 == 0) {
					synchronized (this) {
						dirtyFlags |= 0x2L;
						flag = true;
					}
				}
				return flag;
			}
			case 2: {
				MutableLiveData liveData = (MutableLiveData) value;
				if (num2 == 0) {
					synchronized (this) {
						dirtyFlags |= 0x4L;
						flag = true;
					}
				}
				return flag;
			}
			case 3: {
				MutableLiveData liveData = (MutableLiveData) value;
				if (num2 == 0) {
					synchronized (this) {
						dirtyFlags |= 0x8L;
						flag = true;
					}
				}
				return flag;
			}
			case 4: {
				MutableLiveData liveData = (MutableLiveData) value;
				if (num2 == 0) {
					synchronized (this) {
						dirtyFlags |= 0x10L;
						flag = true;
					}
				}
				return flag;
			}
			case 5: {
				LabelCardBinding included = (LabelCardBinding) value;
				if (num2 == 0) {
					synchronized (this) {
						dirtyFlags |= 0x20L;
						flag = true;
					}
				}
				return flag;
			}
		}
		return false;
	}
	
	/** No binding variable ids were kept with this binding; the fragment sets addressListViewModel directly. */
	@Override
	public final boolean setVariable(int variableId, Object value) {
		return false;
	}
	
	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Forwarded so the included card observes live data with the same lifecycle as this
		// binding.
		itemModel.setLifecycleOwner(owner);
	}
	
	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0L;
		}
		AccountAddressViewModel viewModel = this.addressListViewModel;
		Boolean missingValue = null;
		boolean emptyVisible = false;
		MutableLiveData invoiceLiveData;
		Boolean invoiceValue;
		boolean firstChecked;
		String emptyText;
		String labelText;
		boolean secondChecked;
		// 0xdf covers every source bit except 0x20, so a change only inside the included card
		// skips all of this recomputation.
		if ((dirty & 0xdfL) != 0L) {
			if ((dirty & 0xc1L) != 0L) {
				if (viewModel != null) {
					invoiceLiveData = viewModel.isInvoiceAddress();
				} else {
					invoiceLiveData = null;
				}
				this.updateLiveDataRegistration(0, invoiceLiveData);
				if (invoiceLiveData != null) {
					invoiceValue = (Boolean) invoiceLiveData.getValue();
				} else {
					invoiceValue = null;
				}
				// A null live data or a null value unboxes to false.
				secondChecked = safeUnbox(invoiceValue);
				if ((dirty & 0x10000L) != 0L) {
					if (secondChecked) {
						dirty |= 0x200L;
					} else {
						dirty |= 0x100L;
					}
				}
			} else {
				secondChecked = false;
				invoiceLiveData = null;
				invoiceValue = null;
			}
			MutableLiveData loadingLiveData;
			if (viewModel != null) {
				loadingLiveData = viewModel.isLoading();
			} else {
				loadingLiveData = null;
			}
			this.updateLiveDataRegistration(1, loadingLiveData);
			// firstChecked is the isLoading value, which also selects the delivery or invoice
			// strings below.
			firstChecked = safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
			if ((dirty & 0xdfL) != 0L) {
				if (firstChecked) {
					dirty |= 0x800L;
				} else {
					dirty |= 0x400L;
				}
			}
			if ((dirty & 0xc2L) != 0L) {
				dirty |= firstChecked ? 2129920L : 1064960L;
			}
			if ((dirty & 0xc2L) != 0L) {
				// true selects the delivery strings and false the invoice strings, for both the
				// empty message and the included card's label.
				emptyText = emptyMessageView.getResources().getString(firstChecked ? R.string.address_empty_delivery : R.string.address_empty_invoice);
				labelText = firstChecked ? getRoot().getResources().getString(R.string.address_type_delivery) : getRoot().getResources().getString(R.string.address_type_invoice);
			} else {
				labelText = null;
				emptyText = null;
			}
		} else {
			firstChecked = false;
			secondChecked = false;
			invoiceLiveData = null;
			invoiceValue = null;
			labelText = null;
			emptyText = null;
		}
		MutableLiveData deliveryLiveData;
		List deliveryList;
		int deliveryHasList;
		// 0x800 is set above only when isLoading is true, so the selected delivery list is read
		// and observed only then.
		if ((dirty & 0x800L) != 0L) {
			if (viewModel != null) {
				deliveryLiveData = viewModel.getSelectedDeliveryAddress();
			} else {
				deliveryLiveData = null;
			}
			this.updateLiveDataRegistration(4, deliveryLiveData);
			if (deliveryLiveData != null) {
				deliveryList = (List) deliveryLiveData.getValue();
			} else {
				deliveryList = null;
			}
			if (deliveryList != null) {
				deliveryHasList = 1;
			} else {
				deliveryHasList = 0;
			}
		} else {
			deliveryHasList = 0;
			deliveryLiveData = null;
			deliveryList = null;
		}
		// deliveryHasList ends up 1 only when isLoading is true and the delivery list is non-null;
		// 0x2000 or 0x1000 records which.
		long deliveryMask = dirty & 0xdfL;
		if (deliveryMask != 0L) {
			if (!firstChecked) {
				deliveryHasList = 0;
			}
			if (deliveryMask != 0L) {
				if (deliveryHasList != 0) {
					dirty |= 0x2000L;
				} else {
					dirty |= 0x1000L;
				}
			}
		} else {
			deliveryHasList = 0;
		}
		int deliveryEmpty;
		if ((dirty & 0x2000L) != 0L) {
			if (viewModel != null) {
				deliveryLiveData = viewModel.getSelectedDeliveryAddress();
			}
			this.updateLiveDataRegistration(4, deliveryLiveData);
			if (deliveryLiveData != null) {
				deliveryList = (List) deliveryLiveData.getValue();
			}
			// A list that is null on this second read counts as size 0.
			if ((deliveryList != null ? deliveryList.size() : 0) == 0) {
				deliveryEmpty = 1;
			} else {
				deliveryEmpty = 0;
			}
		} else {
			deliveryEmpty = 0;
		}
		long deliveryEmptyMask = dirty & 0xdfL;
		// deliveryEmpty is 1 only for a present but empty delivery list; 0x20000 or 0x10000
		// records the result, and the invoice steps below run only on 0x10000.
		if (deliveryEmptyMask != 0L) {
			if (deliveryHasList == 0) {
				deliveryEmpty = 0;
			}
			if (deliveryEmptyMask != 0L) {
				if (deliveryEmpty != 0) {
					dirty |= 0x20000L;
				} else {
					dirty |= 0x10000L;
				}
			}
		} else {
			deliveryEmpty = 0;
		}
		// When the delivery list is not a present empty list, the invoice flag is read again,
		// falling back to the value read at the top if the live data is null.
		long invoiceMask = dirty & 0x10000L;
		if (invoiceMask != 0L) {
			if (viewModel != null) {
				invoiceLiveData = viewModel.isInvoiceAddress();
			}
			this.updateLiveDataRegistration(0, invoiceLiveData);
			secondChecked = safeUnbox(invoiceLiveData != null ? (Boolean) invoiceLiveData.getValue() : invoiceValue);
			if (invoiceMask != 0L) {
				if (secondChecked) {
					dirty |= 0x200L;
				} else {
					dirty |= 0x100L;
				}
			}
		}
		MutableLiveData invoiceListLiveData;
		List invoiceList;
		int invoiceHasList;
		// 0x200 means the invoice flag is true, so the selected invoice list is read and observed
		// only then.
		if ((dirty & 0x200L) != 0L) {
			if (viewModel != null) {
				invoiceListLiveData = viewModel.getSelectedInvoiceAddress();
			} else {
				invoiceListLiveData = null;
			}
			this.updateLiveDataRegistration(3, invoiceListLiveData);
			if (invoiceListLiveData != null) {
				invoiceList = (List) invoiceListLiveData.getValue();
			} else {
				invoiceList = null;
			}
			if (invoiceList != null) {
				invoiceHasList = 1;
			} else {
				invoiceHasList = 0;
			}
		} else {
			invoiceHasList = 0;
			invoiceListLiveData = null;
			invoiceList = null;
		}
		// invoiceHasList stays 1 only when the invoice flag is true and the invoice list is
		// non-null; 0x800000 or 0x400000 records which.
		long invoiceListMask = dirty & 0x10000L;
		if (invoiceListMask != 0L) {
			if (!secondChecked) {
				invoiceHasList = 0;
			}
			if (invoiceListMask != 0L) {
				if (invoiceHasList != 0) {
					dirty |= 0x800000L;
				} else {
					dirty |= 0x400000L;
				}
			}
		} else {
			invoiceHasList = 0;
		}
		int listEmpty;
		if ((dirty & 0x800000L) != 0L) {
			if (viewModel != null) {
				invoiceListLiveData = viewModel.getSelectedInvoiceAddress();
			}
			this.updateLiveDataRegistration(3, invoiceListLiveData);
			if (invoiceListLiveData != null) {
				invoiceList = (List) invoiceListLiveData.getValue();
			}
			if ((invoiceList != null ? invoiceList.size() : 0) == 0) {
				listEmpty = 1;
			} else {
				listEmpty = 0;
			}
		} else {
			listEmpty = 0;
		}
		// An empty invoice list counts only when the delivery side was not empty and an invoice
		// list exists.
		if ((dirty & 0x10000L) == 0L || invoiceHasList == 0) {
			listEmpty = 0;
		}
		long listEmptyMask = dirty & 0xdfL;
		// listEmpty is now true for a present empty delivery list or a present empty invoice list.
		// Example: isLoading true with an empty delivery list gives deliveryEmpty 1, so listEmpty
		// 1; isLoading false, invoice flag true and an invoice list of one item give 0x10000,
		// 0x200, invoiceHasList 1 and size 1, so listEmpty 0.
		if (listEmptyMask != 0L) {
			if (deliveryEmpty != 0) {
				listEmpty = 1;
			}
			if (listEmptyMask != 0L) {
				if (listEmpty != 0) {
					dirty |= 0x80000L;
				} else {
					dirty |= 0x40000L;
				}
			}
		} else {
			listEmpty = 0;
		}
		boolean notListLoading;
		// isListLoading is read and observed only when a list is empty; a null value unboxes to
		// false, which makes notListLoading true.
		if ((dirty & 0x80000L) != 0L) {
			MutableLiveData listLoadingLiveData;
			if (viewModel != null) {
				listLoadingLiveData = viewModel.isListLoading();
			} else {
				listLoadingLiveData = null;
			}
			this.updateLiveDataRegistration(2, listLoadingLiveData);
			notListLoading = !safeUnbox(listLoadingLiveData != null ? (Boolean) listLoadingLiveData.getValue() : missingValue);
		} else {
			notListLoading = false;
		}
		long visibilityMask = 0xdfL & dirty;
		// contentLayout is shown only for an empty list while the list is not loading; in the
		// examples above the first case shows it when isListLoading is false, and the second hides
		// it.
		if (visibilityMask != 0L && listEmpty != 0) {
			emptyVisible = notListLoading;
		}
		// The label, the empty message and firstRadio depend only on isLoading, so they are
		// written on bit 0x2, 0x40 or 0x80.
		if ((0xc2L & dirty) != 0L) {
			this.itemModel.setText(labelText);
			BaseSource.setText(this.emptyMessageView, emptyText);
			CompoundButtonBindingAdapter.setChecked(this.firstRadio, firstChecked);
		}
		// 0x80 is only set by a full rebind
		if ((0x80L & dirty) != 0L) {
			ViewBindings.setRadioCheckedListener(this.firstRadio, this.checkedListener1);
			ViewBindings.setRadioCheckedListener(this.secondRadio, this.checkedListener2);
			AppCompatTextView view = this.titleView;
			BaseSource.setText(view, view.getResources().getString(R.string.address_add_new));
		}
		if ((dirty & 0xc1L) != 0L) {
			// secondRadio follows the invoice flag and is skipped when 0x1, 0x40 and 0x80 are all
			// clear.
			CompoundButtonBindingAdapter.setChecked(this.secondRadio, secondChecked);
		}
		if (visibilityMask != 0L) {
			PriceBindings.setVisible(this.contentLayout, emptyVisible);
		}
		// The included card is bound as part of this pass; its own executePendingBindings would hand
		// back to this binding, which is mid-pass, and schedule another frame without end.
		executeBindingsOn(this.itemModel);
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Pending work in the included card counts too, since it is bound inside this
			// binding's pass.
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (itemModel.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assignment replaces any pending bits; 0x80 alone passes every source mask in
			// executeBindings, since each one includes it.
			this.dirtyFlags = 0x80L;
		}
		// The included card is invalidated as well, so its part of the next pass rebinds all of
		// it.
		this.itemModel.invalidateAll();
		this.requestRebind();
	}
	
}
