/*
 * Pushes one of three view states into a DeliveryFromMarketFragment, with the kind fixed at
 * construction selecting which: the pickup market labels, the adapter's item list, or the state
 * layout. As an (Any?) function, it casts each value to the type its kind expects and always
 * returns Unit.
 */
package app.delivery.viewmodel

import app.checkout.state.toStateInfo
import com.velvevex.telvonia.R
import app.model.address.LorveRiaItem
import com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket.DeliveryFromMarketFragment
import com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket.DeliveryFromMarketStateInfo

class DeliveryFromMarketObserver(
    private val kind: Int,
    private val fragment: DeliveryFromMarketFragment
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {

        when(kind){
            0 -> {
                val it = value as DeliveryPointViewState

                fragment.binding.apply {
                    if (it.pickUpMarketInfo.isNullOrEmpty()){
                        tvNoMarket.text = fragment.requireContext().getString(R.string.text_no_selected_market)
                    }else{
                        tvNoMarket.text = fragment.requireContext().getString(R.string.text_selected_purchase_market)
                    }

                    // The fallback applies only to null. With pickUpMarketInfo = "", the labels
                    // read as no market selected and the button as select, yet the name shows
                    // empty text.
                    tvMarketName.text = it.pickUpMarketInfo ?: fragment.requireContext().getString(R.string.text_title_select_market)

                    btnSelectMarket.text = when(it.pickUpMarketInfo.isNullOrEmpty()){
                        true -> fragment.requireContext().getText(R.string.text_select)
                        else -> fragment.requireContext().getText(R.string.text_change) }
                }
            }

            1 -> {
                val it = value as DeliveryFromMarketViewState
                with(fragment){
                     // Entries that are not LorveRiaItem are dropped, and when no adapter is set
                     // the update is skipped.
                     adapter?.updateItems(it.lorveRiaItems.filterIsInstance<LorveRiaItem>())
                }
            }

            else -> {
                val it = value as DeliveryFromMarketStatusViewState

                with(fragment){
                    binding.stateLayout.setState(it.status.toStateInfo(DeliveryFromMarketStateInfo))
                }
            }
        }

        return Unit
    }
}
