/*
 * A bare exception type that adds no message, cause or members.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model.exception

class NotValidateCartException : Exception() {

}
