/*
 * Handles the delivery step's events for DeliveryFragment, with one branch for each index given at
 * construction: errors, response messages, loading state, dialogs, time slot results, toasts and
 * page updates. Each branch casts param to the type it expects, so an instance must only receive
 * that type; any other type throws ClassCastException. Index 6 builds a second DeliveryCallback
 * with index 7 as the time slot dialog's callback, so a selection there leads to a refresh. Every
 * path returns Done.INSTANCE, the early returns included, and any index outside 0 to 9 falls to
 * the else branch, which handles ErrorData.
 */
package app.checkout.delivery2

import android.view.View
import functions.Callback
import results.Done
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.common.util.ResultWrapper
import app.core2.CoreHelper
import bundles.bundleOf
import forms.orDefault
import fragmentutils.sendResults
import dialogs.DeliveryDialogs
import extensions.formatLocation
import toast.ToastHelper
import com.velvevex.checkout.ui.delivery.ChangeMarketVerificationListener
import com.velvevex.checkout.ui.delivery.DeliveryFragment
import com.velvevex.checkout.ui.delivery.InvalidMarketIdListener
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFactory
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.v2.navigation.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogFragmentResult
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.entities.checkout.ValidateDeliveryEntity
import com.velvevex.repository.model.enums.BottomDialogType

/**
 * The index is fixed for the object's lifetime, so each instance serves exactly one kind of event.
 */
class DeliveryCallback(
    val fragment : DeliveryFragment,
    val index : Int
) : Callback {
    override fun invoke(param : Any?) : Any? {
        when(index){
            0->{
                val error = param as ErrorData
                fragment.handleError(error)
                // A null navigateBackOnError counts as false. The screen then stays open,
                // publishes the pickup flag under the result key "storeIsPickup", and marks the
                // navigator step disabled and not completed.
                if (fragment.viewModel.navigateBackOnError.orDefault(false)) {
                    fragment.activity?.onBackPressed()
                } else {
                    // storeIsPickupLive.value must be non-null here, or the !! throws
                    // NullPointerException.
                    sendResults(bundleOf("key" to (fragment.viewModel.storeIsPickupLive.value!!)), fragment, "storeIsPickup")
                    fragment.navigator?.updateStepState(enable = false, isCompleted = false)
                }
            }
            1->{
                // A null message, or one whose content is null or empty, shows nothing, but the
                // pickup result and step state are still sent.
                val responseMessage = param as BaseResponseMessage?

                if (responseMessage != null && responseMessage.content?.isNotEmpty() == true) {
                    fragment.showResponseMessage(responseMessage)
                }

                sendResults(bundleOf("key" to (fragment.viewModel.storeIsPickupLive.value!!)), fragment, "storeIsPickup")

                // The step is always enabled, but it counts as completed only once a pickup store
                // is selected. For example, a null selectedPickupStore gives updateStepState(true,
                // false).
                fragment.navigator?.updateStepState(true, fragment.viewModel.selectedPickupStore.value != null)
            }
            2->{
                val state = param as ViewState

                // LoadingState disables the standard container and shows the indicator. IdleState
                // re-enables it and hides the progress dialog, frame and indicator. Any other
                // ViewState changes nothing.
                if (state is LoadingState) {
                    fragment.binding.standardContainer.isEnabled = false

                    (fragment.binding ).loadingBinding.loadingIndicator.visibility = View.VISIBLE


                } else if (state is IdleState) {


                    fragment.binding.standardContainer.isEnabled = true
                    fragment.navigator?.dismissProgressDialog()
                    (fragment.binding ).progressFrame.visibility = View.GONE
                    (fragment.binding ).loadingBinding.loadingIndicator.visibility = View.GONE
                }

            }
            3->{
                val plusShowMessageEntity = param as BaseResponseMessage?

                fragment.showLongToast(plusShowMessageEntity?.content ?: return Done.INSTANCE)


            }
            4->{
                // The dialog body is the entity's text, or empty text when the entity or its text
                // is null. ChangeMarketVerificationListener receives the user's choice.
                val list = param as ValidateDeliveryEntity?

                CoreHelper.newSelriViaDialog(
                    list?.text ?: "",
                    fragment.getString(2131952005),
                    fragment.getString(2131952081),
                    callback = ChangeMarketVerificationListener(fragment)
                ).show(
                    fragment.childFragmentManager,
                    SelriViaDialogFragment::class.java.toString()
                )


            }
            5->{
                val info = param as ResultWrapper<*>
                // The info dialog is built only from string resources and InvalidMarketIdListener,
                // and it uses the same tag as the verification dialog of index 4.
                BottomInfoDialogFactory.newInstance(
                    fragment.getString(2131952004),
                    InvalidMarketIdListener(),
                    BottomDialogType.INFO.type,
                    fragment.getString(2131952594)
                ).show(
                    fragment.childFragmentManager,
                    SelriViaDialogFragment::class.java.toString()
                )

            }
            6->{
                val validation = param as ResultWrapper<*>

                // Without a dialog host, no time slot dialog is shown.
                val managerFragment= fragment.dialogHost ?: return Done.INSTANCE


                val selectedGun = fragment.viewModel.selectedTimeSlot
                val lastDeliverySpot = fragment.viewModel.shippingAddress
                // With no shipping address there is no store. For a plus store, the location's
                // plus-store store is used when present, else the address's own store. Otherwise
                // the address's store is used.
                val deliveryId =
                    when {
                        lastDeliverySpot == null -> null
                        fragment.viewModel.plusStoreChecker.isPlusStore() -> lastDeliverySpot.location?.plusStoreResponse?.store ?: lastDeliverySpot.store
                        else -> lastDeliverySpot.store
                    }
                // The cargo flag is true whenever a courier is already chosen.
                val hasCarry = fragment.viewModel.courier != null


                DeliveryDialogs.showDeliveryDialog(
                    managerFragment = managerFragment,
                    fragment = fragment.requireParentFragment(),
                    delivery = selectedGun,
                    cargoFlag = hasCarry,
                    deliveryRequestCheck = true,
                    storeModel = null,
                    deliveryId = deliveryId,
                    districtCode = fragment.viewModel.shippingAddress?.location?.district?.code.orEmpty(),
                    deliveryTxt = fragment.viewModel.addressFormatter.format(fragment.viewModel.shippingAddress?.location?.let { it.formatLocation() }, null, null),
                    callback = DeliveryCallback(fragment, 7)
                )




            }
            7->{
                val result = param as DeliveryTimeSlotSelectionDialogFragmentResult
                // needsRefresh is set before refresh() is called, so the refresh already sees the
                // flag.
                fragment.viewModel.needsRefresh = true
                fragment.viewModel.refresh()


            }
            8->{
                // param must be a String. DeliveryClickListener's index-0 validation sends its
                // messages here.
                ToastHelper.makeIconToast(
                    fragment.requireContext(),
                    (param as String),
                    0
                ).show()
            }
            9->{
                val checkDeliveryPage = param as CheckDeliveryPage
                // The same page goes to the fragment's views, then the view model, then the
                // analytics view model.
                fragment.updatePage(checkDeliveryPage)
                fragment.viewModel.applyPage(checkDeliveryPage)

                fragment.analyticsViewModel.value.checkDeliveryPage = checkDeliveryPage
            }
            else->{
                val error = param as ErrorData
                fragment.handleError(error)
            }
        }
        return Done.INSTANCE
    }
}
