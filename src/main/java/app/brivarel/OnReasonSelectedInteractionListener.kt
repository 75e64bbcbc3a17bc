package app.brivarel

import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.Reason

/** Implemented by the parent of CancelationAndRefundReasonBottomFragment. */
interface OnReasonSelectedInteractionListener {
    /** A reason for the selected product, by its position in the offered list. */
    fun reasonSelected(position: Int)

    /** One reason for every product. */
    fun allReasonSelected(reason: Reason?)
}
