/*
 * Models a reply holding an optional Order and a confirmation flag, which can be put in Android
 * bundles and parsed from JSON text.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ThreeDSecureResponse(
        val order: Order?,
        val orderConfirmation: Boolean?
) : Parcelable {

    companion object {
        @Throws(IOException::class)
        fun convertToThreeDObject(json: String): ThreeDSecureResponse? {
            // A new Moshi is built on each call, and its lookup finds
            // ThreeDSecureResponseJsonAdapter because of @JsonClass.
            val jsonAdapter = Moshi.Builder().build().adapter(ThreeDSecureResponse::class.java)
            return jsonAdapter.fromJson(json)
        }
    }
}
