/*
 * Wraps one EmbroideryInfo as view state; the hand-written equals, hashCode and toString all use
 * only that field, so two states are equal exactly when their EmbroideryInfo values are equal.
 */
package app.parcel2

import com.velvevex.repository.v2.embroiderysummary.domain.model.EmbroideryInfo

data class EmbroiderySummaryViewState(
    val embroideryInfo: EmbroideryInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmbroiderySummaryViewState) return false

        if (embroideryInfo != other.embroideryInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return embroideryInfo.hashCode()
    }

    override fun toString(): String {
        return "EmbroiderySummaryViewState(embroideryInfo=$embroideryInfo)"
    }
}
