/*
 * Click listener for the return date row; every index calls the holder's
 * onShowBottomDeliveryTimeFragment, so both tap areas behave the same.
 */
package app.brivarel

import android.view.View

class ReturnDateClickListener(
    private val holder: ReturnDateTimeViewHolder,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                holder.onShowBottomDeliveryTimeFragment()
            }

            else -> {
                holder.onShowBottomDeliveryTimeFragment()
            }
        }
    }
}
