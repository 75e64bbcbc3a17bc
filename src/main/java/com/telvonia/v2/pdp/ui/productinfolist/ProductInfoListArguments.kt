/*
 * Holds the screen's navigation arguments, which ProductInfoListViewModel reads from the
 * SavedStateHandle. productVariantId keys the favorite add, remove and status calls. A
 * SIZE_VARIANT variantType blocks add-to-cart until a variant is chosen. The names, prices, brand,
 * categories, promotions, deeplink and quantity-picker defaults fill the add-to-cart analytics
 * model.
 */
package com.telvonia.v2.pdp.ui.productinfolist

import android.os.Parcelable
import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacets
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property type must itself be parcelable. The
 * nullable fields default to null and initialTabIndex defaults to 0.
 */
@Parcelize
data class ProductInfoListArguments(
    val productHeaderInfo: ProductHeaderInfo,
    val productId: String,
    val itemId: String,
    val itemSize2: String,
    val unitPrice: Double,
    val unitBasePrice: Double,
    val productVariantId: String,
    val fullName: String,
    val brand: String? = null,
    val categories: List<String>? = null,
    val promotions: ArrayList<String>? = null,
    val productTitle: String,
    val imageUrl: String? = null,
    val deeplink: String? = null,
    val hasInstallment: Boolean,
    val initialTabIndex: Int = 0,
    val selectedVariant: VariantItem? = null,
    val variantType: VariantType,
    val isQuantityPickerVisible: Boolean? = null,
    val quantityPickerProperties: QuantityPickerProperties? = null,
    val isUserClickedAnyVariant: Boolean? = null,
    val productAllInfoAndFacets: ProductAllInfoAndFacets,
    val selectedProductVariantValue: String? = null,
    val searchQuery: String? = null
) : Parcelable
