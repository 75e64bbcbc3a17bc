package app.dispatch3

import androidx.databinding.InverseBindingListener
import app.ui.binding.AddressListBindingBase

/**
 * The address book's part of DispatchHolder.kt (kind 21, the first radio's two-way checked state),
 * moved here: the rest of that file names obfuscated library classes and is still out of the build.
 */
class DispatchHolder(var target: Any?, val kind: Int) : InverseBindingListener {
	override fun onChange() {
		// Kind 21 only; the other kinds are in DispatchHolder.kt.
		val binding = target as AddressListBindingBase
		binding.addressListViewModel?.isLoading?.setValue(binding.firstRadio.isChecked)
	}
}
