/*
 * Pairs a Reason with a mutable flag marking it as selected.
 */
package app.brivarel

import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.Reason

data class ReasonModel(
    val reason: Reason,
    var isSelected: Boolean = false
)
