/*
 * Function object that turns a CartPreviewResponse into the cart preview model by calling
 * toCartPreview on the CartPreviewMapper it holds as its bound receiver.
 */
package com.telvonia.v2.embroidery.domain.usecase

import cart.mapping.CartPreviewMapper
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/** Maps a cart preview response through the bound mapper. */
internal class AddEmbroideryToCartUseCaseExecute1(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String,
    signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    /**
     * The argument is cast without a check, so null or any other type throws instead of being
     * mapped.
     */
    override operator fun invoke(response: Any?): Any? {
        // The receiver must be the CartPreviewMapper passed in at construction.
        return (receiver as CartPreviewMapper)
            .toCartPreview(response as CartPreviewResponse)
    }
}
