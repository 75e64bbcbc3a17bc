/*
 * Ends the summary view model's loading state when the summary is dismissed.
 */
package com.velvevex.checkout.ui.summary

class SummaryDismissCallback(private val fragment: SummaryFragment) : SummaryFragment.SummaryFragmentCallback() {

	override fun onDismiss() {
		fragment.viewModel.isLoading.setValue(false)

	}

}
