/*
 * Holds an embroidery status plus two flags, with hand-written equals, hashCode and toString that
 * each cover all three fields.
 */
package app.layout2

import app.checkout.state.EmbroideryStatus

class ProductDetailStatusViewState(
    val status: EmbroideryStatus,
    val isShimmerVisible: Boolean,
    val isInitialRequest: Boolean,

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailStatusViewState) return false
        if (isShimmerVisible != other.isShimmerVisible) return false
        if (status != other.status) return false
        return isInitialRequest == other.isInitialRequest
    }

    /**
     * Combines the fields in the order shimmer, status, initial request with the usual 31
     * multiplier, matching the fields equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = isShimmerVisible.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + isInitialRequest.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductDetailStatusViewState(isShimmerVisible=$isShimmerVisible, status=$status, isInitialRequest=$isInitialRequest)"
}
