/*
 * Bundles four unrelated callbacks behind one function object, with the branch fixed by switchId
 * at construction and the five captured values meaning something different in each branch. Branch
 * 0 handles a quantity picker change: it stamps the interaction time and posts an add or subtract
 * cart event. Branch 1 maps a delivery time-slot response into DeliveryTimeSlots view state,
 * resolving which date and time are selected. Branch 2 applies loaded size variants to a refund
 * item and refreshes its list. Any other id adds paged category items to a lazy list. Each branch
 * casts its captured values, so they must match the types that branch expects or a
 * ClassCastException is thrown.
 */
package app.checkout.delivery

import app.ui.binding.ButtonRecyclerBinding
import events.EventBus
import app.cart4.CartFragmentAction
import app.cart4.CartFragmentObserver
import checkout.delivery.timeslot.ClosestDeliverySlot
import checkout.delivery.timeslot.DeliveryDateOfSlotItem
import checkout.delivery.timeslot.DeliveryTimeSlots
import checkout.delivery.timeslot.ExpressDeliverySlot
import checkout.delivery.timeslot.ExpressUnavailableEntries
import checkout.delivery.timeslot.ExpressUnavailableProduct
import app.helpers.getAddToCartTypeName
import app.home.widget.WidgetProductContent
import app.listing.action.AddOrSubtractToCartAction
import app.ui.navigation.DeliveryTimeSlotMapper
import app.ui.product.ProductItemViewState
import content.DefaultContentType
import categories.CategoryItemContent
import zensario.ZensaRioSelectedCategoryViewState
import categorykeys.CategoryKeyLambda
import itemkeys.ItemKeyLambda
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment
import com.velvevex.cart.ui.CartScreenCallbacks
import com.velvevex.common.v2.composepaging.PagingIndexedItems
import com.velvevex.repository.data.checkout.source.remote.model.timeslots.CheckoutDeliveryTimeSlotsResponse
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.DeliverySlotType
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.ExpressStatus
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView
import android.os.SystemClock
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal class DeliverySlotLambda(
    private val capturedFirst: Any?,
    private val capturedSecond: Any?,
    private val capturedThird: Any?,
    private val capturedFourth: Any?,
    private val capturedFifth: Any?,
    private val switchId: Int,
) : (Any?) -> Any? {
    /**
     * The result depends on the branch: false for 0, a DeliveryTimeSlots for 1, and Unit for every
     * other id.
     */
    override fun invoke(arg: Any?): Any? {
        return when (switchId) {
            0 -> {
                val quantity = arg as Int
                val productContent = capturedFirst as WidgetProductContent
                val adapter = capturedSecond as ProductCardAdapter
                val productItem = capturedThird as ProductItemViewState
                val holder = capturedFourth as ProductCardViewHolder
                // One timestamp is read and stored on both the adapter and the picker, so the two
                // hold the same interaction time.
                val lastInteractionTime = SystemClock.elapsedRealtime()
                adapter.lastInteractionTime = lastInteractionTime
                (capturedFifth as QuantityPickerView).setLastInteractionTime(lastInteractionTime)
                // A null listName is sent as an empty string, and the position is read from the
                // holder when the event is posted, not when the holder was bound.
                EventBus.channel.post(
                    AddOrSubtractToCartAction(
                        productContent,
                        adapter.listName ?: "",
                        quantity,
                        getAddToCartTypeName(productItem.product.addToCartType),
                        holder.bindingAdapterPosition
                    )
                )
                false
            }
            1 -> {
                val response = arg as CheckoutDeliveryTimeSlotsResponse
                // capturedThird and capturedFourth hold the previously chosen date and time text;
                // capturedFirst is not read in this branch.
                val selectedDateOfSlot = capturedThird as String?
                val selectedTimeSlot = capturedFourth as String?
                val dateSlots = (response.dateOfSlotsResponse ?: emptyList()).map { dateResponse ->
                    val isDateSelected = selectedDateOfSlot == dateResponse.dateOfSlots
                    val timeSlots = dateResponse.timeSlotsResponse?.map { timeResponse ->
                        val isTimeSelected = selectedTimeSlot == timeResponse.timeSlotTime && isDateSelected
                        DeliveryTimeSlotMapper.toTimeSlotItem(timeResponse, isTimeSelected)
                    } ?: emptyList()
                    DeliveryDateOfSlotItem(
                        date = dateResponse.dateOfSlots,
                        isSelected = timeSlots.any { it.isSelected } || isDateSelected,
                        dayOfWeek = dateResponse.dayOfWeek,
                        shortFormattedDate = dateResponse.shortFormattedDate,
                        timeSlots = dateResponse.timeSlotsResponse?.map { timeResponse ->
                            DeliveryTimeSlotMapper.toTimeSlotItem(timeResponse, false)
                        } ?: emptyList()
                    ).copy(timeSlots = timeSlots)
                }.toMutableList()

                // Without any selected date, the first one becomes selected.
                if (dateSlots.isNotEmpty() && dateSlots.none { it.isSelected }) {
                    val firstDate = dateSlots.first()
                    dateSlots[0] = firstDate.copy(isSelected = true)
                }

                // This is null only when the response has no dates, because the step above
                // guarantees a selection otherwise.
                val selectedDate = dateSlots.firstOrNull { it.isSelected }

                val expressDeliveryStatus = response.expressDeliveryStatus

                // Any status text outside the three listed, including null, maps to PASSIVE.
                val previousExpressDeliveryStatus = when (expressDeliveryStatus) {
                    "ACTIVE" -> ExpressStatus.ACTIVE
                    "LIMIT_EXCEEDED" -> ExpressStatus.LIMIT_EXCEEDED
                    "TEMPORARY_CLOSED" -> ExpressStatus.TEMPORARY_CLOSED
                    else -> ExpressStatus.PASSIVE
                }

                // The same response message goes to one of two places. If no products block
                // express delivery, it becomes the express message and arrivalTime stays null,
                // then "". If such products exist, the message is "" and the text is shown as the
                // arrival time instead.
                val expressDeliveryMessage: String? =
                    if (response.expressUnavailableEntries?.expressUnavailableProducts.isNullOrEmpty())
                        response.expressDeliveryMessage
                    else null

                val arrivalTime: String? =
                    if (response.expressUnavailableEntries?.expressUnavailableProducts.isNullOrEmpty())
                        null
                    else response.expressDeliveryMessage

                val eligibilityExpress = ExpressDeliverySlot(
                    status = previousExpressDeliveryStatus,
                    minute = response.expressDeliveryMinutes ?: "",
                    message = expressDeliveryMessage ?: "",
                    amount = response.expressDeliveryFeeFormattedValue ?: "",
                    code = response.expressDeliveryCode ?: "",
                    expressUnavailableEntries = ExpressUnavailableEntries(
                        expressUnavailableProducts = response.expressUnavailableEntries?.expressUnavailableProducts?.map { product ->
                            ExpressUnavailableProduct(
                                productId = product?.productId ?: "",
                                imagePath = product?.imageUrl ?: "",
                                name = product?.productName ?: ""
                            )
                        } ?: emptyList(),
                        arrivalTime = arrivalTime ?: ""
                    )
                )

                // Both flags are compared with == true, so null or non-Boolean captures count as
                // false. Express is chosen only while the status is ACTIVE. For example, flags
                // true and true with status LIMIT_EXCEEDED give SCHEDULED, and both false give
                // null.
                val previousDeliveryType = if (capturedSecond == true && previousExpressDeliveryStatus == ExpressStatus.ACTIVE) {
                    DeliverySlotType.EXPRESS
                } else if (capturedFifth == true) {
                    DeliverySlotType.SCHEDULED
                } else {
                    null
                }

                // For example, dayOfWeek "Mon" with times "09:00" and "11:00" gives ("Mon", "09:00
                // - 11:00"). If both times are missing, the range text is " - ".
                val closest = response.firstAvailableTimeSlot?.let {
                    ClosestDeliverySlot(it.dayOfWeek ?: "", "${it.startTime ?: ""} - ${it.endTime ?: ""}")
                }


                DeliveryTimeSlots(
                    dateSlots = dateSlots,
                    selectedDateSlot = selectedDate,
                    closestDeliverySlot = closest,
                    expressDeliverySlot = eligibilityExpress,
                    previousDeliveryType = previousDeliveryType,
                    sosyalDeliveryMessage = response.text,
                )
            }
            2 -> {
                // These casts are unchecked, so a list of the wrong element type fails only when
                // its items are used.
                val itemSizeVariants = arg as List<VariantProductForChangeProduct>
                val localThis = capturedFirst as CancelationAndRefundFragment
                val itemData = capturedSecond as BrivaRelOrderProduct
                val variantProductForChangeProductList = capturedThird as List<VariantProductForChangeProduct>
                val newSelectedVariantProductForChangeProduct = capturedFourth as VariantProductForChangeProduct
                val item = capturedFifth as VariantProductForChangeProduct?
                CancelationAndRefundFragment.updateVariantSelection(
                    itemData,
                    variantProductForChangeProductList,
                    newSelectedVariantProductForChangeProduct,
                    item,
                    false
                )
                newSelectedVariantProductForChangeProduct.sizeVariants = itemSizeVariants
                (localThis.binding as ButtonRecyclerBinding).recyclerView.adapter?.notifyDataSetChanged()
                Unit
            }
            else -> {
                // Every switchId other than 0, 1 and 2 reaches this branch.
                val lazyListScope = arg as LazyListScope
                val selectedCategoryState = capturedFirst as ZensaRioSelectedCategoryViewState
                val cartFragmentObserver = capturedSecond as CartFragmentObserver
                val preconditionToLoadMore = capturedThird as () -> Boolean
                val cartScreenCallbacks = capturedFourth as CartScreenCallbacks
                val cartFragmentAction = capturedFifth as CartFragmentAction
                val categoryKey = CategoryKeyLambda(9)
                val categoryItemContent = composableLambdaInstance(
                    -1263960016,
                    true,
                    CategoryItemContent(cartScreenCallbacks, cartFragmentAction)
                )
                val pagedItems = selectedCategoryState.pagedItems
                // The item count is taken from pagedItems at the time of this call. Keys and item
                // content are both built from the same pagedItems, so they stay aligned by index.
                lazyListScope.items(
                    count = pagedItems.items.size,
                    key = ItemKeyLambda(24, categoryKey, pagedItems),
                    contentType = DefaultContentType,
                    itemContent = composableLambdaInstance(
                        -934590474,
                        true,
                        PagingIndexedItems(pagedItems, preconditionToLoadMore, cartFragmentObserver, categoryItemContent)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
        }
    }
}
