package app.listing

/** Which page of a listing was loaded ([currentPage]) and how many pages it has ([pageCount]). */
data class ListingPagination(
    val currentPage: Int,
    val pageCount: Int,
)
