/*
 * Turns one untyped callback argument into a result chosen by the integer kind, so one class can
 * stand in for many different callbacks. Most kinds only cast the argument to an expected type and
 * return it, or return Unit after the cast. Others uppercase or normalise text, configure a
 * WebView, post navigation or order-detail events to EventBus, or build a Brands model from a
 * BrandsResponse. Each call is independent, and the only state is kind, which is fixed at
 * construction.
 */
package app.ui.functions

import android.text.TextUtils
import android.webkit.WebView
import app.catalog.Brands
import app.catalog.CategoryLayerOneItem
import app.catalog.TopBrandItem
import app.home.widget.WidgetNavigation
import app.listing.action.DeeplinkItemAction
import app.listing.action.OrderDetailClickAction
import app.pointofservice.PointOfServiceCityFilter
import app.pointofservice.PointOfServiceItem
import callback.Callback
import com.velvevex.repository.data.categories.source.remote.model.BrandsResponse
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.repository.domain.plp.model.SortingTypeItem
import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.categories.LayerThree
import com.velvevex.repository.model.entities.categories.LayerTwo
import com.velvevex.repository.model.hybrisentities.PaymentOption
import com.velvevex.repository.v2.productfacets.domain.model.Facet
import events.EventBus
import java.text.Normalizer
import product.state.BreadCrumb
import product.state.ProductBadge
import search.normalize.TextNormalizer
import util.BooleanUtils

/**
 * Shared implementation of many small mapping callbacks; [kind] selects which one runs.
 */
class MultiMapper(@JvmField val kind: Int) : Callback {

    /**
     * Each branch's last expression is the result. A cast to a non-null type throws if value is
     * null or of another type, so the cast-only branches act as type checks. Any kind not listed,
     * including negative values, falls to the BreadCrumb cast.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> value as PointOfServiceItem

        1 -> {
            val source = value as CharSequence
            // An empty input is returned as the original CharSequence. A nonempty one becomes an
            // uppercased String, so "abc" gives "ABC".
            if (!TextUtils.isEmpty(source)) source.toString().uppercase() else source
        }

        2 -> {
            // NFD splits each accented character into a base character followed by combining marks
            // before the two patterns are applied. The result is lowercased last.
            val nfdNormalizedString = Normalizer.normalize(value as CharSequence, Normalizer.Form.NFD)
            TextNormalizer.DIACRITICS_PATTERN.matcher(nfdNormalizedString)
                .replaceAll("")
                .let { noDiacritics -> TextNormalizer.NON_ALPHANUMERIC_PATTERN.matcher(noDiacritics).replaceAll(" ") }
                .lowercase()
        }

        3 -> value as CharSequence

        // The nullable cast lets a null Boolean reach BooleanUtils.convert.
        4 -> BooleanUtils.convert(value as Boolean?)

        5 -> value as FilterAttributeItem

        6 -> {
            value as PaymentOption
            Unit
        }

        7 -> {
            value as Boolean
            Unit
        }

        8 -> {
            val webView = value as WebView
            // Turns off both the built-in and the on-screen zoom controls and enables JavaScript,
            // then returns Unit.
            webView.settings.setBuiltInZoomControls(false)
            webView.settings.setJavaScriptEnabled(true)
            webView.settings.setDisplayZoomControls(false)
            Unit
        }

        9 -> value as PointOfServiceCityFilter

        10 -> value as Filters

        11 -> {
            val navigation = value as WidgetNavigation
            // A null deepLink is sent as an empty string, and the third argument is always null.
            // Kinds 16 and 27 send the same event.
            EventBus.sendEvent(
                item = DeeplinkItemAction(navigation.deepLink ?: "", navigation.landingTitle, null),
            )
            Unit
        }

        12 -> {
            value as PaymentOption
            Unit
        }

        13 -> value as Facet

        14 -> {
            value as Filters
            Unit
        }

        15 -> {
            value as Filters
            Unit
        }

        16 -> {
            val navigation = value as WidgetNavigation
            EventBus.sendEvent(
                item = DeeplinkItemAction(navigation.deepLink ?: "", navigation.landingTitle, null),
            )
            Unit
        }

        17 -> {
            value as LayerThree
            Unit
        }

        18 -> {
            value as LayerTwo
            Unit
        }

        19 -> value as SortingTypeItem

        20 -> value as CategoryLayerOneItem

        21 -> {
            value as CategoryLayerOneItem
            Unit
        }

        22 -> {
            // Because the cast is nullable, null is accepted here. The event is sent only for
            // non-null, nonempty text, and Unit is returned either way.
            val text = value as String?
            if (!text.isNullOrEmpty()) {
                EventBus.sendEvent(OrderDetailClickAction(text))
            }
            Unit
        }

        // Returns an empty string when either message or its content is null.
        23 -> (value as BaseApiResponse).message?.content ?: ""

        24 -> {
            // A null response yields Brands with both lists empty. Top brands are copied field by
            // field into TopBrandItem, while brands pass through unchanged.
            val response = value as BrandsResponse?
            val topBrands = (response?.topBrands ?: emptyList()).map {
                TopBrandItem(
                    name = it.name,
                    value = it.value,
                    imageUrl = it.imageUrl,
                    deepLink = it.deepLink,
                )
            }
            val brands = response?.brands ?: emptyList()
            Brands(topBrands = topBrands, brands = brands)
        }

        25 -> value as String

        26 -> value as ProductBadge

        27 -> {
            val navigation = value as WidgetNavigation
            EventBus.sendEvent(
                item = DeeplinkItemAction(navigation.deepLink ?: "", navigation.landingTitle, null),
            )
            Unit
        }

        // Unlike kind 23, returns the message object itself, which may be null.
        28 -> (value as BaseApiResponse).message

        else -> value as BreadCrumb
    }
}
