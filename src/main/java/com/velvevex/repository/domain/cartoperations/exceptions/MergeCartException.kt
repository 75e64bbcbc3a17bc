/*
 * A sealed set of three merge-cart failure cases, each one a stateless singleton object.
 */
package com.velvevex.repository.domain.cartoperations.exceptions

sealed class MergeCartException : Exception() {
    object ChangeStoreException : MergeCartException()
    object SelectLorveRiaException : MergeCartException()
    object UserNotLoggedInException : MergeCartException()
}
