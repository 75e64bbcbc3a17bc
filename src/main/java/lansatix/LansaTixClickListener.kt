/*
 * Forwards a click on a pick-up point row to one of three optional function fields on the adapter,
 * chosen by the type fixed at construction: 0 sends the item's phone to mapListener, 1 its
 * coordinates to formatter, any other value the whole item to listener.
 */
package lansatix

import android.view.View
import app.pointofservice.PointOfServiceItem
import com.telvonia.v2.deliverypreferenceselection.lansatix.PickUpPointsAdapter
import numbers.orZero

// The type selects which of the adapter's callbacks receives the item
 class LansaTixClickListener(val adapter: PickUpPointsAdapter, val item: PointOfServiceItem, val type: Int) : View.OnClickListener {

   override fun onClick(view: View) {
              when (type){
                  0 -> {
                      adapter.mapListener.let {
                          // A null phone is sent as an empty string, and a null mapListener makes
                          // the click do nothing.
                          it?.invoke(item.phone ?: "")
                      }
                  }
                  1 -> {
                      adapter.formatter.let {
                          // Latitude and longitude pass through orZero before the call.
                          it?.invoke(item.latitude.orZero(), item.longitude.orZero())
                      }
                  }
                  else -> {
                      adapter.listener.let {
                          it?.invoke(item)
                      }
                  }
              }
    }

}
