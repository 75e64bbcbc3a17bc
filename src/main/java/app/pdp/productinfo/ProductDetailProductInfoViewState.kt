/*
 * Immutable pair of a description text and an installment flag.
 */
package app.pdp.productinfo

data class ProductDetailProductInfoViewState
	(
	val description: String,
	val hasInstallment: Boolean
								   )
