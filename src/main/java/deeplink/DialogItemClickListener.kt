package deeplink

import android.content.DialogInterface
import app.cart4.CartFragmentObserver

class DialogItemClickListener(private val onItemSelected: CartFragmentObserver, private val dataList: List<Any?>) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, p1: Int) {
        // The clicked index must lie within dataList. The dialog closes only after the callback
        // returns.
        onItemSelected.invoke(dataList[p1])
        di.dismiss()
    }
}
