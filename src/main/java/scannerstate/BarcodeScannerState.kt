package scannerstate

/** The scanner screen's state: whether the camera scans and whether its permission is granted. */
data class BarcodeScannerState(
    val isScanning: Boolean,
    val isCameraPermissionGranted: Boolean
)
