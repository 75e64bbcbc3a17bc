/*
 * Bundles the brand screen's event callbacks and observed LiveData streams into a single value.
 */
package app.ui.content

import androidx.lifecycle.LiveData

data class BrandCallBacks (
    val onWordSelected: (Any?) -> Unit,
    val onSearch: (Any?) -> Unit,
    val searchResult: LiveData<*>,
    val updatedBrandPosition: LiveData<*>,
    val hideKeyboard: () -> Unit,
    val onBrandClick: (Any?) -> Unit,
    val onTopBrandClick: (Any?) -> Unit,
    val openFragmentWithDeeplinkUrl: (Any?) -> Unit
)
