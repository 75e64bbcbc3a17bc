/*
 * Click handler for DeliveryToAddressFragment whose action is chosen by kind. Kind 0 asks the
 * fragment to check location and load. Any other value navigates with a ToLansaTixAction built
 * from default LansaTixArguments.
 */
package app.delivery

import android.view.View
import androidx.navigation.fragment.findNavController
import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressFragment
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixArguments
import lorveria.ToLansaTixAction
import navigation.EventDispatcher

class DeliveryToAddressClickListener(
    @JvmField val fragment: DeliveryToAddressFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            // One class serves several views, and each instance is tied to a single kind when it
            // is created.
            when (kind) {
                0 ->
                    checkLocationAndLoad()
                else ->
                    EventDispatcher.navigate(
                        findNavController(),
                        ToLansaTixAction(
                            LansaTixArguments(),
                        ),
                    )
            }
        }
    }
}
