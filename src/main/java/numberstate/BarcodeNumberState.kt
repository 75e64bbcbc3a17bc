package numberstate

/** The typed-barcode screen's state: the number typed so far and the field's error, if any. */
data class BarcodeNumberState(
    val barcodeNumber: String? = null,
    val errorMessage: String? = null
)
