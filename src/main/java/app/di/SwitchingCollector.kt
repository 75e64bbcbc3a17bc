/*
 * Routes each value from a flow to one of several handlers chosen by index, and casts state,
 * target and payload to whatever that handler needs. The login-style handlers fire cart events on
 * an interactor and forward a result to a downstream collector. The widget and listing handlers
 * map a response and emit the mapped value to a collector held in state. The version-check handler
 * updates a MainViewModel and can fall back to a Firestore read. Every cast happens only when a
 * value arrives, so a wrong pairing of index and arguments fails at emit time with a
 * ClassCastException.
 */
package app.di

import androidx.compose.animation.core.f_2
import app.checkout.delivery.DeliverySlotLambda
import app.checkout.state.Result2
import app.checkout3.CheckoutTaggedHolder
import app.home.WidgetsViewState
import app.home.widget.WidgetData
import app.home.widget.WidgetProductContent
import app.listing.ListingPagination
import app.listing.ListingResponseProperties
import app.listing.MetaCategory
import cart.mapping.ListingMapper
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundViewModel
import com.velvevex.telvonia.MainViewModel
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.data.plp.source.remote.model.response.ListingResponse
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.repository.domain.plp.model.SortingTypeItem
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import com.velvevex.repository.hybrisinteractors.authentication.LoginWithPhoneInteractor
import com.velvevex.repository.hybrisinteractors.authentication.SapLoginInteractor
import com.velvevex.repository.interactors.authentication.LoginWithSocialMediaInteractor
import com.velvevex.repository.interactors.authentication.RegisterInteractor
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.SizeVariantForChangeProduct
import com.velvevex.repository.model.entities.common.versioncontroll.VersionControlEntity
import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity
import com.telvonia.v2.home.ui.WidgetMappers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import runtime.BooleanLiveData
import runtime.MutableStateHolder
import functions.TwoArgCallback
import widgets.WidgetContentUseCase

/**
 * Flow collector shared by several call sites; [index] selects the behaviour, while
 * [state], [target] and [payload] hold the values captured by that call site.
 */
class SwitchingCollector(
    val state: Any?,
    val index: Int,
    val target: Any?,
    val payload: Any?,
) : FlowCollector<Any?> {

    /**
     * The meaning of state, target and payload changes with index. For example, target is the
     * downstream collector for the login handlers, while for 4, 5 and 6 state is the collector. No
     * exception is caught here, so a failed cast or a thrown error reaches the flow that is being
     * collected.
     */
    override suspend fun emit(value: Any?) {
        val result=value
        val intendet=payload
        val emitter=target
        when (index) {
            0 -> {
                // Index 0 checks the app version: state is the MainViewModel, payload is the
                // completion callback, and target is used only on the Firestore fallback.
                val result = result as Result2<VersionControlEntity>
                val x=intendet as OnCheckComplete
                val e =state as MainViewModel
                when (result) {
                    is Result2.Success -> {
                        val versionControlEntity = result.a
                        // The entity is published only when isVersionLessThan reports the
                        // installed version as older. The completion callback still runs on every
                        // success.
                        if (e.isVersionLessThan(versionControlEntity.version)) {
                            e.resultLiveData.value = versionControlEntity
                        }
                        x()
                    }

                    is Result2.Failure -> {
                        // The order of checks matters: Code999Error and NoConnectionError post the
                        // error directly, and only any other error falls through to the Firestore
                        // read.
                        when(result.a) {
                            is Result2.Code999Error -> {
                                // The inner check fires messageEvent only when the error is also
                                // an UnknownError. In every Code999Error case, postError still
                                // runs afterwards.
                                when(result.a) {
                                    is Result2.UnknownError -> {
                                        e.messageEvent.fire()
                                    }
                                }

                                e.postError(result.a)
                            }
                            is Result2.NoConnectionError -> {
                                e.postError(result.a)
                            }
                            else -> {
                                // The completion callback is not called on this path. It is handed
                                // to the success handler together with the view model and scope,
                                // and the failure listener receives only the view model.
                                val emitter = emitter as CoroutineScope
                                Firebase.firestore.collection("Consts")
                                    .get()
                                    .addOnSuccessListener(
                                        VersionCheckHandler(e, emitter, x)
                                    )
                                    .addOnFailureListener(
                                        VersionFailureListener(
                                            e
                                        ))
                            }
                        }
                    }
                    is Result2.ViewState -> {
                        // ViewState results are posted to the view model as they are, with no
                        // mapping.
                        e.postState(result)
                    }
                }
            }
            1 -> {
                // Index 1 handles the social-media login result. The variants listed below are the
                // only ones handled, so any other Result2 variant emits nothing.
                val result = result as Result2<BaseResponseMessage>
                val emitter =emitter as FlowCollector<Any?>
                when (result) {
                    is Result2.Success -> {
                        val q = state as LoginWithSocialMediaInteractor
                        q.sharedValues.listenPreviewCartEvent.fire()
                        // A validate-cart fetch is also requested when no cart id exists yet. The
                        // preview event fires in both cases.
                        if (q.cartPreviewUseCase.cartId == null) {
                            q.sharedValues.fetchValidateCartEvent.fire()
                        }
                        // On success the payload is emitted downstream, not the received result.
                        // The received success content is dropped.
                        emitter.emit(intendet as Result2<BaseResponseMessage>)

                    }
                    is Result2.Failure -> {
                        emitter.emit(result)
                    }
                }
            }
            2 -> {
                val result = result as Result2<BaseResponseMessage>
                val emitter =emitter as FlowCollector<Any?>
                when (result) {
                    is Result2.Success -> {
                        // Index 2 matches the login handlers but never checks cartId, so it fires
                        // only the preview event.
                        val q = state as RegisterInteractor
                        q.sharedValues.listenPreviewCartEvent.fire()
                        emitter.emit(intendet as Result2<BaseResponseMessage>)
                        return
                    }
                    is Result2.Failure -> {
                        emitter.emit(result)
                        return
                    }
                }
            }
            3 -> {
                // Index 3 builds the size variants of one item. target is the item id to look up,
                // and payload receives the list.
                val result = result as Result2<ProductDetailEntity?>
                when (result) {
                    is Result2.Success -> {
                        val r = result.a
                        // Only the first item whose itemId equals target is used. A null entity or
                        // item list means no match.
                        val q = r?.itemList?.firstOrNull { it.itemId == emitter as String }

                        var coca = mutableListOf<SizeVariantForChangeProduct>()

                        // The payload lambda runs only when a matching item exists. If that item
                        // has no variant list, the lambda receives an empty list.
                        q?.let {
                            it.definingAttributes?.variantList?.forEach { cafka->
                                coca.add(SizeVariantForChangeProduct(cafka.id , cafka.stock ,cafka.size))
                            }
                            (intendet as DeliverySlotLambda)(coca)
                        }
                    }

                 else -> {
                     // Results that are not Success go to the cancelation view model: Failure
                     // posts the error, ViewState posts the state, and any other variant is
                     // ignored.
                     val e = state as CancelationAndRefundViewModel
                     when (result) {

                         is Result2.Failure -> {
                             e.postError(result.a)
                         }
                         is Result2.ViewState -> {
                             e.postState(result)
                         }

                     }
                 }
                }
            }
        4 -> {
            val emitter =emitter as WidgetMappers
            val state = state as FlowCollector<Any?>
            // Widgets whose status is FAILURE are removed before mapping. The list elements must
            // be WidgetData, or the cast throws.
            val filteredWidget = (value as List<*>).filter { (it as WidgetData).widgetStatus != WidgetStatus.FAILURE }
            // The widget mapper runs first, and its items are then passed through the product
            // mapper. The order matters because the product step consumes the widget step's
            // output.
            val widgetList = emitter.widgets.map(filteredWidget).items
            val widgetProducts = emitter.products.map(widgetList).items
            val widgetsViewState=(intendet as WidgetsViewState).withWidgets(
                newWidgets = widgetProducts
            )
            // Here state is the downstream collector, and it receives the payload view state with
            // the newly mapped widgets.
            state.emit(widgetsViewState)
        }
            5 -> {
                // Index 5 maps a listing response. target wraps the ListingMapper, payload is the
                // request, and state is the collector that receives the mapped Result2.
                val state = state as FlowCollector<Any?>
            when (result) {
                is Result2.Success -> {
                    val r = result.a as ListingResponse?
                    val q = emitter as CheckoutTaggedHolder<*>
                    val mapper = q.value as ListingMapper
                    // Despite its name, listingResponse holds the ListingRequest payload.
                    val listingResponse = intendet as ListingRequest
                    val m1 = r?.metaCategory
                    // A null response or a null meta category gives empty strings here.
                    // Pagination, title and count likewise default to 0 or an empty string.
                    val metaCategory = MetaCategory(
                        m1?.code.orEmpty(),
                        m1?.customUrl.orEmpty(),
                        m1?.metaDescription.orEmpty(),
                        m1?.metaTitle.orEmpty(),
                        m1?.name.orEmpty(),
                        m1?.url.orEmpty()
                    )
                    val pag = r?.widgetPaginationResponse
                    val pagination = ListingPagination(
                        pag?.currentPage ?: 0,
                        pag?.totalPages ?: 0
                    )
                    val title = r?.title ?: ""
                    val count = r?.count ?:0

                    val sortings = r?.sorting ?: listOf()
                    val sort = sortings.map { sor ->
                        SortingTypeItem(
                            sor.key.orEmpty(),
                            sor.name.orEmpty(),
                            sor.selected ?: false
                        )
                    }

                    // Both the filters and their items default to empty lists. A null filter entry
                    // still produces a Filters object with empty values.
                    val filters = r?.filters ?: listOf()
                    val fil = filters.map { fil ->
                        Filters(
                            fil?.filterKey.orEmpty(),
                            fil?.title.orEmpty(),
                            fil?.selectionType.orEmpty(),
                            fil?.isQuickFilter ?: false,
                            fil?.iconUrl.orEmpty(),
                            fil?.count ?: 0,
                            (fil?.items ?: listOf()).map { fill ->
                                FilterAttributeItem(
                                    fill.count ?: 0,
                                    fill.value.orEmpty(),
                                    fill.title.orEmpty(),
                                    fill.selected ?: false,
                                )
                            },
                          fil?.selected ?: false
                        )
                    }

                    val products = r?.products ?: listOf()
                    val pro = products.map { tag ->
                        mapper.productMapper.toProduct(tag,null)
                    }.run {
                        // The list-level mapper is skipped for an empty list, so an empty result
                        // stays empty without calling it.
                        if (isEmpty()) this else mapper.productListMapper.toProducts(this)
                    }

                    // Values of the selected items of every selected filter except "category"
                    val selectedCategoryItems = mutableListOf<String>()
                    // Example: if a selected "brand" filter has items A (selected) and B (not
                    // selected), and a selected "category" filter has item C (selected), the
                    // result is ["A"]. A selected item with a null value adds an empty string.
                    val selectedFilters = r?.filters
                    selectedFilters?.let {
                        for (i in it){
                            if (i.selected ?: false) {
                                if (i.filterKey!="category") {
                                    for (t in i.items ?: listOf()) {
                                        if (t.selected ?: false) {
                                            selectedCategoryItems.add(t.value ?: "")
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The copy replaces the category code and the selected values, and carries
                    // over isForwardActionInProgress from the original request.
                    val updatedListingRequest =listingResponse.copy(r?.metaCategory?.code.orEmpty(),listingResponse.isForwardActionInProgress,selectedCategoryItems)

                    // The second value of the incoming Success is passed through unchanged to the
                    // new Success.
                    ListingResponseProperties(
                       pagination,
                        metaCategory,
                        title,
                        count,
                        sort,
                        fil,
                        pro,
                        updatedListingRequest
                    ).let { Result2.Success(it,result.b)}
                }
                is Result2.Failure -> {
                    // A Failure is rebuilt with only its first value. Loading and Idle states are
                    // recreated as new instances.
                    Result2.Failure(result.a)
                }

                is Result2.LoadingState -> {
                    Result2.LoadingState()
                }

                is Result2.IdleState -> {
                    Result2.IdleState()
                }

                else -> {
                    // Any other Result2 variant ends the emission with this exception, and nothing
                    // is emitted downstream.
                    throw IllegalStateException("Result source is unknown.")
                }

            }.let { state.emit(it)}
        }
            6 -> {
                val state = state as FlowCollector<Any?>
                 val result = when (value) {
                    is Result2.Success -> {
                        // Index 6 updates the payload widget from a content result, and state is
                        // the collector that receives the copied WidgetData.
                        val a =  value.a as List<WidgetProductContent>
                        // The use case is read only for its validator. The list is sorted only
                        // when it is non-empty and its first element has isQuantityPickerVisible
                        // set to true; otherwise it is kept in order.
                        val set = (emitter as WidgetContentUseCase)
                       (intendet as WidgetData).copy(
                            showAllWidgetContentNavigation = false,
                            widgetStatus = if (a.isNotEmpty()){
                                // An empty content list still counts as a failure, even though the
                                // result was a Success.
                                WidgetStatus.SUCCESS
                            }else{
                                WidgetStatus.FAILURE
                            },
                            showcaseProductTags = if (a.isNotEmpty() && a.first().isQuantityPickerVisible ==true ) set.validator.sortList(
                                a
                            )  else a
                        )
                    }
                    else -> {
                        (intendet as WidgetData).copy(
                            showAllWidgetContentNavigation = false,
                            widgetStatus = WidgetStatus.FAILURE,
                        )
                    }
                }.let { state.emit(it)}
            }
            7 -> {
                // Index 7 writes into the holder in state. When the value is true, it stores the
                // Boolean result of the callback held by the payload, called with two values read
                // from target.
                val r=value as Boolean
                (state as MutableStateHolder<Boolean>).value = if (r) {
                    ((intendet as BooleanLiveData).value as TwoArgCallback)(
                        (emitter as f_2).b(),
                        (emitter).c.value
                    ) as Boolean
                } else {
                    // For false, the callback is never invoked.
                    false
                }
            }

            8 -> {
                // Index 8 handles the phone-login result in the same way as index 1, using a
                // LoginWithPhoneInteractor.
                val emitter = emitter as FlowCollector<Any?>
                val result = result as Result2<BaseResponseMessage>
                when (result) {
                    is Result2.Success -> {
                        val q = state as LoginWithPhoneInteractor
                        q.sharedValues.listenPreviewCartEvent.fire()
                        if (q.cartPreviewUseCase.cartId == null) {
                            q.sharedValues.fetchValidateCartEvent.fire()
                        }
                        emitter.emit(intendet as Result2<BaseResponseMessage>)
                    }
                    is Result2.Failure -> {
                        emitter.emit(result)
                    }
                }
            }
            else -> {
            // Every other index, including negative numbers and anything above 8, is treated as a
            // SAP login result and handled in the same way as index 1.
            val emitter = emitter as FlowCollector<Any?>
            val result = result as Result2<BaseResponseMessage>
            when (result) {
                is Result2.Success -> {
                    val q = state as SapLoginInteractor
                    q.sharedValues.listenPreviewCartEvent.fire()
                    if (q.cartPreviewUseCase.cartId == null) {
                        q.sharedValues.fetchValidateCartEvent.fire()
                    }
                    emitter.emit(intendet as Result2<BaseResponseMessage>)
                }

                is Result2.Failure -> {
                    emitter.emit(result)
                }

            }
        }
        }
    }
}
