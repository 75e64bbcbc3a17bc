package app.dispatch3

import androidx.databinding.InverseBindingListener
import app.ui.binding.AddressListBindingBase

/**
 * The address book's second radio's two-way checked state (kind 24), as AddressListBinding hands it
 * to ViewBindings.setRadioCheckedListener.
 */
class CheckedChangeListener(val target: Any?, val kind: Int) : InverseBindingListener {
	override fun onChange() {
		val binding = target as AddressListBindingBase
		binding.addressListViewModel?.isInvoiceAddress?.setValue(binding.secondRadio.isChecked)
	}
}
