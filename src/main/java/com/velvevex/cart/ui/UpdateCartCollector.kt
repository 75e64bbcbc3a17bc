/*
 * Applies the result of a cart update to CartViewModel and reports the change to Insider
 * analytics. On success the cart details are loaded first, then updateType picks the event:
 * INCREASE builds an Insider product from the looked-up entity and reports it as added, DECREASE
 * reports its item id as removed, and any other type reports nothing. An ErrorCode607Result sets
 * errorLiveData to true, other errors go to handleError, and ErrorResult2 is posted as an event.
 */
package com.velvevex.cart.ui

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.enums.CartProductQuantityUpdateType
import com.useinsider.insider.Insider
import java.text.DecimalFormat
import kotlinx.coroutines.flow.FlowCollector
import pricing.toPriceByType
import result.ApiResult
import result.ErrorCode607Result
import app.checkout.state.ErrorResult
import result.SuccessResult
import util.orEmptyString
import util.toQuantityByType

/**
 * entity is the product found before the request was sent and quantity is the requested quantity
 * string.
 */
internal class UpdateCartCollector(private val viewModel: CartViewModel, private val updateType:Int, private val entity: ProductItemEntity?, private val quantity: String): FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        when(value){
            is SuccessResult<*> -> {
                viewModel.onCartDetailsLoaded(
                    value.a as CartDetailsEntity, value.b)
                if(updateType == CartProductQuantityUpdateType.INCREASE.type){
                    val productQuantiyt = quantity
                    viewModel.marketingManager.insiderManager()
                    // Missing entity fields fall back through orEmptyString, a 0.0 price and "TRY"
                    // currency. Example: quantity "5" with "3.5" in the cart gives 1.5, formatted
                    // as "1.5" (the comma replace covers locales that write "1,5"), passed through
                    // toQuantityByType when qtype is set, and truncated by toInt to 1.
                    val product = Insider.Instance.createNewProduct(
                            (entity?.itemId).orEmptyString() ,
                            (entity?.name).orEmptyString() ,
                            entity?.categoryList?.map {it.name}?.toTypedArray() ,
                            (entity?.imgUrl).orEmptyString() ,
                            (entity?.unitPrice?.let { it.toPriceByType(entity.qtype ?: "") } ?: 0.0) ,
                            entity?.priceFormat?.firebaseCurrency ?: "TRY"
                        )
                    // Quantity reported is the difference to the quantity already in the cart
                    product
                            .setQuantity((DecimalFormat("#.##")
                                .format((productQuantiyt.toDoubleOrNull() ?: 0.0) - (entity?.quantity?.toDoubleOrNull() ?: 0.0))
                                .replace(",", ".").toDoubleOrNull() ?: 0.0)
                                .let { d -> entity?.qtype?.let { d.toString().toQuantityByType(it) } ?: d }
                                .toInt())
                            .setStock(entity?.stock?.toIntOrNull() ?: 0)
                            .setColor(entity?.definingAttributes?.color)
                            .setSize(entity?.definingAttributes?.size)
                            .setPromotionName(entity?.promotions?.firstOrNull()?.name)
                            .setPromotionDiscount(entity?.priceFormat?.promotionDiscount ?: 0.0)
                    Insider.Instance.itemAddedToCart(product)
                }
                else if(updateType == CartProductQuantityUpdateType.DECREASE.type){
                    // Only the item id is sent, and it is null when no product was found.
                    val itemId = entity?.itemId
                    viewModel.marketingManager.insiderManager()
                    Insider.Instance.itemRemovedFromCart(itemId)
                }
            }
            is ErrorResult -> when(val error = value.a){
                is ErrorCode607Result -> viewModel.errorLiveData.l(true)
                else -> viewModel.handleError(error)
            }
            is ErrorResult2<*> -> viewModel.postEvent(value)
        }
    }
}
