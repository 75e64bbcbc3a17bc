/*
 * Binds a form to the LiveData fields of a PaymentFormViewModel: cash and card radio buttons,
 * name, surname, phone and expiry inputs, and their error layouts. C turns each change notice into
 * a bit in dirtyFlags. t() takes and clears those flags, reads only the model fields whose bits
 * are set and writes only the matching views. The cash flag chooses whether the name and surname
 * inputs show the cash or the plain text fields, and the card flag enables the phone and expiry
 * layouts. Text typed into phone and expiry goes back to the model through onIndexedTextChanged.
 */
package app.checkout.binding;

import app.databinding.listeners.IndexedTextListener;
import app.databinding.listeners.TextChangedAdapter;
import app.ui.binding2.ProgressViewBinding;
import bindingadapters.BindingAdapters;
import paymentform.PaymentFormViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.common.masked_edittext.MaskedEditText;

import app.compat.K1_2;

public final class PaymentFormBinding extends PaymentFormBaseBinding implements IndexedTextListener {
	public static final K1_2 includedLayouts = new K1_2(19);
	public static final SparseIntArray viewsWithIds;
	/**
	 * There is one listener per radio button or input: index 0 goes with a radio button and 1 with
	 * a text input, and t() attaches all four on a full rebind.
	 */
	public final CashAndPhoneAttrListener cashRadioAttrListener = new CashAndPhoneAttrListener(this, 0);
	public final CardAndExpiryAttrListener cardRadioAttrListener = new CardAndExpiryAttrListener(this, 0);
	public final CashAndPhoneAttrListener phoneInputAttrListener = new CashAndPhoneAttrListener(this, 1);
	public final CardAndExpiryAttrListener expiryInputAttrListener = new CardAndExpiryAttrListener(this, 1);
	public long dirtyFlags = -1L;
	public final TextChangedAdapter phoneTextCallback;
	public final TextChangedAdapter expiryTextCallback;

	static {
		// Slot 11 takes the included layout and viewsWithIds fills slots 12 to 18. Together with
		// slots 0 to 10, which the constructor casts, that covers all 19 indexes, the same count
		// used for includedLayouts and in the constructor.
		String[] layouts = {"progress_view"};
		includedLayouts.V(0, new int[] {11}, layouts, new int[] {2131558792});
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(2131361957, 12);
		viewsWithIds.put(2131363733, 13);
		viewsWithIds.put(2131362762, 14);
		viewsWithIds.put(2131363876, 15);
		viewsWithIds.put(2131363761, 16);
		viewsWithIds.put(2131362843, 17);
		viewsWithIds.put(2131362045, 18);
	}

	/**
	 * The private constructor casts the returned array using the slot numbers set out in the
	 * static block, so the 19 here must stay in step with them.
	 */
	public PaymentFormBinding(View view) {
		this(view, w1.i.B(view, 19, includedLayouts, viewsWithIds));
	}

	private PaymentFormBinding(View view, Object[] objects) {
		super(null, view, (MaterialButton) objects[18], (AppCompatImageView) objects[14],
				(AppCompatRadioButton) objects[1], (AppCompatRadioButton) objects[2],
				(TextInputEditText) objects[4], (TextInputEditText) objects[6], (MaskedEditText) objects[10],
				(MaskedEditText) objects[8], (TextInputLayout) objects[3], (TextInputLayout) objects[5],
				(TextInputLayout) objects[9], (TextInputLayout) objects[7], (ProgressViewBinding) objects[11]);
		AppBarLayout appBarLayout = (AppBarLayout) objects[12];
		MaterialCardView cardView = (MaterialCardView) objects[17];
		Toolbar toolbar = (Toolbar) objects[13];
		MaterialTextView materialTextView = (MaterialTextView) objects[16];
		AppCompatTextView titleView = (AppCompatTextView) objects[15];
		((RelativeLayout) objects[0]).setTag(null);
		cashRadio.setTag(null);
		cardRadio.setTag(null);
		surnameInput.setTag(null);
		nameInput.setTag(null);
		phoneInput.setTag(null);
		expiryInput.setTag(null);
		expiryLayout.setTag(null);
		phoneLayout.setTag(null);
		surnameLayout.setTag(null);
		nameLayout.setTag(null);
		w1.i included = mboundView22;
		if (included != null) {
			included.j = this;
		}
		H(view);
		// Id 2 is routed to onPhoneTextChanged and id 1 to onExpiryTextChanged. Both callbacks
		// exist before z() sets the full-rebind bit, and t() attaches them only under that bit.
		phoneTextCallback = new TextChangedAdapter(this, 2);
		expiryTextCallback = new TextChangedAdapter(this, 1);
		z();
	}

	/**
	 * Local id n with fieldId 0 sets bit 1<<n and returns true; for example, id 9 (card selected)
	 * sets 0x200. Any other fieldId returns false without touching the flags, and so does any id
	 * outside 0 to 12. The write is synchronized because t() swaps the flags under the same lock.
	 */
	@Override
	public final boolean C(int localFieldId, int fieldId, Object object) {
		boolean changed = true;
		switch (localFieldId) {
			case 0:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 1L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 1:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 2L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 2:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 4L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 3:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 8L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 4:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 0x10L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 5:
				{
					ProgressViewBinding progress = (ProgressViewBinding) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 0x20L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 6:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 0x40L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 7:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 0x80L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 8:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 0x100L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 9:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 0x200L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 10:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 0x400L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 11:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 0x800L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			case 12:
				{
					androidx.lifecycle.I_2 data = (androidx.lifecycle.I_2) object;
					if (fieldId == 0) {
						synchronized (this) {
							dirtyFlags |= 0x1000L;
						}
					} else {
						changed = false;
					}
					return changed;
				}
			default:
				return false;
		}
	}

	@Override
	public final void G(androidx.lifecycle.x_2 owner) {
		super.G(owner);
		mboundView22.G(owner);
	}

	/**
	 * Id 1 comes from the expiry callback and id 2 from the phone callback. Any other id, or a
	 * null viewModel, drops the text.
	 */
	@Override
	public final void onIndexedTextChanged(int sourceId, CharSequence s) {
		if (sourceId != 1) {
			if (sourceId == 2) {
				PaymentFormViewModel model = viewModel;
				if (model != null) {
					model.onPhoneTextChanged(s);
				}
			}
		} else {
			PaymentFormViewModel model = viewModel;
			if (model != null) {
				model.onExpiryTextChanged(s);
			}
		}
	}

	/**
	 * The flags are copied and cleared under the lock, so a bit that C sets during the pass stays
	 * pending for the next one. Derived bits added below go only into the local copy and are gone
	 * after the pass.
	 */
	@Override
	public final void t() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		PaymentFormViewModel model = viewModel;
		String expiryText;
		boolean cardSelected;
		boolean optionFieldsEnabled;
		boolean surnameLayoutVisible;
		androidx.lifecycle.I_2 nameErrorData;
		int nameTextColor;
		int surnameTextColor;
		boolean cashSelected;
		boolean cashChecked;
		String phoneText;
		androidx.lifecycle.I_2 surnameErrorData;
		androidx.lifecycle.I_2 phoneErrorData;
		String expiryError;
		// 0x7fdf covers bits 0 to 14 except 0x20. A progress-only change therefore skips every
		// model read, leaves the defaults from the else branch, and writes no form view.
		if ((0x7fdfL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0x6001L) != 0L) {
				androidx.lifecycle.I_2 expiryTextData;
				if (model != null) {
					expiryTextData = model.expiryText;
				} else {
					expiryTextData = null;
				}
				I(0, expiryTextData);
				if (expiryTextData != null) {
					expiryText = (String) expiryTextData.d();
				} else {
					expiryText = null;
				}
			} else {
				expiryText = null;
			}
			// This starts true and drops to false when cashChecked is false, so inside the block
			// below it always equals cashChecked; outside that block it is false.
			cashSelected = true;
			if ((dirtyFlags & 0x6002L) != 0L) {
				if (model != null) {
					surnameErrorData = model.surnameError;
				} else {
					surnameErrorData = null;
				}
				I(1, surnameErrorData);
				if (surnameErrorData != null) {
					String surnameErrorValue = (String) surnameErrorData.d();
				}
			} else {
				surnameErrorData = null;
			}
			if ((dirtyFlags & 0x6004L) != 0L) {
				if (model != null) {
					nameErrorData = model.nameError;
				} else {
					nameErrorData = null;
				}
				I(2, nameErrorData);
				if (nameErrorData != null) {
					String nameErrorValue = (String) nameErrorData.d();
				}
			} else {
				nameErrorData = null;
			}
			if ((dirtyFlags & 0x6010L) != 0L) {
				if (model != null) {
					phoneErrorData = model.phoneError;
				} else {
					phoneErrorData = null;
				}
				I(4, phoneErrorData);
				if (phoneErrorData != null) {
					String phoneErrorValue = (String) phoneErrorData.d();
				}
			} else {
				phoneErrorData = null;
			}
			if ((dirtyFlags & 0x6040L) != 0L) {
				androidx.lifecycle.I_2 expiryErrorData;
				if (model != null) {
					expiryErrorData = model.expiryError;
				} else {
					expiryErrorData = null;
				}
				I(6, expiryErrorData);
				if (expiryErrorData != null) {
					expiryError = (String) expiryErrorData.d();
				} else {
					expiryError = null;
				}
			} else {
				expiryError = null;
			}
			// The card flag drives the card radio's checked state, the enabled state of the expiry
			// and phone layouts, and the surname layout's visibility, all with the same boolean.
			long cardFlags = dirtyFlags & 0x6200L;
			if (cardFlags != 0L) {
				androidx.lifecycle.I_2 cardSelectedData;
				if (model != null) {
					cardSelectedData = model.cardSelected;
				} else {
					cardSelectedData = null;
				}
				I(9, cardSelectedData);
				cardSelected = w1.i.F(cardSelectedData != null ? (Boolean) cardSelectedData.d() : null);
				if (cardSelected) {
					optionFieldsEnabled = true;
				} else {
					optionFieldsEnabled = false;
				}
				if (cardFlags != 0L) {
					dirtyFlags |= optionFieldsEnabled ? 65536L : 32768L;
				}
				surnameLayoutVisible = optionFieldsEnabled;
			} else {
				surnameLayoutVisible = false;
				cardSelected = false;
				optionFieldsEnabled = false;
			}
			// 0x6d88 covers the cash flag and all four name and surname text bits, because the
			// cash flag chooses which text each input shows. A change to cashNameText (0x80) alone
			// therefore re-reads cashSelected too.
			if ((dirtyFlags & 0x6d88L) != 0L) {
				androidx.lifecycle.I_2 cashSelectedData;
				if (model != null) {
					cashSelectedData = model.cashSelected;
				} else {
					cashSelectedData = null;
				}
				I(11, cashSelectedData);
				cashChecked = w1.i.F(cashSelectedData != null ? (Boolean) cashSelectedData.d() : null);
				if (!cashChecked) {
					cashSelected = false;
				}
				if ((dirtyFlags & 0x6800L) != 0L) {
					dirtyFlags |= cashSelected ? 4456448L : 2228224L;
				}
				// These derived bits let the blocks below read only the text the choice needs.
				// Cash selected adds 0x100000 (cash surname) and 0x1000000 (cash name); otherwise
				// 0x80000 (surname) and 0x800000 (name) are added. For example, with 0x8 dirty and
				// cash not selected, 0x6c08 matches, 0x80000 is set and only model.surnameText is
				// read.
				if ((dirtyFlags & 0x6c08L) != 0L) {
					if (cashSelected) {
						dirtyFlags |= 0x100000L;
					} else {
						dirtyFlags |= 0x80000L;
					}
				}
				if ((dirtyFlags & 0x6980L) != 0L) {
					dirtyFlags |= cashSelected ? 16777216L : 8388608L;
				}
				if ((dirtyFlags & 0x6800L) != 0L) {
					TextInputEditText surnameField = this.surnameInput;
					surnameTextColor = cashSelected ? w1.i.w(surnameField, 2131099798) : w1.i.w(surnameField, 2131100372);
					if (cashSelected) {
						nameTextColor = w1.i.w(this.nameInput, 2131099798);
					} else {
						nameTextColor = w1.i.w(this.nameInput, 2131100372);
					}
				} else {
					surnameTextColor = 0;
					nameTextColor = 0;
				}
			} else {
				cashChecked = false;
				cashSelected = false;
				surnameTextColor = 0;
				nameTextColor = 0;
			}
			if ((dirtyFlags & 0x7000L) != 0L) {
				androidx.lifecycle.I_2 phoneTextData;
				if (model != null) {
					phoneTextData = model.phoneText;
				} else {
					phoneTextData = null;
				}
				I(12, phoneTextData);
				if (phoneTextData != null) {
					phoneText = (String) phoneTextData.d();
				} else {
					phoneText = null;
				}
			} else {
				phoneText = null;
			}
		} else {
			phoneText = null;
			cashChecked = false;
			expiryText = null;
			cashSelected = false;
			surnameTextColor = 0;
			nameTextColor = 0;
			surnameErrorData = null;
			expiryError = null;
			surnameLayoutVisible = false;
			cardSelected = false;
			optionFieldsEnabled = false;
			phoneErrorData = null;
			nameErrorData = null;
		}
		// Each of the four blocks below runs only when its derived bit was set above.
		String surnameText;
		if ((dirtyFlags & 0x80000L) != 0L) {
			androidx.lifecycle.I_2 surnameTextData;
			if (model != null) {
				surnameTextData = model.surnameText;
			} else {
				surnameTextData = null;
			}
			I(3, surnameTextData);
			if (surnameTextData != null) {
				surnameText = (String) surnameTextData.d();
			} else {
				surnameText = null;
			}
		} else {
			surnameText = null;
		}
		String cashNameText;
		if ((dirtyFlags & 0x1000000L) != 0L) {
			androidx.lifecycle.I_2 cashNameTextData;
			if (model != null) {
				cashNameTextData = model.cashNameText;
			} else {
				cashNameTextData = null;
			}
			I(7, cashNameTextData);
			if (cashNameTextData != null) {
				cashNameText = (String) cashNameTextData.d();
			} else {
				cashNameText = null;
			}
		} else {
			cashNameText = null;
		}
		String nameText;
		if ((dirtyFlags & 0x800000L) != 0L) {
			androidx.lifecycle.I_2 nameTextData;
			if (model != null) {
				nameTextData = model.nameText;
			} else {
				nameTextData = null;
			}
			I(8, nameTextData);
			if (nameTextData != null) {
				nameText = (String) nameTextData.d();
			} else {
				nameText = null;
			}
		} else {
			nameText = null;
		}
		String surnameValue;
		if ((dirtyFlags & 0x100000L) != 0L) {
			androidx.lifecycle.I_2 cashSurnameTextData;
			if (model != null) {
				cashSurnameTextData = model.cashSurnameText;
			} else {
				cashSurnameTextData = null;
			}
			I(10, cashSurnameTextData);
			if (cashSurnameTextData != null) {
				surnameValue = (String) cashSurnameTextData.d();
			} else {
				surnameValue = null;
			}
		} else {
			surnameValue = null;
		}
		// When a surname bit matched and cash is selected, surnameValue already holds
		// cashSurnameText; otherwise surnameText replaces it. A null from either source reaches
		// the input as null.
		long surnameFlags = dirtyFlags & 0x6c08L;
		if (surnameFlags != 0L) {
			if (!cashSelected) {
				surnameValue = surnameText;
			}
		} else {
			surnameValue = null;
		}
		long nameFlags = dirtyFlags & 0x6980L;
		// The name input gets the same choice: cashNameText when cash is selected, otherwise
		// nameText. It is null when no name bit is set, and then the input is not written.
		String nameValue = nameFlags != 0L ? !cashSelected ? nameText : cashNameText : null;
		// The cash radio, both text colors and nameLayout's visibility all follow cashSelected.
		if ((dirtyFlags & 0x6800L) != 0L) {
			this.cashRadio.setChecked(cashChecked);
			this.surnameInput.setTextColor(surnameTextColor);
			this.nameInput.setTextColor(nameTextColor);
			BindingAdapters.setVisible(nameLayout, cashSelected);
		}
		// Listeners are attached only on a full rebind.
		if ((0x4000L & dirtyFlags) != 0L) {
			BindingAdapters.bindCheckedChange(this.cashRadio, cashRadioAttrListener);
			BindingAdapters.bindCheckedChange(this.cardRadio, cardRadioAttrListener);
			C3.e_2.s(this.phoneInput, phoneTextCallback, phoneInputAttrListener);
			C3.e_2.s(this.expiryInput, expiryTextCallback, expiryInputAttrListener);
		}
		if ((dirtyFlags & 0x6200L) != 0L) {
			this.cardRadio.setChecked(cardSelected);
			expiryLayout.setEnabled(optionFieldsEnabled);
			phoneLayout.setEnabled(optionFieldsEnabled);
			BindingAdapters.setVisible(surnameLayout, surnameLayoutVisible);
		}
		if (surnameFlags != 0L) {
			C3.e_2.r(this.surnameInput, surnameValue);
		}
		if (nameFlags != 0L) {
			C3.e_2.r(this.nameInput, nameValue);
		}
		if ((0x7000L & dirtyFlags) != 0L) {
			C3.e_2.r(this.phoneInput, phoneText);
		}
		if ((dirtyFlags & 0x6001L) != 0L) {
			C3.e_2.r(this.expiryInput, expiryText);
		}
		if ((dirtyFlags & 0x6040L) != 0L) {
			// The expiry error is a String set directly, while the other three error LiveData
			// objects go to bindError.
			expiryLayout.setError(expiryError);
		}
		if ((dirtyFlags & 0x6010L) != 0L) {
			BindingAdapters.bindError(phoneLayout, phoneErrorData);
		}
		if ((dirtyFlags & 0x6002L) != 0L) {
			BindingAdapters.bindError(surnameLayout, surnameErrorData);
		}
		if ((dirtyFlags & 0x6004L) != 0L) {
			BindingAdapters.bindError(nameLayout, nameErrorData);
		}
		// The included binding's u() runs on every pass, whatever bits were set.
		mboundView22.u();
	}

	@Override
	public final boolean x() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (mboundView22.x()) {
			return true;
		}
		return false;
	}

	@Override
	public final void z() {
		synchronized (this) {
			dirtyFlags = 16384L;
		}
		mboundView22.z();
		E();
	}
}
