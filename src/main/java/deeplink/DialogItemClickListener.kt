/*
 * Handles a tap on a dialog item by passing the dataList element at the tapped index to the
 * observer and then dismissing the dialog.
 */
package deeplink

import android.content.DialogInterface
import app.cart4.CartFragmentObserver

class DialogItemClickListener(private val onItemSelected: CartFragmentObserver, private val dataList: List<Any?>) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        onItemSelected.invoke(dataList[which])
        di.dismiss()
    }
}
