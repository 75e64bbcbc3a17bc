/*
 * Stores one property value and, on each assignment, runs a check and then a side effect on the
 * owner object, both picked by kind. Kinds 0 to 11 and 13 treat the owner as a list adapter and
 * refresh it after every store. Kind 12 mirrors the value into a StateLayoutHolder, and kind 14
 * refuses writes while its owner is locked. Reads return the stored value with no side effect.
 */
package adapter

import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import checkout.CheckoutPaymentOptionAdapter
import Kb.PaymentAdapter
import Kb.PaymentListAdapter
import app.account.list.AccountAdapter
import app.viewstate.CargoAdapter
import app.orderaddress.AddressAdapter
import account.address.AccountAddressAdapter
import payment.PaymentDescriptionAdapter
import payment.PaymentTypeAdapter
import app.viewholder2.ChangeProductAdapter
import app.viewholder2.SizeVariantAdapter
import ui.notificationpreferences.NotificationPreferenceAdapter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl

/**
 * The owner must be of the type its kind expects; a mismatch surfaces only as a ClassCastException
 * at the first assignment, not at construction.
 */
class ObservableDelegate<T>(private val kind: Int, private var value: T, private val owner: Any) : ReadWriteProperty<Any?, T> {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        // Decides whether the new value is accepted before it is stored
        val isCanSet = when(kind){
            4, 0,5,6,7,1,2,3 -> {
                true
            }
            8 -> {
                true
            }
            12 -> {
                // Kind 12 pushes the new value into the holder's stateValue before storing it, and
                // only when it differs, so an equal assignment leaves both the field and the
                // holder untouched.
                if (oldValue != value)
                    (owner as StateLayoutHolder).stateValue.value = value as State

                oldValue != value
            }
            9 -> {
                true
            }
            14 -> {
                // A locked owner makes every write fail with IllegalStateException, and the stored
                // value stays unchanged.
                if ((owner as DescriptorRendererOptionsImpl).isLocked)
                    throw IllegalStateException("Cannot modify readonly DescriptorRendererOptions")
                true
            }
            else ->
                true
        }
        if (!isCanSet) {
            return
        }

        this.value = value
        // Refreshes the owning adapter once the value has changed
        when(kind){
            // Adapter kinds refresh even when the new value equals the old one, so reassigning the
            // same list still calls notifyDataSetChanged; kinds 12, 14 and unlisted kinds skip
            // this step.
            0 -> (owner as PaymentOptionAdapter).notifyDataSetChanged()
            1 -> (owner as CheckoutPaymentOptionAdapter).notifyDataSetChanged()
            2 -> (owner as PaymentAdapter).notifyDataSetChanged()
            3 -> (owner as PaymentListAdapter).notifyDataSetChanged()
            4 -> (owner as AccountAdapter).notifyDataSetChanged()
            5 -> (owner as CargoAdapter).notifyDataSetChanged()
            6 -> (owner as AddressAdapter).notifyDataSetChanged()
            7 -> (owner as AccountAddressAdapter).notifyDataSetChanged()
            8 -> (owner as PaymentDescriptionAdapter).notifyDataSetChanged()
            9 -> (owner as PaymentTypeAdapter).notifyDataSetChanged()
            10 -> (owner as ChangeProductAdapter).notifyDataSetChanged()
            11 -> (owner as SizeVariantAdapter).notifyDataSetChanged()
            13 -> (owner as NotificationPreferenceAdapter).notifyDataSetChanged()
        }
    }
    override fun toString() = "ObservableProperty(value=$value)"
}
