/*
 * Listing event to open a product by id, with an optional search query.
 */
package app.flow.mapping

data class NavigateToProductDetail(val productId: String, val searchQuery: String?) : ListingEvent()
