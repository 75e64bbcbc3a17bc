/*
 * Wraps the use case's preview mapper as a function over untyped responses.
 */
package com.velvevex.repository.domain.cartoperations

import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse

class MergeCartsUseCaseMergeCarts1(private val useCase: MergeCartsUseCase) :

    (Any?) -> Any? {
    /**
     * Any input that is not a CartPreviewResponse, null included, throws on the cast.
     */
    override fun invoke(response: Any?) = useCase.cartPreviewMapper.toCartPreview(response as CartPreviewResponse)
}
