/*
 * Pairs a store value with an express-delivery flag; either may be null.
 */
package app.plus.store

data class PlusStoreInfo(
    val store: String?,
    val expressDelivery: Boolean?
)
