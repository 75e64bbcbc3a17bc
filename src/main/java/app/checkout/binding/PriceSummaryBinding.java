/*
 * Binds a layout's checkbox, amount, note, info container and total to a
 * CreditCartAtTheDoorViewModel's LiveData and to a PriceEntity. onFieldChange and setPrice set
 * dirty bits. executeBindings swaps the flags out under the lock, reads only the sources whose
 * bits are set and writes the matching views, while checkedListener copies the box's state back to
 * the model. The included progress binding receives the same lifecycle owner, rebind and
 * invalidation calls.
 */
package app.checkout.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvevex.repository.model.entities.PriceEntity;

import java.util.List;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.common3.PriceBindings;
import app.ui.binding2.RelativeLayoutBinding;
import app.ui.text.BaseSource;
import com.velvevex.checkout.ui.payment.creditcartatthedoor.CreditCartAtTheDoorViewModel;
import com.velvevex.telvonia.R;


/**
 * Bits 0 to 4 follow the observed fields: items, progress, amount, checked and note. 0x20 is the
 * price, 0x80 is the full rebind that invalidateAll() sets, and 0x40 appears in every model mask.
 */
public final class PriceSummaryBinding extends PaymentBaseBinding {
	/**
	 * The slot count 18 must match the count passed to mapBindings. The included layout fills slot 6 and
	 * viewsWithIds fills slots 7 to 17.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
	public static final SparseIntArray viewsWithIds;
	/**
	 * When the user toggles the box, termsAccepted changes, which sets bit 8. The next pass then
	 * sets the box again with the same value.
	 */
	public final InverseBindingListener checkedListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// The box's state goes back into the view model's termsAccepted.
			CreditCartAtTheDoorViewModel model = viewModel;
			if (model != null) {
				model.getTermsAccepted().setValue(checkBox.isChecked());
			}
		}
	};
	/**
	 * The -1 start is replaced with 0x80 by the constructor's invalidateAll() before any pass
	 * runs.
	 */
	public long dirtyFlags = -1L;
	public final AppCompatTextView amountView;
	public final LinearLayout infoContainer;
	public final AppCompatTextView noteView;
	public final AppCompatTextView totalView;

	static {
		String[] layouts = {"progress_translucent_view"};
		includedLayouts.setIncludes(0, layouts, new int[] {6}, new int[] {R.layout.progress_translucent_view});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.scroll_container, 7);
		viewsWithIds.put(R.id.cash_at_door_detail_binding_impl_id_03d5, 8);
		viewsWithIds.put(R.id.pay_button, 9);
		viewsWithIds.put(R.id.recyclerView, 10);
		viewsWithIds.put(R.id.payment_list, 11);
		viewsWithIds.put(R.id.item_list, 12);
		viewsWithIds.put(R.id.cash_at_door_detail_binding_impl_id_05b3, 13);
		viewsWithIds.put(R.id.separator, 14);
		viewsWithIds.put(R.id.rl_user_info, 15);
		viewsWithIds.put(R.id.ll_content, 16);
		viewsWithIds.put(R.id.ll_pay_button, 17);
	}

	public PriceSummaryBinding(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 18, includedLayouts, viewsWithIds));
	}

	/**
	 * Slots 1 to 5 hold the amount view, info container, checkbox, note and total view, and slot 6
	 * holds the included progress binding. setContainedBinding runs before invalidateAll, so the
	 * progress binding is attached before the first rebind request.
	 */
	private PriceSummaryBinding(View view, Object[] objects) {
		super(null, view, (AppCompatCheckBox) objects[3], (RecyclerView) objects[12], (FrameLayout) objects[16], (LinearLayout) objects[17], (RecyclerView) objects[10], (RecyclerView) objects[11], (RelativeLayout) objects[15], (MaterialButton) objects[9], (View) objects[14], (RelativeLayoutBinding) objects[6]);
		AppCompatImageView imageView = (AppCompatImageView) objects[8];
		RelativeLayout relativeLayout = (RelativeLayout) objects[13];
		NestedScrollView scrollView = (NestedScrollView) objects[7];
		this.checkBox.setTag(null);
		((ConstraintLayout) objects[0]).setTag(null);
		this.amountView = ((AppCompatTextView) objects[1]);
		this.amountView.setTag(null);
		this.infoContainer = ((LinearLayout) objects[2]);
		this.infoContainer.setTag(null);
		this.noteView = ((AppCompatTextView) objects[4]);
		this.noteView.setTag(null);
		this.totalView = ((AppCompatTextView) objects[5]);
		this.totalView.setTag(null);
		setContainedBinding(progressBinding);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = false;
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				if (localFieldId != 2) {
					if (localFieldId != 3) {
						if (localFieldId != 4) {
							return false;
						}
						MutableLiveData noteData = (MutableLiveData) object;
						if (fieldId == 0) {
							synchronized (this) {
								dirtyFlags |= 0x10L;
								changed = true;
							}
						}
						return changed;
					}
					MutableLiveData checkedData = (MutableLiveData) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 8L;
							changed = true;
						}
					}
					return changed;
				}
				MutableLiveData amountData = (MutableLiveData) object;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 4L;
						changed = true;
					}
				}
				return changed;
			}
			RelativeLayoutBinding progress = (RelativeLayoutBinding) object;
			if (fieldId == 0) {
				synchronized (this) {
					dirtyFlags |= 2L;
					changed = true;
				}
			}
			return changed;
		}
		MutableLiveData itemsData = (MutableLiveData) object;
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		progressBinding.setLifecycleOwner(owner);
	}

	/** No binding variable ids were kept with this binding; the screen sets its model field directly. */
	@Override
	public final boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	public final void setPrice(PriceEntity price) {
		this.price = price;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(45);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		PriceEntity price = this.price;
		CreditCartAtTheDoorViewModel model = viewModel;
		long priceFlags = 0xa0L & dirtyFlags;
		boolean hasItems;
		Spannable note;
		String amount;
		boolean checked;
		// 0xdd is the union of the four model masks 0xc1, 0xc4, 0xc8 and 0xd0. A pass with only
		// price or progress bits therefore keeps the defaults from the else branch.
		if ((0xddL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0xc1L) != 0L) {
				MutableLiveData itemsData;
				if (model != null) {
					itemsData = model.getInfoItems();
				} else {
					itemsData = null;
				}
				updateLiveDataRegistration(0, itemsData);
				// Visibility depends only on whether the list is non-null, so an empty list still
				// counts as having items.
				if ((itemsData != null ? (List) itemsData.getValue() : null) != null) {
					hasItems = true;
				} else {
					hasItems = false;
				}
			} else {
				hasItems = false;
			}
			if ((dirtyFlags & 0xc4L) != 0L) {
				MutableLiveData amountData;
				if (model != null) {
					amountData = model.getAmountText();
				} else {
					amountData = null;
				}
				updateLiveDataRegistration(2, amountData);
				if (amountData != null) {
					amount = (String) amountData.getValue();
				} else {
					amount = null;
				}
			} else {
				amount = null;
			}
			if ((dirtyFlags & 0xc8L) != 0L) {
				MutableLiveData checkedData;
				if (model != null) {
					checkedData = model.getTermsAccepted();
				} else {
					checkedData = null;
				}
				updateLiveDataRegistration(3, checkedData);
				// A null model, LiveData or value unboxes to false, which leaves the box
				// unchecked.
				checked = ViewDataBinding.safeUnbox(checkedData != null ? (Boolean) checkedData.getValue() : null);
			} else {
				checked = false;
			}
			if ((dirtyFlags & 0xd0L) != 0L) {
				MutableLiveData noteData;
				if (model != null) {
					noteData = model.getPayButtonMessage();
				} else {
					noteData = null;
				}
				updateLiveDataRegistration(4, noteData);
				if (noteData != null) {
					note = (Spannable) noteData.getValue();
				} else {
					note = null;
				}
			} else {
				note = null;
			}
		} else {
			note = null;
			hasItems = false;
			checked = false;
			amount = null;
		}
		if ((0xc8L & dirtyFlags) != 0L) {
			this.checkBox.setChecked(checked);
		}
		// The checked listener is attached only on a full rebind.
		if ((0x80L & dirtyFlags) != 0L) {
			CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
		}
		if ((dirtyFlags & 0xc4L) != 0L) {
			BaseSource.setText(amountView, amount);
		}
		if ((0xc1L & dirtyFlags) != 0L) {
			PriceBindings.setVisible(infoContainer, hasItems);
		}
		if ((dirtyFlags & 0xd0L) != 0L) {
			BaseSource.setText(noteView, note);
		}
		// 0xa0 includes 0x80, so a full rebind also writes the total, passing a null price if
		// setPrice has not been called.
		if (priceFlags != 0L) {
			PriceBindings.setFormattedPrice(totalView, price);
		}
		// The progress binding's pending bindings run on every pass, whatever bits were set here.
		executeBindingsOn(progressBinding);
	}

	/**
	 * Returns true if this binding's flags are nonzero or the progress binding's hasPendingBindings() returns true.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (progressBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Requests a full rebind. Every mask in executeBindings() includes 0x80, so all views are rewritten and the
	 * checked listener is attached.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 128L;
		}
		progressBinding.invalidateAll();
		requestRebind();
	}
}
