package searchbox

import androidx.annotation.StringRes

/** What SearchBoxView shows: its icons, the typing field or the tap label, and the hint. */
data class SearchBoxViewState(
    val barcodeEnabled: Boolean,
    val voiceEnabled: Boolean,
    val showLayout: Boolean,
    val showContainers: Boolean,
    @StringRes val hintResId: Int
)
