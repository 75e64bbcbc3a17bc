/*
 * Acts as a Parcelable.Creator for many types at once. Kind picks which type createFromParcel
 * builds and which element type newArray allocates. Both switches use the same numbers, and every
 * kind outside 0 to 28 falls to StreamKey, so kind N must name one type in both. Media metadata
 * types read themselves through their parcel constructors. App argument and view-state types are
 * rebuilt here field by field, and those branches must read values in exactly the order and types
 * they were written, because a Parcel holds only a sequence of values with no field names.
 */
package parcelable

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.StreamKey
import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardArguments
import com.velvevex.common.dialog.address.add.AddOrUpdateAddressListener
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogArguments
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.repository.model.enums.JalnoFenType
import com.velvevex.repository.model.enums.MarketSelectType
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixArguments
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogArguments
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListArguments
import com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets.ProductAllInfoAndFacets
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview.ProductCardPromotionPriceViewState
import com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview.ProductCardVerticalPriceViewState

class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            // Reads one nested Parcelable with this class's class loader, then a string that may
            // be null.
            0 -> ProductCardPromotionPriceViewState(
                parcel.readParcelable(ProductCardPromotionPriceViewState::class.java.classLoader),
                parcel.readString()
            )
            // Kinds 1 to 11 are ID3 frame types, each handed the parcel so its constructor reads
            // its own fields.
            1 -> ApicFrame(parcel)
            2 -> BinaryFrame(parcel)
            3 -> ChapterFrame(parcel)
            4 -> ChapterTocFrame(parcel)
            5 -> CommentFrame(parcel)
            6 -> GeobFrame(parcel)
            7 -> InternalFrame(parcel)
            8 -> MlltFrame(parcel)
            9 -> PrivFrame(parcel)
            10 -> TextInformationFrame(parcel)
            11 -> UrlLinkFrame(parcel)
            12 -> {
                // The int is read and discarded so the parcel position stays in step with what was
                // written. No parcel data reaches the new listener.
                parcel.readInt()
                AddOrUpdateAddressListener()
            }
            // Both enums are stored by name. A null name fails at !!, and an unknown name makes
            // valueOf throw IllegalArgumentException. Four strings follow, each of which may be
            // null.
            13 -> LansaTixArguments(
                MarketSelectType.valueOf(parcel.readString()!!),
                JalnoFenType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Holds only one nested Parcelable, read with this class's class loader.
            14 -> ProductCardVerticalPriceViewState(
                parcel.readParcelable(ProductCardVerticalPriceViewState::class.java.classLoader)
            )
            // Kinds 15 to 17 are MP4 metadata entries that read themselves.
            15 -> MdtaMetadataEntry(parcel)
            16 -> MotionPhotoMetadata(parcel)
            17 -> SmtaMetadataEntry(parcel)
            // Each Boolean is an int where non-zero means true. The seventh argument may be null
            // and uses two ints: a presence int where 0 means null, then the value. For example
            // 1,0 gives false, while a lone 0 gives null and reads nothing more. Kotlin evaluates
            // arguments left to right, which fixes the read order.
            18 -> DeliveryTimeSlotSelectionDialogArguments(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
            // ProductHeaderInfo and ProductAllInfoAndFacets are read inline with no presence
            // marker, so they must always have been written. The two string lists come back as
            // null when null lists were written. VariantItem and the two nullable Booleans use a
            // presence int first, where 0 means null. VariantType is stored by name and fails like
            // the enums in kind 13.
            19 -> ProductInfoListArguments(
                ProductHeaderInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else VariantItem.CREATOR.createFromParcel(parcel),
                VariantType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(ProductInfoListArguments::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                ProductAllInfoAndFacets.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
            // Kinds 20 to 23 are SCTE-35 commands that read their own fields.
            20 -> PrivateCommand(parcel)
            21 -> SpliceInsertCommand(parcel)
            // Reads nothing, so nothing may have been written for this kind.
            22 -> SpliceNullCommand()
            23 -> SpliceScheduleCommand(parcel)
            // Two longs read in order; swapping the writes would swap the values.
            24 -> TimeSignalCommand(parcel.readLong(), parcel.readLong())
            // Reads four strings, two Boolean ints where non-zero means true, then one nested
            // Parcelable.
            25 -> SelriViaDialogArguments(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(SelriViaDialogArguments::class.java.classLoader)
            )
            26 -> {
                // Same as kind 12: one int is dropped to keep the position, and the listener is
                // created empty.
                parcel.readInt()
                SelriViaDialogListener()
            }
            27 -> VorbisComment(parcel)
            28 -> {
                // the flag is written before the two strings
                val flag = parcel.readInt() != 0
                // The flag is read into a local first because the constructor takes it last.
                // Reading it inline as the third argument would consume it after the two strings.
                AddVelvevexGiftCardArguments(
                    parcel.readString(),
                    parcel.readString(),
                    flag
                )
            }
            else -> StreamKey(parcel)
        }
    }

    /**
     * Allocates an array of the requested size filled with nulls. Its element type is the class
     * that the same kind builds in createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<ProductCardPromotionPriceViewState>(size)
        1 -> arrayOfNulls<ApicFrame>(size)
        2 -> arrayOfNulls<BinaryFrame>(size)
        3 -> arrayOfNulls<ChapterFrame>(size)
        4 -> arrayOfNulls<ChapterTocFrame>(size)
        5 -> arrayOfNulls<CommentFrame>(size)
        6 -> arrayOfNulls<GeobFrame>(size)
        7 -> arrayOfNulls<InternalFrame>(size)
        8 -> arrayOfNulls<MlltFrame>(size)
        9 -> arrayOfNulls<PrivFrame>(size)
        10 -> arrayOfNulls<TextInformationFrame>(size)
        11 -> arrayOfNulls<UrlLinkFrame>(size)
        12 -> arrayOfNulls<AddOrUpdateAddressListener>(size)
        13 -> arrayOfNulls<LansaTixArguments>(size)
        14 -> arrayOfNulls<ProductCardVerticalPriceViewState>(size)
        15 -> arrayOfNulls<MdtaMetadataEntry>(size)
        16 -> arrayOfNulls<MotionPhotoMetadata>(size)
        17 -> arrayOfNulls<SmtaMetadataEntry>(size)
        18 -> arrayOfNulls<DeliveryTimeSlotSelectionDialogArguments>(size)
        19 -> arrayOfNulls<ProductInfoListArguments>(size)
        20 -> arrayOfNulls<PrivateCommand>(size)
        21 -> arrayOfNulls<SpliceInsertCommand>(size)
        22 -> arrayOfNulls<SpliceNullCommand>(size)
        23 -> arrayOfNulls<SpliceScheduleCommand>(size)
        24 -> arrayOfNulls<TimeSignalCommand>(size)
        25 -> arrayOfNulls<SelriViaDialogArguments>(size)
        26 -> arrayOfNulls<SelriViaDialogListener>(size)
        27 -> arrayOfNulls<VorbisComment>(size)
        28 -> arrayOfNulls<AddVelvevexGiftCardArguments>(size)
        else -> arrayOfNulls<StreamKey>(size)
    }
}
