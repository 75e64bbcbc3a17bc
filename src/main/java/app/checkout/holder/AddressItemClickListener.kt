/*
 * Forwards a click to the given Callback with the bound Address. Index 0, 1, 2 and any other value
 * all do the same, and the clicked view is never read.
 */
package app.checkout.holder

import functions.Callback
import android.view.View
import com.velvevex.repository.model.entities.account.address.Address

class AddressItemClickListener(
    val clickListener : Callback,
    val item : Address,
    val index : Int
) : View.OnClickListener {
    override fun onClick(view : View) {
        when(index){
            0->{
                clickListener.invoke(item)
            }
            1->{
                clickListener.invoke(item)
            }
            2->{
                clickListener.invoke(item)
            }
            else->{
                clickListener.invoke(item)
            }
        }
    }
}
