package com.telvonia.v2.deliverypreferenceselection.lansatix

import android.os.Parcelable
import com.velvevex.repository.model.enums.JalnoFenType
import com.velvevex.repository.model.enums.MarketSelectType
import kotlinx.parcelize.Parcelize

/**
 * Parcelable arguments of the market picker.
 */
@Parcelize
data class LansaTixArguments(
    val locationType: MarketSelectType = MarketSelectType.CITY,
    val deliveryType: JalnoFenType = JalnoFenType.TOADDRESS,
    val cityCode: String? = null,
    val cityName: String? = null,
    val townCode: String? = null,
    val townName: String? = null,
) : Parcelable
