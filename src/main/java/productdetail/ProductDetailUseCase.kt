package productdetail

import app.checkout.state.Result
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductDetailRequest
import com.telvonia.v2.pdp.data.source.remote.model.response.ProductResponse
import com.telvonia.v2.pdp.domain.ProductDetailResponseMapper
import com.telvonia.v2.pdp.domain.model.Facet
import app.home.widget.WidgetData
import app.widget2.WidgetItemMapper
import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetResponse
import com.velvevex.repository.domain.product.model.ProductUnitInfo
import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.velvevex.repository.v2.productfacets.data.FacetResponse
import com.telvonia.v2.pdp.data.source.remote.model.response.VariantItemResponse
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItemState
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.velvevex.repository.data.mapData
import com.velvevex.repository.domain.store.StoreUseCase
import kotlinx.coroutines.flow.Flow
import product.state.ProductDetail
import result.SuccessResult

/**
 * The v2 product's detail (pdp/v4/productInfo) at the selected store, as a [ProductDetail] that
 * [ProductDetailResponseMapper] builds: the sizes are those of the selected product variant (the
 * first selected one that has sizes). The graph sets its fields.
 */
class ProductDetailUseCase {
    lateinit var repository: ProductRepository
    lateinit var storeUseCase: StoreUseCase

    fun getProductDetail(productCode: String): Flow<Result> =
        repository.fetchProductDetail(ProductDetailRequest(storeUseCase.getSelectedStoreId().orEmpty(), productCode))
            .mapData { SuccessResult(ProductDetailResponseMapper(this)(it as ProductResponse?)) }

    /** As ItemAnalyticsMapper.mapVariants: a selected variant is SELECTED, else SELECTABLE in stock and DISABLE out of it. */
    internal fun toVariantItems(variants: List<VariantItemResponse?>?, variantType: VariantType): List<VariantItem> =
        variants.orEmpty().map {
            VariantItem(
                code = it?.code.orEmpty(),
                value = it?.value.orEmpty(),
                thumbnail = it?.thumbnail,
                state = if (it?.isSelected == true) VariantItemState.SELECTED
                else if (it?.isInStock == true) VariantItemState.SELECTABLE else VariantItemState.DISABLE,
                stock = it?.stock ?: 0,
                isSelected = it?.isSelected ?: false,
                isInStock = it?.isInStock ?: false,
                warning = it?.warning,
                priceEntity = it?.price,
                pricePromotionText = it?.pricePromotionText,
                availablePickup = it?.availablePickup?.takeIf { storeUseCase.getSelectedStoreType().isStore() },
                variantType = variantType,
                unitPrice = it?.unitPrice,
                unitBasePrice = it?.unitBasePrice,
            )
        }

    /** The product's facets; a null element still gives a facet, with an empty name and value. */
    internal fun toFacets(facets: List<FacetResponse?>?): List<Facet> =
        facets.orEmpty().map { Facet(it?.name.orEmpty(), it?.value.orEmpty()) }

    /** The quantity picker's limits and unit, as the listing's cards map them. */
    internal fun toQuantityPickerProperties(response: QuantityPickerPropertiesResponse?): QuantityPickerProperties? =
        response?.let {
            QuantityPickerProperties(
                it.minimumQuantity, it.maxQuantity, it.defaultQuantity, it.incrementValue,
                ProductUnitInfo(it.unitInfo?.type.orEmpty(), it.unitInfo?.text.orEmpty()),
            )
        }

    /** A recommendation widget of the page, as the home list maps its widgets (null for an unknown type). */
    internal fun toWidget(response: WidgetResponse): WidgetData? = widgetItemMapper.mapWidget(response)

    private val widgetItemMapper = WidgetItemMapper()
}
