/*
 * Models one product entry that Moshi builds from JSON and that Android passes between components
 * as a hand-written Parcelable. Moshi fills the constructor from the JSON keys named in each
 * annotation, while writeToParcel and CREATOR.createFromParcel flatten and rebuild the same
 * properties in constructor order. The two parcel methods share no state but must agree exactly on
 * the sequence of values: strings go in directly, while nullable objects, doubles and lists are
 * preceded by an int presence flag. Adding, removing or reordering a property means changing both
 * methods in step.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.checkout.PickUpPoint
import com.velvevex.repository.model.entities.product_detail.ItemCategory
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import com.velvevex.repository.v2.productfacets.domain.model.Facet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * With the generated adapter, the non-null properties without defaults (quantity, productCode,
 * weightOfMeasure, displayUom) must be present in the JSON, while alternativeRequested becomes
 * true when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class Product(
	@Json(name = "img") val img: String?,
	@Json(name = "name") val name: String? = null,
	@Json(name = "color") val color: String? = null,
	@Json(name = "size") val size: String? = null,
	@Json(name = "quantity") val quantity: String,
	@Json(name = "price") val priceEntity: PriceEntity? = null,
	@Json(name = "unitBasePrice") val unitBasePrice: Double? = null,
	@Json(name = "unitPrice") val unitPrice: Double? = null,
	@Json(name = "productCode") val productCode: String,
	@Json(name = "productId") val productId: String? = null,
	@Json(name = "category") val category: List<ItemCategory>?,
	@Json(name = "brandName") val brandName: String? = null,
	@Json(name = "ohPickUpPoint") val ohPickUpPoint: PickUpPoint?,
	@Json(name = "deliveryMode") val deliveryMode: String? = null,
	@Json(name = "status") val status: String? = null,
	@Json(name = "deepLink") val deeplink: String? = null,
	@Json(name = "weightOfMeasure") val weightOfMeasure: String,
	@Json(name = "displayUom") val displayUom: String,
	@Json(name = "storeId") val storeId: String? = null,
	@Json(name = "cargoLogo") val cargoLogo: String? = null,
	@Json(name = "cargoRefundCode") val cargoRefundCode: String? = null,
	@Json(name = "shipmentExpiryDate") val shipmentExpiryDate: String? = null,
	@Json(name = "infoText") val infoText: String? = null,
	@Json(name = "statusCode") val statusCode: String? = null,
	@Json(name = "shoppingBagMessage") val shoppingBagMessage: String? = null,
	@Json(name = "facets") val facets: List<Facet>? = null,
	@Json(name = "alternativeRequested") val alternativeRequested: Boolean = true,
	@Json(name = "dateInfo") val dateInfo: DateInfo? = null,
	@Json(name = "plannedDeliveryRibbon") val plannedDeliveryRibbon: String? = null,
	@Json(name = "plannedDeliveryInfo") val plannedDeliveryInfo: String? = null,
	@Json(name = "embroideryInfo") val embroideryInfoResponse: EmbroideryInfoResponse? = null
) : Parcelable {
	
	override fun describeContents(): Int {
		return 0
	}
	
	// Writes every property in constructor order so createFromParcel can read them back by
	// position; a single mismatch shifts every later read.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(img)
		parcel.writeString(name)
		parcel.writeString(color)
		parcel.writeString(size)
		parcel.writeString(quantity)
		// Presence flag: 0 means null and nothing follows, 1 means the nested value follows, so a
		// null price costs one int while a present one costs the int plus PriceEntity's own
		// fields.
		if (priceEntity == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			priceEntity.writeToParcel(parcel, flags)
		}
		// writeDouble cannot carry null, so unitBasePrice and unitPrice get the same flag before
		// their value.
		if (unitBasePrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(unitBasePrice)
		}
		if (unitPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(unitPrice)
		}
		parcel.writeString(productCode)
		parcel.writeString(productId)
		// Lists are written as flag, count, then elements: a null category writes just 0, while
		// two categories write 1, then 2, then both items, which lets the reader pre-size its
		// ArrayList.
		if (category == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(category.size)
			for (itemCategory in category) {
				itemCategory.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(brandName)
		if (ohPickUpPoint == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			ohPickUpPoint.writeToParcel(parcel, flags)
		}
		parcel.writeString(deliveryMode)
		parcel.writeString(status)
		parcel.writeString(deeplink)
		parcel.writeString(weightOfMeasure)
		parcel.writeString(displayUom)
		parcel.writeString(storeId)
		parcel.writeString(cargoLogo)
		parcel.writeString(cargoRefundCode)
		parcel.writeString(shipmentExpiryDate)
		parcel.writeString(infoText)
		parcel.writeString(statusCode)
		parcel.writeString(shoppingBagMessage)
		if (facets == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(facets.size)
			for (facet in facets) {
				facet.writeToParcel(parcel, flags)
			}
		}
		// The Boolean is stored as an int, 1 for true and 0 for false, with no preceding flag
		// since it cannot be null.
		parcel.writeInt(if (alternativeRequested) 1 else 0)
		if (dateInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			dateInfo.writeToParcel(parcel, flags)
		}
		parcel.writeString(plannedDeliveryRibbon)
		parcel.writeString(plannedDeliveryInfo)
		if (embroideryInfoResponse == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			embroideryInfoResponse.writeToParcel(parcel, flags)
		}
	}
	
	// Android's parcel machinery looks this object up by the name CREATOR; it rebuilds a Product
	// by reading values in exactly the order writeToParcel wrote them.
	companion object CREATOR : Parcelable.Creator<Product> {
		override fun createFromParcel(parcel: Parcel): Product {
			// Arguments are positional, so their order here is the constructor's parameter order;
			// the !! reads throw NullPointerException if the parcel holds null at that position,
			// which writeToParcel does not produce for these non-null properties.
			return Product(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				if (parcel.readInt() == 0) {
					null
				} else {
					// Reached only when the flag just read was 1; PriceEntity.CREATOR then
					// consumes the fields written by PriceEntity's own writeToParcel.
					PriceEntity.CREATOR.createFromParcel(parcel)
				},
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readDouble()
				},
								if (parcel.readInt() == 0) {
									null
								} else {
									parcel.readDouble()
								},
									parcel.readString()!!,
									parcel.readString(),
									if (parcel.readInt() == 0) {
										null
									} else {
										// This int is the list size written after the flag; the
										// loop then reads exactly that many ItemCategory entries.
										val _size = parcel.readInt()
										val _list = ArrayList<ItemCategory>(_size)
															for (_idx in 0 until _size) {
																_list.add(parcelableCreator<ItemCategory>().createFromParcel(parcel))
															}
										_list
									},
										parcel.readString(),
										if (parcel.readInt() == 0) {
											null
										} else {
											PickUpPoint.CREATOR.createFromParcel(parcel)
										},
												parcel.readString(),
												parcel.readString(),
												parcel.readString(),
												parcel.readString()!!,
												parcel.readString()!!,
												parcel.readString(),
												parcel.readString(),
												parcel.readString(),
												parcel.readString(),
												parcel.readString(),
												parcel.readString(),
												parcel.readString(),
												if (parcel.readInt() == 0) {
													null
												} else {
													val _size = parcel.readInt()
													val _list = ArrayList<Facet>(_size)
																for (_idx in 0 until _size) {
																	_list.add(parcelableCreator<Facet>().createFromParcel(parcel))
																}
													_list
												},
													parcel.readInt() != 0,
													if (parcel.readInt() == 0) {
														null
													} else {
														DateInfo.CREATOR.createFromParcel(parcel)
													},
															parcel.readString(),
															parcel.readString(),
															if (parcel.readInt() == 0) {
																null
															} else {
																// parcelableCreator finds the CREATOR of
																// EmbroideryInfoResponse by its type, unlike
																// PriceEntity and PickUpPoint above, whose CREATOR
																// is called by name.
																parcelableCreator<EmbroideryInfoResponse>().createFromParcel(parcel)
															}
			)
		}
		
		/**
		 * Returns an empty array of the requested length for the platform to fill when it reads
		 * Product arrays.
		 */
		override fun newArray(size: Int): Array<Product?> {
			return arrayOfNulls(size)
		}
	}
}
