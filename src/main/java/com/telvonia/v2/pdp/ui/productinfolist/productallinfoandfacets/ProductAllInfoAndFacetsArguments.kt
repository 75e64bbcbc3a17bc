/*
 * Wraps the product info so it can travel as a single Parcelable fragment argument.
 */
package com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductAllInfoAndFacetsArguments(
    val productAllInfoAndFacets: ProductAllInfoAndFacets
) : Parcelable
