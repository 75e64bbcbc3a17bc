/*
 * Keeps a SearchListBinding, two one-argument actions and a context wrapper, and passes the
 * binding's root to g0_2.
 */
package app.cart

import Y1.g0_2
import app.databinding.productitem.SearchListBinding
import app.di2.LayoutInflaterContextWrapper

class CheckoutViewHolder(
	val binding : SearchListBinding,
	val onFirstAction : (Any?) -> Unit,
	val onSecondAction : (Any?) -> Unit,
	val context : LayoutInflaterContextWrapper,
) : g0_2(binding.root) {
	companion object {
		const val DEFAULT_VALUE = 0
	}
}
