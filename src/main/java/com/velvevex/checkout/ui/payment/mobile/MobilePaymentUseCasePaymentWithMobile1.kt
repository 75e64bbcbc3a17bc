/*
 * Turns the JSON redirect-links string of a PaymentOrderEntity into a RedirectLinksEntity and then
 * fills in its derived fields. These are a map built from the URL-decoded parameters and two store
 * URLs formed from the Android package name. The result is null when parsing throws, when parsing
 * gives null, or when the parameters contain a malformed escape.
 */
package com.velvevex.checkout.ui.payment.mobile

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.RedirectLinksEntity
import java.net.URLDecoder
import usecase.MobilePaymentUseCase

private class MobilePaymentUseCasePaymentWithMobile1(
    private val useCase: MobilePaymentUseCase):
    Function1<PaymentOrderEntity, RedirectLinksEntity?> {

    override operator fun invoke(redirectValue: PaymentOrderEntity): RedirectLinksEntity? {
        // A null value is passed on as an empty string rather than causing an early return.
        val redirectLinks = redirectValue.redirectLinks ?: ""

        val redirectLinksEntity = try {
            useCase.gson.fromJson(redirectLinks)
        } catch (exception: Exception) {
            null
        } ?: return null

        // Turns the query-style "key=value&key=value" parameters into a map.
        redirectLinksEntity.mappedParameters = (replaceEncoded(redirectLinksEntity.parameters) ?: return null)
            .split("&").filter(CharSequence::isNotBlank)
            .associate { parameter ->
                val split = parameter.split("=", limit = 2)
                // Decoding happens before the split, so an encoded "%26" also splits pairs. For
                // example, "a=1&b=x=y&&c" gives a→"1", b→"x=y" and c→"". A duplicate key keeps its
                // last value.
                split[0] to if (split.size > 1) split[1] else ""
            }
        // Both URLs carry the same package id, once with the market: scheme and once as a web
        // link.
        redirectLinksEntity.redirectAppPlayStoreUrl =
            "market://details?id=${redirectLinksEntity.androidPackageName}"
        redirectLinksEntity.redirectAppPlayStoreUrlAlternative =
            "https://play.google.com/store/apps/details?id=${redirectLinksEntity.androidPackageName}"
        return redirectLinksEntity
    }

    /**
     * "+" also becomes a space. A malformed "%" escape gives null, which makes the whole result null.
     */
    private fun replaceEncoded(parameters: String) = try {
        URLDecoder.decode(parameters, "UTF-8")
    } catch (exception: IllegalArgumentException) {
        null
    }
}
