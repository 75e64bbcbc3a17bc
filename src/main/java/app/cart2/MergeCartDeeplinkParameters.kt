/*
 * Carries a store id, a plus flag and a guid that is mutable and may be null.
 */
package app.cart2

data class MergeCartDeeplinkParameters(val storeId: String, var guid: String?, val isPlus: Boolean)
