/*
 * Rebuilds checkout, payment, embroidery, product-info, media and activity-result objects from a
 * Parcel through one Parcelable.Creator whose integer kind picks the target type. createFromParcel
 * reads each type's fields in the order they sit in the Parcel. A presence int comes before each
 * optional field, where 0 means null, and nested objects are read by their own CREATOR or by a
 * constructor that takes the Parcel. newArray uses the same kind numbers to allocate typed arrays
 * of nulls, so the two `when` tables must stay aligned.
 */
package app.checkout2

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry
import com.huawei.location.lite.common.http.response.ResponseInfo
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam
import com.velvevex.checkout.ui.payment.creditcard.CreditCardRewardPointQueryArguments
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutNewCardInformation
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutRewardablePoint
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutPaymentInstallmentOptionResponse
import com.velvevex.repository.data.checkout.source.remote.model.payment.PaymentDetailsRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.RewardPointRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.craftgate.CraftgateCardInfoRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.masterpass.MasterPassInfoPurchaseRequest
import com.velvevex.repository.data.store.source.remote.model.response.PlusStoreResponse
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import com.velvevex.repository.v2.embroiderysummary.domain.model.EmbroideryInfo
import com.telvonia.v2.embroidery.domain.model.EmbroideryArea
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor
import com.telvonia.v2.embroidery.domain.model.EmbroideryData
import com.telvonia.v2.embroidery.domain.model.EmbroideryFont
import com.telvonia.v2.embroidery.domain.model.EmbroideryPrice
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeArguments
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacets
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacetsArguments

/**
 * kind never changes after construction, so every call on one instance builds the same type; any
 * value other than 0 to 28, negatives included, falls to the final branch in both methods.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Each branch must consume exactly the bytes its type occupies. One read too many or too few
     * shifts every later read in the same Parcel, including the fields of an enclosing object that
     * keeps reading after a nested CREATOR returns.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (this.kind) {
            // The first value is read with this class's loader and cast to PriceEntity; a null or
            // differently typed value makes the cast throw. A required CheckoutRewardablePoint
            // follows with no presence flag, then a boolean stored as an int.
            0 -> (parcel.readParcelable(CreditCardRewardPointQueryArguments::class.java.classLoader) as PriceEntity).run {
                CreditCardRewardPointQueryArguments(this, CheckoutRewardablePoint.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
            }
            // Each of the three optional fields has its own presence int. Ints 1, 6, 0, 1 followed
            // by a price give installment value 6, a null second field and a PriceEntity third.
            1 -> CheckoutPaymentInstallmentOptionResponse(if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt()), if (parcel.readInt() == 0) null else PriceEntity.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else PriceEntity.CREATOR.createFromParcel(parcel))
            // The fifth field is a nullable Boolean stored as two ints: 0 alone means null and
            // uses one int, while 1 then 0 means false.
            2 -> PaymentDetailsRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else (parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else CraftgateCardInfoRequest.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else MasterPassInfoPurchaseRequest.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString())
            // The nested PaymentDetailsRequest has no presence flag, so it must always be in the
            // Parcel.
            3 -> RewardPointRequest(parcel.readString(), parcel.readString(), PaymentDetailsRequest.CREATOR.createFromParcel(parcel))
            4 -> CraftgateCardInfoRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            // The list is a presence flag, then a count, then that many parcelables. A count of 0
            // gives an empty list rather than null, and a negative count makes the ArrayList
            // constructor throw.
            5 -> ProductAllInfoAndFacets(if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<Parcelable?>(count).also { list -> var i = 0; while (i != count) { list.add(parcel.readParcelable(ProductAllInfoAndFacets::class.java.classLoader)); i++ } } }, parcel.readString(), parcel.readString(), parcel.readString())
            6 -> ProductAllInfoAndFacetsArguments(ProductAllInfoAndFacets.CREATOR.createFromParcel(parcel))
            7 -> MasterPassInfoPurchaseRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            // The same CREATOR is called for three optional nested LocationInfoResponse values, so
            // nesting depth is set only by the data.
            8 -> LocationInfoResponse(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else LocationInfoResponse.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else LocationInfoResponse.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else LocationInfoResponse.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else (parcel.readInt() != 0), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else PlusStoreResponse.CREATOR.createFromParcel(parcel))
            9 -> {
                // The int is written before the fourth string but passed last
                val first = parcel.readString()
                val second = parcel.readString()
                val third = parcel.readString()
                // Locals keep the Parcel order. Kotlin evaluates constructor arguments left to
                // right, so passing the reads inline would read the int after the fourth string.
                val intValue = parcel.readInt()
                val fourth = parcel.readString()
                // The boolean comes after the fourth string, so the Parcel layout is string,
                // string, string, int, string, boolean.
                EmbroideryArea(first, second, third, fourth, parcel.readInt() != 0, intValue)
            }
            10 -> EmbroideryColor(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // The string between the optional area and the optional font has no flag and is always
            // read.
            11 -> EmbroideryData(if (parcel.readInt() == 0) null else EmbroideryArea.CREATOR.createFromParcel(parcel), parcel.readString(), if (parcel.readInt() == 0) null else EmbroideryFont.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else EmbroideryColor.CREATOR.createFromParcel(parcel))
            12 -> EmbroideryFont(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // The layout is three doubles, two ints and a string, all required.
            13 -> EmbroideryPrice(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readInt(), parcel.readInt(), parcel.readString())
            // This branch and kinds 16, 18 to 21 and 23 hand the whole read to the type's own
            // Parcel constructor, so their layout is set by those classes.
            14 -> MediaBrowserCompat.MediaItem(parcel)
            15 -> {
                val description = MediaDescription.CREATOR.createFromParcel(parcel)
                // A null description is returned unchanged; otherwise the framework
                // MediaDescription is wrapped into the compat type.
                if (description == null) {
                    description
                } else {
                    MediaDescriptionCompat.fromMediaDescription(description)
                }
            }
            16 -> MediaMetadataCompat(parcel)
            // The rating style int comes before the float value.
            17 -> RatingCompat(parcel.readInt(), parcel.readFloat())
            18 -> HlsTrackMetadataEntry(parcel)
            19 -> ResultReceiver(parcel)
            20 -> ResponseInfo(parcel)
            21 -> DownloadFileParam(parcel)
            22 -> {
                EmbroideryInfoResponse(parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else PriceEntity.CREATOR.createFromParcel(parcel), parcel.readString())
            }
            23 -> ActivityResult(parcel)
            // The IntentSender is required, and !! throws if it reads as null. The Intent may be
            // null, and two int flag fields follow.
            24 -> IntentSenderRequest(parcel.readParcelable(IntentSender::class.java.classLoader)!!, parcel.readParcelable(Intent::class.java.classLoader), parcel.readInt(), parcel.readInt())
            // The ninth string must be an exact CheckoutCreditCardType constant name; null throws
            // from !! and an unknown name throws from valueOf.
            25 -> CheckoutNewCardInformation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), CheckoutCreditCardType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString())
            26 -> {
                // The nullable Boolean uses the same two-int encoding as kind 2, followed by two
                // parcelables read with this class's loader.
                CheckoutRewardablePoint(if (parcel.readInt() == 0) null else (parcel.readInt() != 0), parcel.readParcelable(CheckoutRewardablePoint::class.java.classLoader), parcel.readParcelable(CheckoutRewardablePoint::class.java.classLoader))
            }
            27 -> EmbroideryInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            28 -> {
                // The string is stored before the double in the Parcel but passed as the second
                // argument.
                val text = parcel.readString()
                EmbroideryCustomizeArguments(parcel.readDouble(), text)
            }
            else -> EmbroideryCustomizeResult(parcel.readString(), EmbroideryData.CREATOR.createFromParcel(parcel), EmbroideryPrice.CREATOR.createFromParcel(parcel))
        }
    }

    /**
     * Uses the same kind numbers as createFromParcel; any kind not listed returns an
     * EmbroideryCustomizeResult array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (this.kind) {
            0 -> arrayOfNulls<CreditCardRewardPointQueryArguments>(size)
            1 -> arrayOfNulls<CheckoutPaymentInstallmentOptionResponse>(size)
            2 -> arrayOfNulls<PaymentDetailsRequest>(size)
            3 -> arrayOfNulls<RewardPointRequest>(size)
            4 -> arrayOfNulls<CraftgateCardInfoRequest>(size)
            5 -> arrayOfNulls<ProductAllInfoAndFacets>(size)
            6 -> arrayOfNulls<ProductAllInfoAndFacetsArguments>(size)
            7 -> arrayOfNulls<MasterPassInfoPurchaseRequest>(size)
            8 -> arrayOfNulls<LocationInfoResponse>(size)
            9 -> arrayOfNulls<EmbroideryArea>(size)
            10 -> arrayOfNulls<EmbroideryColor>(size)
            11 -> arrayOfNulls<EmbroideryData>(size)
            12 -> arrayOfNulls<EmbroideryFont>(size)
            13 -> arrayOfNulls<EmbroideryPrice>(size)
            14 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            15 -> arrayOfNulls<MediaDescriptionCompat>(size)
            16 -> arrayOfNulls<MediaMetadataCompat?>(size)
            17 -> arrayOfNulls<RatingCompat>(size)
            18 -> arrayOfNulls<HlsTrackMetadataEntry>(size)
            19 -> arrayOfNulls<ResultReceiver>(size)
            20 -> arrayOfNulls<ResponseInfo>(size)
            21 -> arrayOfNulls<DownloadFileParam>(size)
            22 -> arrayOfNulls<EmbroideryInfoResponse>(size)
            23 -> arrayOfNulls<ActivityResult?>(size)
            24 -> arrayOfNulls<IntentSenderRequest>(size)
            25 -> arrayOfNulls<CheckoutNewCardInformation>(size)
            26 -> arrayOfNulls<CheckoutRewardablePoint?>(size)
            27 -> arrayOfNulls<EmbroideryInfo>(size)
            28 -> arrayOfNulls<EmbroideryCustomizeArguments?>(size)
            else -> arrayOfNulls<EmbroideryCustomizeResult>(size)
        }
    }
}
