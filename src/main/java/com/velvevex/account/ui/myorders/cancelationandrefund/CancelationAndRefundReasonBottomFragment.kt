/*
 * Bottom sheet listing reasons for the parent fragment to pick from. onCreate reads the reasons,
 * the preselected reason code, the all-items flag and the step for screen tracking. onViewCreated
 * wraps each reason in a selectable row and marks the one whose code matches. A tap reports either
 * the whole reason or its position, then dismisses the sheet.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund

import android.content.Context
import android.os.Bundle
import android.view.View
import app.brivarel.OnReasonSelectedInteractionListener
import app.brivarel.ReasonModel
import app.content.adapter.ModularItemAdapter
import app.ui.binding.RecyclerViewBinding
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.Reason

class CancelationAndRefundReasonBottomFragment :
    Hilt_CancelationAndRefundReasonBottomFragment<RecyclerViewBinding>() {

    override val layoutId get() = R.layout.fragment_cancelation_and_refund_reason_bottom
    private var listener: OnReasonSelectedInteractionListener? = null
    private var reasons: ArrayList<Reason>? = null
    private var selectedReason: String? = null
    private var allSelected: Boolean? = false

    override fun isTrackingEnabled() = false

    override fun onFirstViewCreated() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement the reason listener; otherwise attaching throws.
        listener = if (parentFragment is OnReasonSelectedInteractionListener) {
            parentFragment as OnReasonSelectedInteractionListener
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            reasons = it.getParcelableArrayList("reasons")
            selectedReason = it.getString("selectedReason")
            // A missing flag reads as false, so the sheet then reports positions rather than
            // reasons.
            allSelected = it.getBoolean("isAllSelected")
            it.getString("step")?.also { step ->
                val screenNameValue = when (step) {
                    "RETURN" -> "İade Ürün Sebep Seçimi"
                    "CHANGE" -> "Değişim Ürün Sebep Seçimi"
                    "CANCEL" -> "İptal Ürün Sebep Seçimi"
                    else -> ""
                }
                // An unrecognised step is still tracked, with an empty screen name.
                trackScreen(screenNameValue)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a reasons list no adapter is set and the sheet shows nothing.
        reasons?.let {

            val items = it.map {
                ReasonModel(reason = it)
            }
            selectedReason?.let {
                items.forEach { item ->
                    if (item.reason.code == it) {
                        item.isSelected = true
                    }
                }
            }

            binding.recyclerView.adapter = ModularItemAdapter(
                items,
                { result: ReasonModel ->
                    if (allSelected == true) {
                        listener?.allReasonSelected(result.reason)
                    } else {
                        listener?.reasonSelected(items.indexOf(result))
                    }
                    dismiss()
                },
                viewType = 1
            )
        }
    }

}
