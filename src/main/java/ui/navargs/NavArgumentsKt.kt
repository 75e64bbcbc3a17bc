/*
 * Extension functions on SavedStateHandle that read navigation arguments by string key and turn
 * them into the argument objects screens use. Each function first checks that the key exists, then
 * reads it and rejects a null. A missing key fails through require, and a stored null fails with
 * an explicit IllegalArgumentException. The listing builder also trims its strings and adds the
 * selected store id from StoreUseCase. The other builders return the stored value as is or
 * wrapped.
 */
package ui.navargs

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.market.model.StringValue
import com.velvevex.repository.domain.store.StoreUseCase
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmArguments
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeArguments
import com.telvonia.v2.plp.ListingArguments
import java.io.Serializable

fun SavedStateHandle.toListingArguments(
    storeUseCase: StoreUseCase,
): ListingArguments {
    // Every key is checked and read before any value is cleaned up, so any missing or null
    // argument throws before ListingArguments is built.
    require(contains("url")) { "Required argument \"url\" is missing and does not have an android:defaultValue" }
    val encodedUrl = get<String>("url")
        ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")

    require(contains("categoryId")) { "Required argument \"categoryId\" is missing and does not have an android:defaultValue" }
    val rawCategoryId = get<String>("categoryId")
        ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value")

    require(contains("quickOrder")) { "Required argument \"quickOrder\" is missing and does not have an android:defaultValue" }
    // get<Boolean> returns a boxed value, so a stored null reaches the elvis and throws instead of
    // defaulting to false.
    val quickOrder = get<Boolean>("quickOrder")
        ?: throw IllegalArgumentException("Argument \"quickOrder\" of type boolean does not support null values")

    require(contains("pickupStore")) { "Required argument \"pickupStore\" is missing and does not have an android:defaultValue" }
    val rawPickupStore = get<String>("pickupStore")
        ?: throw IllegalArgumentException("Argument \"pickupStore\" is marked as non-null but was passed a null value")

    require(contains("searchTerm")) { "Required argument \"searchTerm\" is missing and does not have an android:defaultValue" }
    val rawSearchTerm = get<String>("searchTerm")
        ?: throw IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value")

    require(contains("brandValue")) { "Required argument \"brandValue\" is missing and does not have an android:defaultValue" }
    val rawBrandValue = get<String>("brandValue")
        ?: throw IllegalArgumentException("Argument \"brandValue\" is marked as non-null but was passed a null value")

    require(contains("searchSource")) { "Required argument \"searchSource\" is missing and does not have an android:defaultValue" }
    val rawSearchSource = get<String>("searchSource")
        ?: throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value")

    require(contains("screenName")) { "Required argument \"screenName\" is missing and does not have an android:defaultValue" }
    if (get<String>("screenName") == null) {
        throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value")
    }

    // Blank input is normalized in two ways: url, categoryId and brandValue fall back to an empty
    // string, while pickupStore, searchTerm and searchSource become null. For example, "  " yields
    // an empty categoryId but a null searchTerm, and " shoes " yields "shoes" for either.
    val url = encodedUrl.trim().takeIf { it.isNotEmpty() } ?: ""
    val categoryId = rawCategoryId.trim().takeIf { it.isNotEmpty() } ?: ""
    val pickupStore = rawPickupStore.trim().takeIf { it.isNotEmpty() }
    val searchTerm = rawSearchTerm.trim().takeIf { it.isNotEmpty() }
    val brandValue = rawBrandValue.trim().takeIf { it.isNotEmpty() } ?: ""
    val searchSource = rawSearchSource.trim().takeIf { it.isNotEmpty() }
    // Arguments are passed by position, so their order must match the ListingArguments
    // constructor. The selected store id is read from StoreUseCase at call time, and a null
    // becomes an empty string.
    return ListingArguments(
        1,
        quickOrder,
        pickupStore,
        storeUseCase.getSelectedStoreId().orEmpty(),
        categoryId,
        searchTerm,
        null,
        null,
        "relevance",
        emptyList(),
        brandValue,
        searchSource,
        url,
    )
}

fun SavedStateHandle.toCampaignDetailArguments(): StringValue {
    require(contains("campaignDetailId")) { "Required argument \"campaignDetailId\" is missing and does not have an android:defaultValue" }
    val detailId = get<String>("campaignDetailId")
        ?: throw IllegalArgumentException("Argument \"campaignDetailId\" is marked as non-null but was passed a null value")
    // Unlike the listing fields, the id is wrapped without trimming, so surrounding whitespace is
    // kept.
    return StringValue(detailId)
}

fun SavedStateHandle.toEmbroideryCustomizeArguments(): EmbroideryCustomizeArguments {
    require(contains("embroideryCustomizeArguments")) { "Required argument \"embroideryCustomizeArguments\" is missing and does not have an android:defaultValue" }
    // The check depends only on the argument class, not on the stored value, and it runs before
    // the read. For a type that implements neither interface, every call throws
    // UnsupportedOperationException even when the key holds a value.
    if (!Parcelable::class.java.isAssignableFrom(EmbroideryCustomizeArguments::class.java) &&
        !Serializable::class.java.isAssignableFrom(EmbroideryCustomizeArguments::class.java)
    ) {
        throw UnsupportedOperationException(
            EmbroideryCustomizeArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
    }
    return get<EmbroideryCustomizeArguments>("embroideryCustomizeArguments")
        ?: throw IllegalArgumentException("Argument \"embroideryCustomizeArguments\" is marked as non-null but was passed a null value")
}

fun SavedStateHandle.toEmbroideryConfirmArguments(): EmbroideryConfirmArguments {
    require(contains("embroideryConfirmArguments")) { "Required argument \"embroideryConfirmArguments\" is missing and does not have an android:defaultValue" }
    // This is the same class-level check as in the customize builder, applied to
    // EmbroideryConfirmArguments.
    if (!Parcelable::class.java.isAssignableFrom(EmbroideryConfirmArguments::class.java) &&
        !Serializable::class.java.isAssignableFrom(EmbroideryConfirmArguments::class.java)
    ) {
        throw UnsupportedOperationException(
            EmbroideryConfirmArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
    }
    return get<EmbroideryConfirmArguments>("embroideryConfirmArguments")
        ?: throw IllegalArgumentException("Argument \"embroideryConfirmArguments\" is marked as non-null but was passed a null value")
}
