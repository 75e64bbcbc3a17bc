/*
 * Bottom sheet for picking an item quantity in the cancel, return or change flow. onCreate reads
 * the count, unit, preselected value and step from the arguments. onViewCreated turns the options
 * into selectable rows; a tap sends the chosen string to the parent fragment in a bundle and
 * closes the sheet.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund

import android.content.Context
import android.os.Bundle
import android.view.View
import app.brivarel.ItemCountModel
import app.brivarel.OnItemCountSelectedInteractionListener
import app.content.adapter.ModularItemAdapter
import app.ui.binding.RecyclerBinding
import com.velvevex.account.R

class CancelationAndRefundItemCountSelectBottomFragment :
    Hilt_CancelationAndRefundItemCountSelectBottomFragment<RecyclerBinding>() {

    override val layoutId get() = R.layout.fragment_cancelation_and_refund_item_count_select_bottom
    private var listener: OnItemCountSelectedInteractionListener? = null
    private var countOptions: ArrayList<String>? = null
    private var selectedCount: String? = null

    override fun isTrackingEnabled() = false

    override fun onFirstViewCreated() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener must be the parent fragment, not the activity; anything else throws during
        // attach.
        listener = if (parentFragment is OnItemCountSelectedInteractionListener) {
            parentFragment as OnItemCountSelectedInteractionListener
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // For KG the only option is the full amount, so 2.5 gives "2.5". Other units list 1 up
            // to the truncated count, so 3.0 gives "1","2","3". A count below 1 gives no options.
            countOptions = if (arguments?.getString("weightOfMeasure") == "KG") {
                arrayListOf(it.getDouble("counts").toString())
            } else {
                (1..it.getDouble("counts").toInt()).map { it.toString() }.toCollection(ArrayList())
            }
            // The preselected value is matched as an exact string against the option text.
            selectedCount = it.getString("selectedCount")
            it.getString("step")?.also { step ->
                val screenNameValue = when (step) {
                    "RETURN" -> "İade Ürün Adet Seçimi"
                    "CHANGE" -> "Değişim Ürün Adet Seçimi"
                    "CANCEL" -> "İptal Ürün Adet Seçimi"
                    else -> ""
                }
                // An unrecognised step is still tracked, with an empty screen name.
                trackScreen(screenNameValue)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        countOptions?.let {

            val items = it.map {
                ItemCountModel(count = it)
            }
            selectedCount?.let {
                items.forEach { item ->
                    if (item.count == it) {
                        item.isSelected = true
                    }
                }
            }

            binding.recyclerView.adapter = ModularItemAdapter(items, { result: ItemCountModel ->
                val bundle = Bundle()
                // The tapped row's position maps back to its option string, since items were built
                // in the same order.
                bundle.putString(
                    "selectedCount", countOptions?.get(items.indexOf(result))
                )
                listener?.onCountSelected(bundle)
                dismiss()
            }, viewType = 2)
        }
    }
}
