/*
 * Rebuilds many unrelated types from a Parcel through one Parcelable.Creator, choosing the type by
 * the integer given at construction. Parcel reads are positional, so each branch must read values
 * in the order they were written; Kotlin evaluates constructor arguments left to right, named ones
 * included, which fixes that order. Several nullable values are preceded by an int presence flag,
 * and booleans are ints compared against zero.
 */
package app.parcel2

import android.location.Location
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.versionedparcelable.ParcelImpl
import com.google.android.exoplayer2.drm.DrmInitData
import com.huawei.location.req.LocationRequestInfo
import com.huawei.location.resp.Vw
import com.huawei.location.resp.yn_2
import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialogArguments
import com.velvevex.repository.data.homeV2.source.remote.model.response.PromotionResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.UnitInfoResponse
import com.velvevex.repository.data.store.source.remote.model.response.PlusStoreResponse
import com.velvevex.repository.domain.plp.model.FilterAttributeItem
import com.velvevex.repository.domain.plp.model.Filters
import com.velvevex.repository.domain.plp.model.SortingTypeItem
import com.velvevex.repository.domain.product.model.ProductRating
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.v2.embroiderysummary.domain.model.EmbroideryInfo
import com.velvevex.repository.v2.productfacets.domain.model.Facet
import com.telvonia.v2.zalvotro.ZalvoTroViewArguments
import com.telvonia.v2.zalvotro.WebViewContent
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaArguments
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItemState
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload

/**
 * Both methods switch on type, so the arrays and instances from one creator always come from
 * matching branches; a type value without its own branch gets the ProductHeaderInfo case.
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Returns a null-filled array of the chosen class. The cast to Array<Any?> succeeds because
     * JVM arrays are covariant, but the element type stays concrete, so storing an object of
     * another type would throw ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<EmbroiderySummaryBottomDialogArguments?>(size) as Array<Any?>
            1 -> arrayOfNulls<BelreZaArguments?>(size) as Array<Any?>
            2 -> arrayOfNulls<PromotionResponse?>(size) as Array<Any?>
            3 -> arrayOfNulls<QuantityPickerPropertiesResponse?>(size) as Array<Any?>
            4 -> arrayOfNulls<UnitInfoResponse?>(size) as Array<Any?>
            5 -> arrayOfNulls<Facet?>(size) as Array<Any?>
            6 -> arrayOfNulls<ParcelImpl?>(size) as Array<Any?>
            // Kinds 7 to 9 (the listing filters' models) are moved to ParcelCreatorListing.kt.
            10 -> arrayOfNulls<ZalvoTroViewArguments?>(size) as Array<Any?>
            11 -> arrayOfNulls<LocationRequestInfo?>(size) as Array<Any?>
            12 -> arrayOfNulls<Vw?>(size) as Array<Any?>
            13 -> arrayOfNulls<yn_2?>(size) as Array<Any?>
            14 -> arrayOfNulls<PlusStoreResponse?>(size) as Array<Any?>
            15 -> arrayOfNulls<VariantItem?>(size) as Array<Any?>
            16 -> arrayOfNulls<SizeVariantSelectionDialogArguments?>(size) as Array<Any?>
            17 -> arrayOfNulls<DrmInitData?>(size) as Array<Any?>
            else -> arrayOfNulls<ProductHeaderInfo?>(size) as Array<Any?>
        }
    }

    override fun createFromParcel(parcel: Parcel): Any {
        when (type) {
            0 -> return EmbroiderySummaryBottomDialogArguments(
                parcel.readParcelable<EmbroideryInfo>(EmbroiderySummaryBottomDialogArguments::class.java.classLoader)
            )

            // ProductHeaderInfo is read inline by its CREATOR with no presence flag, so its fields
            // sit between the two strings.
            1 -> return BelreZaArguments(
                parcel.readString(),
                ProductHeaderInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            2 -> return PromotionResponse(parcel.readString())
            // Four ints come first, then a flag: 0 yields a null unit and reads nothing more,
            // while any other value makes UnitInfoResponse.CREATOR read its fields next.
            3 -> return QuantityPickerPropertiesResponse(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else UnitInfoResponse.CREATOR.createFromParcel(parcel)
            )

            4 -> return UnitInfoResponse(parcel.readString(), parcel.readString())
            5 -> return Facet(parcel.readString(), parcel.readString())
            // ParcelImpl, like LocationRequestInfo and DrmInitData below, receives the parcel
            // itself and reads its own fields from the current position.
            6 -> return ParcelImpl(parcel)
            // (kinds 7 to 9: see newArray)

            // The third constructor argument keeps its default value
            10 -> return ZalvoTroViewArguments(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                content = parcel.readParcelable<WebViewContent>(ZalvoTroViewArguments::class.java.classLoader),
                screenName = parcel.readString()
            )

            11 -> return LocationRequestInfo(parcel)
            // Starts from Vw(0), then sets field a to a list read by createTypedArrayList, which
            // decodes each element with yn_2.CREATOR.
            12 -> {
                val response = Vw(0)
                response.a = parcel.createTypedArrayList(yn_2.CREATOR)
                return response
            }

            // The Location is rebuilt field by field: provider string, time, elapsed-realtime
            // nanos, one skipped byte, latitude, longitude, altitude, then speed, bearing and
            // accuracy.
            13 -> {
                val result = yn_2()
                if (result.a == null) {
                    result.a = Location(parcel.readString())
                }
                result.a.setTime(parcel.readLong())
                result.a.setElapsedRealtimeNanos(parcel.readLong())
                // The byte's value is discarded; it is read only so the position advances to the
                // latitude double.
                parcel.readByte()
                result.a.setLatitude(parcel.readDouble())
                result.a.setLongitude(parcel.readDouble())
                result.a.setAltitude(parcel.readDouble())
                result.a.setSpeed(parcel.readFloat())
                result.a.setBearing(parcel.readFloat())
                result.a.setAccuracy(parcel.readFloat())
                // The extra accuracy values are only present on API 26 and above
                if (Build.VERSION.SDK_INT >= 26) {
                    // These three floats are read only on API 26 and above, so the data must have
                    // been written under the same check, or every later read shifts.
                    result.a.setVerticalAccuracyMeters(parcel.readFloat())
                    result.a.setSpeedAccuracyMetersPerSecond(parcel.readFloat())
                    result.a.setBearingAccuracyDegrees(parcel.readFloat())
                }
                // Extras come last; the yn_2 class loader lets the Bundle resolve any Parcelable
                // values it contains.
                result.a.setExtras(parcel.readBundle(yn_2::class.java.classLoader))
                return result
            }

            // Store string, then an optional Boolean: flag 0 gives null; flag 1 followed by 0
            // gives false, and by 5 gives true.
            14 -> return PlusStoreResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            // Enums travel as names: a null name fails at !! and an unknown one makes valueOf
            // throw IllegalArgumentException. The last three nullable values each start with a
            // flag; flag 0 gives null and skips the value.
            15 -> return VariantItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                VariantItemState.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable<PriceEntity>(VariantItem::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                VariantType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )

            // A string followed by an AddToCartPayload resolved with this class's loader.
            16 -> return SizeVariantSelectionDialogArguments(
                parcel.readString(),
                parcel.readParcelable<AddToCartPayload>(SizeVariantSelectionDialogArguments::class.java.classLoader)
            )

            17 -> return DrmInitData(parcel)
            else -> return ProductHeaderInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<ProductRating>(ProductHeaderInfo::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }
    }
}
