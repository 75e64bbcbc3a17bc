/*
 * Navigation event carrying BelreZaArguments, the same type BelreZaNavAction packs.
 */
package app.layout2

import com.telvonia.v2.pdp.ui.reviews.ui.listing.BelreZaArguments

data class NavigateToReviewRatingListing(val args: BelreZaArguments) : NavigationEvent()
