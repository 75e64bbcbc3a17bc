/*
 * Forwards a click on a view to a callback, passing the PaymentOption captured for that row; every
 * actionType, 0 included, invokes the callback the same way.
 */
package adapter

import android.view.View
import com.velvevex.repository.model.hybrisentities.PaymentOption

class PaymentOptionClickListener(private val clickListener: (PaymentOption) -> Unit, private val item: PaymentOption, private val actionType: Int): View.OnClickListener{
    override fun onClick(view: View){
        when(actionType){
            0 -> clickListener.invoke(item)
            else -> clickListener.invoke(item)
        }
    }
}
