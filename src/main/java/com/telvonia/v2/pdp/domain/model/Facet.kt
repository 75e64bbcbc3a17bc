/*
 * Pairs a name with a value, made Parcelable so instances can pass between Android components.
 */
package com.telvonia.v2.pdp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Facet(
  val name: String,
  val value: String
) : Parcelable
