package barcodescanner

/** The scanner's lamp button: whether it can be used and whether the lamp is on. */
data class FlashViewState(val isFlashEnabled: Boolean, val isFlashOn: Boolean)
