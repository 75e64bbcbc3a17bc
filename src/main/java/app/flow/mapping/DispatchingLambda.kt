package app.flow.mapping

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import functions.NoArgAction
import functions.TwoArgCallback
import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceFragment
import com.velvevex.checkout.ui.delivery.DeliveryFragment
import com.velvevex.checkout.ui.payment.PaymentFragment
// Kept out: creditcardv2's CardSelectionAction stays out of the build (a second copy of the card page; see the README): import com.velvevex.checkout.ui.payment.creditcardv2.ui.CardSelectionAction
// Kept out with kind 5 below (a second copy): import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixDialogFragment
import com.telvonia.v2.home.ui.HomeFragment
import com.telvonia.v2.notificationcenter.NotificationCenterFragment
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.plp.ListingFragment
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialog
// Kept out with kind 11 below (nothing creates it): import handlers.ErrorMessageHandler
// Kept out with kind 12 below (nothing creates it): import handlers.ResultReceivedHandler
import helpers.FavoriteHelpers
import sizevariant.SizeVariantSelectionViewState
// Kept out with the last branch below (a second copy): import variants.ProductVariantsViewState
import java.util.Locale
import kotlin.Pair

/**
 * One callback type serves several screens: kind selects the branch, and target must be the type
 * that branch casts to, or the cast throws ClassCastException. Any kind not listed below,
 * including negative ones, goes to the size-variant dialog branch.
 */
class DispatchingLambda(
    val target: Any?,
    val kind: Int,
) : TwoArgCallback {
    override fun invoke(t1: Any?, t2: Any?): Any? {
        when (kind) {
            0 -> {
                (target as ListingFragment)
                val bundle = t2 as Bundle
                // A missing "key" entry becomes an empty orderBy rather than null.
                val orderBy = bundle.getString("key")
                    .orEmpty()
                val viewModel = target.listingViewModel
                // This throws if the listing response has not been loaded yet, so this branch
                // expects a listing to be on screen.
                val listingResponse = viewModel.uiStateFlow.value.listingResponseProperties!!
                val listingRequest = listingResponse.listingRequest
                // A new sort order restarts the listing from the first page
                val request = listingRequest.copy(
                    orderBy = orderBy,
                    pageNumber = 1,
                )
                viewModel.fetchListingProduct(request)
            }
            // Kept out: nothing calls it: nothing creates kind 1 (the delivery step's "phoneValidated" listener is an empty
            // lambda, and its pick-up handler that opens the phone verification, handlePickUpEvent, stays out with that
            // form of the step), and what DeliveryViewModel.onVerificationCompleted, declared nowhere, must do can't be
            // told from the code:
            // 1 -> {
            //     (target as DeliveryFragment)
            //     val bundle2 = t2 as Bundle
            //     // A missing flag reads as false, so nothing happens unless verification is
            //     // explicitly reported as done.
            //     val status = bundle2.getBoolean("verifyStatus", false)
            //     if (status) {
            //         target.deliveryViewModel.onVerificationCompleted()
            //         target.checkoutAnalyticsViewModel.value.trackDeliveryOptions()
            //     }
            // }
            2 -> {
                (target as LansaTixDialogFragment)
                val latitude = t1 as Double
                val longitude = t2 as Double
                // Locale.US keeps a dot as the decimal separator, so 41.5 and 29.25 become
                // "41.500000,29.250000" whatever the device locale is.
                val uri = String.format(
                    Locale.US,
                    "http://maps.google.com/maps?daddr=%f,%f",
                    latitude,
                    longitude,
                )
                try {
                    val intent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(uri),
                    )
                    // This pins the intent to one maps activity; if it is not installed, the catch
                    // below sends the same URI without a class name and lets the system pick a
                    // handler.
                    intent.setClassName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity",
                    )
                    target.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                    target.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(uri),
                        ),
                    )
                }
            }
            3 -> {
                (target as AccountMyFavoriteListFragment)
                val item = t1 as Wishlists
                val position = t2 as Int
                val viewModel = target.viewModel
                // Position and list are stored before the options open, so the actions chosen
                // there act on this list.
                viewModel.favoriteListSelected = position
                viewModel.followedWishlist = item
                FavoriteHelpers.openWishlistOptions(
                    target,
                    item.count,
                    item.id,
                    item.name,
                )
            }
            // Kept out: nothing calls kind 4: nothing creates it, and PaymentViewModel.isBinThresholdFeatureEnabled is
            // declared and read nowhere; kind 5 is a second copy: the built FavoriteListDialogFragment handles a list
            // choice in its own adapter listener (showFavoriteLists), and has no selectedIndex or selectedWishlist:
            // 4 -> {
            //     (target as PaymentFragment)
            //     val bundle3 = t2 as Bundle
            //     val isBinThresholdFeatureEnabled = bundle3.getBoolean("key")
            //     target.paymentViewModel.isBinThresholdFeatureEnabled = isBinThresholdFeatureEnabled
            // }
            // 5 -> {
            //     (target as FavoriteListDialogFragment)
            //     val list = t1 as Wishlists
            //     val intIndex = t2 as Int
            //     val index = intIndex
            //     val viewModel = target.viewModel
            //     val previousSelectedIndex = viewModel.selectedIndex
            //     // At most one wishlist stays selected: the previous one is cleared before the new
            //     // index is set. Picking the same index twice clears it, then sets it again. Either
            //     // index being out of range throws.
            //     if (previousSelectedIndex == null) {
            //         viewModel.selectedIndex = index
            //     } else {
            //         viewModel.wishlists[previousSelectedIndex]
            //             .setSelected(false)
            //         viewModel.selectedIndex = index
            //     }
            //     viewModel.wishlists[index]
            //         .setSelected(true)
            //     viewModel.selectedWishlist.post(list)
            //     target.favoriteAdapter.refresh()
            // }
            6 -> {
                (target as UploadInvoiceFragment)
                val index2 = t1 as Int
                val shouldBeMarked = t2 as Boolean
                val viewModel = target.viewModel
                val score = viewModel.stateFlow
                // This is a compare-and-set retry loop, so an update made to the state in between is
                // not overwritten. Only entries whose id equals t1 change; t1 is matched to
                // the id, not to a list position.
                do {
                    val oldValue = score.value
                    val newValue = oldValue.copy(
                        infoTextList = oldValue.infoTextList.map {
                            it.copy(
                                isSelected = if (it.id == index2) shouldBeMarked else it.isSelected,
                            )
                        },
                    )
                } while (!score.compareAndSet(oldValue, newValue))
            }
            7 -> {
                (target as NoArgAction)
                target.invoke()
            }
            // Kept out: kind 8 is a second copy of the built HomeFragment.onNotificationPermissionResult and
            // HomeViewModel.onNotificationPermissionResult (reached through HomeEventHandlerNotificationPermission);
            // kind 9 a second copy of the built NotificationCenterViewModel.onNotificationClicked; kind 10 needs
            // creditcardv2's CardSelectionAction (a second copy of the card page, out); nothing creates kinds 11 and 12
            // (handlers.ErrorMessageHandler and ResultReceivedHandler are declared nowhere); the last branch is a second
            // copy of the built SizeVariantSelectionDialog's size choice (SizeVariantSelectionViewModel.onVariantSelected):
            // 8 -> {
            //     (target as HomeFragment)
            //     val bundle5 = t2 as Bundle
            //     // A missing result key counts as not granted.
            //     val isGranted = bundle5.getBoolean("NOTIFICATION_PERMISSION_IS_PERMISSION_GRANTED_RESULT_KEY")
            //     val homeViewModel = target.homeViewModel
            //     val homeUiState = homeViewModel.pushNotificationManager
            //     homeUiState.setPushEnabled(isGranted)
            //     homeUiState.setPermissionStatus(isGranted)
            //     val popupPreferences = homeViewModel.popupPreferences
            //     if (isGranted) {
            //         popupPreferences.prefs.edit().putBoolean("can_show_notification_permission_screen", false).apply()
            //     } else {
            //         popupPreferences.prefs.edit().putBoolean("can_show_notification_permission_screen", false).apply()
            //     }
            // }
            // 9 -> {
            //     (target as NotificationCenterFragment)
            //     val notificationId = t1 as String
            //     val deepLink = t2 as String
            //     val viewModel = target.viewModel.value
            //     val notificationsState = viewModel.notificationsState
            //     // The ids already read are taken before markAsRead, so the store gets the clicked
            //     // id together with the earlier ones.
            //     val touchedIds = notificationsState.value.notificationList
            //         .filter { it.isRead }
            //         .map { it.id }
            //         .toSet()
            //     val marked = viewModel.notificationStore
            //     marked.markAsRead(notificationId, touchedIds)
            //     // The list is read again after marking, so it is saved and refreshed as it stands
            //     // then.
            //     val notifications = notificationsState.value.notificationList
            //     marked.saveNotifications(notifications)
            //     viewModel.refreshNotifications(notifications)
            //     // The deep link goes out last, after the read state is stored.
            //     viewModel.deepLinkEvent.publish(deepLink)
            // }
            // 10 -> {
            //     (target as CardSelectionAction)
            //     val bundle6 = t2 as Bundle
            //     // With no order_id in the result, the action is not called at all.
            //     val storeOrderKey = bundle6.getString("order_id", null)
            //     if (storeOrderKey != null) {
            //         target.invoke(storeOrderKey)
            //     }
            // }
            // 11 -> {
            //     (target as ErrorMessageHandler)
            //     val bundle7 = t2 as Bundle
            //     // With no error_message in the result, the handler is not called.
            //     val reason = bundle7.getString("error_message", null)
            //     if (reason != null) {
            //         target.invoke(reason)
            //     }
            // }
            // 12 -> {
            //     (target as ResultReceivedHandler)
            //     target.invoke()
            // }
            // else -> {
            //     (target as SizeVariantSelectionDialog)
            //     val intIndex3 = t1 as Int
            //     val variantItem = t2 as VariantItem
            //     val selection = Pair(intIndex3, variantItem)
            //     val v = target.viewModel
            //     val score2 = v.uiState
            //     val currentState = score2.value.sizeVariants
            //     // The variant result comes once from the state read just above. On a retry only
            //     // productHeaderInfo is read again, so it stays current while the variant fields
            //     // keep the first result.
            //     val variantSelection = ProductVariantsViewState.of(selection, currentState)
            //     do {
            //         val oldValue2 = score2.value
            //         val productHeaderInfo = oldValue2.productHeaderInfo
            //         val sizeVariants = variantSelection.sizeVariants
            //         val newValue2 = SizeVariantSelectionViewState(
            //             productVariants = variantSelection.productVariants,
            //             sizeVariants = sizeVariants,
            //             productHeaderInfo = productHeaderInfo,
            //             quantityPickerProperties = variantSelection.quantityPickerProperties,
            //         )
            //     } while (!score2.compareAndSet(oldValue2, newValue2))
            // }
        }
        // This always returns Unit, whatever the branch.
        return Unit
    }
}
