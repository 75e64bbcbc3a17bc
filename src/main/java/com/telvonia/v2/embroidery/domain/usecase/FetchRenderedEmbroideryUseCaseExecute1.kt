/*
 * Turns a Base64 rendered-image string into a FlowSource that wraps either a Success holding the
 * decoded bytes or a Failure holding a GenericError.
 */
package com.telvonia.v2.embroidery.domain.usecase

import android.util.Base64
import app.checkout.state.Failure
import app.checkout.state.GenericError
import app.checkout.state.Success
import app.flow.mapping2.FlowSource
import kotlin.coroutines.Continuation

/** Decodes the Base64 rendered image; a null or blank value yields a failure. */
internal class FetchRenderedEmbroideryUseCaseExecute1 :
    Function2<String?, Continuation<Any?>?, Any> {
    override operator fun invoke(
        p1: String?,
        p2: Continuation<Any?>?
    ): Any {
        val base64 = p1
        // Blank counts as null, so whitespace-only input never reaches the decoder.
        return if (base64.isNullOrBlank()) {
            FlowSource(
                Failure(GenericError(3)), 2)
        } else {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, and
            // nothing here catches it.
            val bytes = Base64.decode(base64, 0)
            FlowSource(
                Success(bytes, null), 2)
        }
    }
}
