/*
 * Holds the barcode number text as an immutable view state value.
 */
package app.barcode.state

data class SearchWithBarcodeNumberViewState(val barcodeNumber: String)
