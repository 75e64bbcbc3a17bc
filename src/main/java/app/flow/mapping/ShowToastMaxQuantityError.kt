/*
 * Listing event that shows its message as an error toast.
 */
package app.flow.mapping

data class ShowToastMaxQuantityError(val message: String) : ListingEvent()
