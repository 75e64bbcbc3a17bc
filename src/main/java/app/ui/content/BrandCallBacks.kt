package app.ui.content

import androidx.lifecycle.I_2
import functions.Callback
import functions.NoArgAction

/**
 * Groups the brand screen's event handlers so they travel as one value.
 */
data class BrandCallBacks (
    val onWordSelected: Callback<Any?>,
    val onSearch: Callback<Any?>,
    val searchResult: I_2<Any?>,
    val updatedBrandPosition: I_2<Any?>,
    val hideKeyboard: NoArgAction,
    val onBrandClick: Callback<Any?>,
    val onTopBrandClick: Callback<Any?>,
    val openFragmentWithDeeplinkUrl: Callback<Any?>
)
