/*
 * Rebuilds objects from an android.os.Parcel for a numbered set of types, acting as the
 * Parcelable.Creator that the platform calls when unparceling. One integer fixed at construction
 * picks the branch in both createFromParcel and newArray, so one class serves every listed type
 * and both methods must agree on the numbering. Some branches hand the whole parcel to the target
 * type's own Parcel constructor. Others read fields here one by one, using an int flag before
 * nullable values and ints for booleans. Results are cast to T without a runtime check.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.navigation.NavBackStackEntryState
import coil.memory.MemoryCache
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.material.badge.BadgeDrawable
import com.huawei.location.base.activity.entity.ClientInfo
import com.huawei.location.base.activity.entity.MovementEvent
import com.velvevex.categories.ui.category.CategoryLayerTwoArguments
import com.velvevex.common.dialog.address.AddressSelectedListener
import com.velvevex.repository.data.analytics.AnalyticsParameterResponse
import com.velvevex.repository.data.analytics.AnalyticsPaymentInfo
import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.velvevex.repository.model.enums.StoreType
import com.telvonia.uicomponents.storeselection.adapter.StoreSelectionItemViewState
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.imageviewer.ImageViewerArguments
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreArguments
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.telvonia.v2.pdp.ui.video.ProductDetailVideoPlayerArguments
import com.telvonia.v2.plp.ListingArguments
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import com.telvonia.v2.productreview.ui.ProductReviewArguments
import java.io.Serializable

/**
 * type is never changed after construction; codes 0 to 28 map to specific classes, and any other
 * value, negative ones included, falls through to the else branches of both methods.
 */
class ParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {
        /**
         * Reads consume the parcel from its current position, so each branch must read the same
         * fields, in the same order and with the same kinds, as the matching writer; one read too
         * many or too few shifts every later value.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel): T? = when (type) {
            // Branches like this one leave all reading to the type's own Parcel constructor.
            0 -> ClientInfo(source)
            1 -> MovementEvent(source.readString(), source.readInt())
            2 -> ProductDetailVideoPlayerArguments(source.readString(), source.readString())
            3 -> AccessToken(source)
            4 -> AuthenticationToken(source)
            5 -> AuthenticationTokenClaims(source)
            6 -> AuthenticationTokenHeader(source)
            // Reads three ints and then four strings; the two nulls and the false after them are
            // fixed here rather than read from the parcel.
            7 -> FacebookRequestError(
                source.readInt(), source.readInt(), source.readInt(),
                source.readString(), source.readString(), source.readString(), source.readString(), null, null,
                false
            )
            8 -> GraphRequest.ParcelableResourceWithMimeType<Parcelable>(source)
            9 -> Profile(source)
            // The second int becomes a boolean: 0 gives false, and any other value, such as 1 or
            // -1, gives true.
            10 -> ListingArguments(
                source.readInt(), source.readInt() != 0,
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(),
                source.createStringArrayList(), source.readString(), source.readString(),
                source.readString()
            )
            11 -> {
                val state = BadgeDrawable.SavedState()
                // defaults applied before the values are read back
                state.c = 255
                state.d = -1
                // Thirteen ints and one string follow in the order of these assignments, then one
                // more int is compared with 0 for the boolean, so j is read last even though its
                // letter comes earlier.
                state.a = source.readInt()
                state.b = source.readInt()
                state.c = source.readInt()
                state.d = source.readInt()
                state.e = source.readInt()
                state.f = source.readString()
                state.g = source.readInt()
                state.i = source.readInt()
                state.k = source.readInt()
                state.l = source.readInt()
                state.m = source.readInt()
                state.n = source.readInt()
                state.o = source.readInt()
                state.p = source.readInt()
                state.j = source.readInt() != 0
                state
            }
            12 -> {
                // The !! throws NullPointerException if the parcel holds a null string for the
                // key.
                val key = source.readString()!!
                val size = source.readInt()
                // The count sets the initial capacity; a negative count makes the LinkedHashMap
                // constructor throw IllegalArgumentException, and 0 yields an empty map.
                val extras = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    val name = source.readString()!!
                    val value = source.readString()!!
                    // Entries keep parcel order; a repeated name replaces the earlier value, so
                    // three pairs sharing one name give a two-entry map.
                    extras[name] = value
                }
                MemoryCache.Key(key, extras)
            }
            13 -> {
                val first = source.readString()
                val second = source.readString()
                val third = source.readString()
                // The third string sits before the list in the parcel but is passed last to the
                // constructor, so parcel order and argument order differ here.
                val size = source.readInt()
                val items = ArrayList<Serializable?>(size)
                for (i in 0 until size) {
                    // Each element comes back through Java serialization and may be null.
                    items.add(source.readSerializable())
                }
                CategoryLayerTwoArguments(first, second, items, third)
            }
            14 -> AnalyticsParameterResponse(
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.createStringArrayList(),
                if (source.readInt() != 0) source.readDouble() else null, source.readString(),
                source.readString(), source.readString()
            )
            15 -> AnalyticsPaymentInfo(
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble()
            )
            // The enum travels by name; valueOf throws IllegalArgumentException for an unknown
            // name, and a null name fails at the !!.
            16 -> StoreSelectionItemViewState(
                StoreType.valueOf(source.readString()!!), source.readInt(),
                source.readInt(), if (source.readInt() == 0) null else source.readInt() != 0
            )
            17 -> ImageViewerArguments(source.createStringArrayList(), source.readInt())
            // The second value is read by the platform CharSequence creator, which can keep text
            // styling, and the properties object is resolved with this class's loader so app
            // classes can be found.
            18 -> ProductQuantityInputDialogArguments(
                source.readString(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source), source.readString(), source.readInt(),
                source.readParcelable<QuantityPickerProperties>(
                    ProductQuantityInputDialogArguments::class.java.classLoader
                ),
                source.readInt()
            )
            19 -> ProductQuantityInputDialogResult(source.readString(), source.readInt())
            20 -> {
                val s = source.readString()
                val s1 = source.readString()
                val s2 = source.readString()
                val s3 = source.readString()
                val s4 = source.readString()
                val firstDouble = source.readDouble()
                val secondDouble = source.readDouble()
                val s5 = source.readString()
                val list = source.createStringArrayList()
                val list1 = source.createStringArrayList()
                // Enum read by name, failing the same way as in branch 16.
                val variantType = VariantType.valueOf(source.readString()!!)
                val s6 = source.readString()
                // The header info has no presence flag and is always read, while the single
                // variant item below is preceded by one.
                val headerInfo = ProductHeaderInfo.CREATOR.createFromParcel(source)
                val item = if (source.readInt() == 0) null else VariantItem.CREATOR.createFromParcel(source)
                // Optional lists use a presence int, then a count, then the items; flag 0 leaves
                // the list null and reads no count, and count 0 gives an empty list.
                val variants: ArrayList<VariantItem>?
                if (source.readInt() == 0) {
                    variants = null
                } else {
                    val size = source.readInt()
                    variants = ArrayList(size)
                    for (i in 0 until size) {
                        variants.add(VariantItem.CREATOR.createFromParcel(source))
                    }
                }
                // Nullable boolean stored as a presence int followed by a value int.
                val flag: Boolean? = if (source.readInt() == 0) null else source.readInt() != 0
                val properties = source.readParcelable<QuantityPickerProperties>(
                    PickupFromStoreArguments::class.java.classLoader
                )
                val s7 = source.readString()
                val s8 = source.readString()
                val s9 = source.readString()
                val parcelables: ArrayList<Parcelable?>?
                if (source.readInt() == 0) {
                    parcelables = null
                } else {
                    val size = source.readInt()
                    parcelables = ArrayList(size)
                    for (i in 0 until size) {
                        // Each element is read with this class's loader and may come back null.
                        parcelables.add(source.readParcelable(PickupFromStoreArguments::class.java.classLoader))
                    }
                }
                // This closing int completes the record; the constructor receives all 22 values in
                // the order they were read.
                val lastInt = source.readInt()
                PickupFromStoreArguments(
                    s, s1, s2, s3, s4, firstDouble, secondDouble, s5, list, list1,
                    variantType, s6, headerInfo, item, variants, flag, properties, s7, s8, s9, parcelables, lastInt
                )
            }
            21 -> {
                val s = source.readString()!!
                val readInt = source.readInt()
                // The string comes first in the parcel but is the second constructor argument, so
                // swapping the reads would misplace both values.
                AppInfoTable(readInt, s)
            }
            22 -> EventMessage(source)
            23 -> NavBackStackEntryState(source)
            24 -> PictureFrame(source)
            25 -> VorbisComment(source)
            26 -> ProductReviewArguments(source.readString())
            27 -> IcyHeaders(source)
            28 -> IcyInfo(source)
            else -> {
                // One int is consumed and ignored before a fresh AddressSelectedListener is
                // returned.
                source.readInt()
                AddressSelectedListener()
            }
        } as T

    /**
     * Returns an array of nulls whose element class matches the branch with the same number in
     * createFromParcel, so adding or renumbering a type means changing both tables together; size
     * 0 gives an empty array.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        0 -> arrayOfNulls<ClientInfo>(size)
        1 -> arrayOfNulls<MovementEvent>(size)
        2 -> arrayOfNulls<ProductDetailVideoPlayerArguments>(size)
        3 -> arrayOfNulls<AccessToken>(size)
        4 -> arrayOfNulls<AuthenticationToken>(size)
        5 -> arrayOfNulls<AuthenticationTokenClaims>(size)
        6 -> arrayOfNulls<AuthenticationTokenHeader>(size)
        7 -> arrayOfNulls<FacebookRequestError>(size)
        // The star projection is needed because an array's element type carries no generic
        // argument at runtime.
        8 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
        9 -> arrayOfNulls<Profile>(size)
        10 -> arrayOfNulls<ListingArguments>(size)
        11 -> arrayOfNulls<BadgeDrawable.SavedState>(size)
        12 -> arrayOfNulls<MemoryCache.Key>(size)
        13 -> arrayOfNulls<CategoryLayerTwoArguments>(size)
        14 -> arrayOfNulls<AnalyticsParameterResponse>(size)
        15 -> arrayOfNulls<AnalyticsPaymentInfo>(size)
        16 -> arrayOfNulls<StoreSelectionItemViewState>(size)
        17 -> arrayOfNulls<ImageViewerArguments>(size)
        18 -> arrayOfNulls<ProductQuantityInputDialogArguments>(size)
        19 -> arrayOfNulls<ProductQuantityInputDialogResult>(size)
        20 -> arrayOfNulls<PickupFromStoreArguments>(size)
        21 -> arrayOfNulls<AppInfoTable>(size)
        22 -> arrayOfNulls<EventMessage>(size)
        23 -> arrayOfNulls<NavBackStackEntryState>(size)
        24 -> arrayOfNulls<PictureFrame>(size)
        25 -> arrayOfNulls<VorbisComment>(size)
        26 -> arrayOfNulls<ProductReviewArguments>(size)
        27 -> arrayOfNulls<IcyHeaders>(size)
        28 -> arrayOfNulls<IcyInfo>(size)
        else -> arrayOfNulls<AddressSelectedListener>(size)
    } as Array<T?>
}
