/*
 * Reacts to a saved delivery preference by refreshing the host activity's delivery info, then
 * setting the popup dialog, reloading the home page and scrolling the list. Which path runs
 * depends on whether pickup was chosen and whether the home view model still reports pickup as
 * available. If it is not available, a non-cancelable dialog makes the user choose. Apart from
 * that branch, pending user input triggers a fetch, navigation to discover and a synthetic tap.
 */
package com.telvonia.v2.home.ui

import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import com.telvonia.v2.R
import com.telvonia.v2.deliverypreferenceselection.LorveRiaViewModel

internal suspend inline fun HomeFragment.observeDataChanges14() {

    lorveRiaViewModel.resultFlow
        .collect { event ->
            when (event) {
                is LorveRiaViewModel.LorveRiaEvent.LorveRiaSaved -> {
                    (requireActivity() as? MainActivity)?.getDeliveryInfo()
                    // A pickup save always takes this path, whatever pickupAvailable reports.
                    if(event.model.isPickup) {
                        updatePopupDialogWithAddress()
                        reloadHomePage()
                        scrollRecyclerView(true)
                    } else {
                        // If pickup is available, the popup is switched to products at once.
                        // Otherwise the user must pick a button, because setCancelable(false)
                        // blocks dismissing the dialog by back press or an outside touch.
                        if (homeViewModel.isPickupAvailable()) {
                            updatePopupDialogWithProducts(null, null)
                            reloadHomePage()
                            scrollRecyclerView(true)
                        } else {
                            AlertDialog.Builder(requireContext())
                                .setCancelable(false)
                                .setMessage(getString(R.string.pickup_selection_not_available_message))
                                .setPositiveButton(getString(R.string.enter_gusto_delivery_info)) { dialog, _ ->
                                    updatePopupDialogWithAddress()
                                    dialog.dismiss()
                                    scrollRecyclerView(true)
                                }
                                .setNegativeButton(getString(R.string.use_this_pickup_info)) { dialog, _ ->
                                    updatePopupDialogWithProducts(null, null)
                                    // Clearing the chosen pickup address comes before the reload.
                                    homeViewModel.selectedPickupAddress = null
                                    reloadHomePage()
                                    dialog.dismiss()
                                    ((requireActivity()) as? MainActivity)?.getDeliveryInfo()
                                    scrollRecyclerView(true)
                                }.show()
                        }
                    }

                    // This runs right after the branch above, even while the dialog is still
                    // waiting for a choice.
                    if (homeViewModel.userInputList.isNotEmpty()) {
                        getHomePageWithUserInput()
                        navigateToDiscover()
                        // A DOWN followed by an UP at 0,0, both with the current uptime, forms one
                        // tap sent to the activity.
                        requireActivity().dispatchTouchEvent(
                            MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN, 0f, 0f, 0
                            )
                        )
                        requireActivity().dispatchTouchEvent(
                            MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP, 0f, 0f, 0
                            )
                        )

                    }
                }
            }
        }

}
