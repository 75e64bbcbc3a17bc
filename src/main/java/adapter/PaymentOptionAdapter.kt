/*
 * Shows a list of PaymentOption items, one PaymentOptionBinding card per row, and reports taps on
 * a card through clickListener. Assigning collection goes through an ObservableDelegate of kind 0,
 * which refreshes this adapter, so callers only replace the list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.hybrisentities.PaymentOption
import app.checkout.binding.PaymentOptionBinding

class PaymentOptionAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickListener : (PaymentOption) -> Unit = {
    }

    /**
     * Kind 0 makes the delegate cast its owner to PaymentOptionAdapter, so this adapter must be
     * the owner; the list starts empty, so getItemCount returns zero.
     */
    private var collectionDelegate: ObservableDelegate<List<PaymentOption>> = ObservableDelegate(0, listOf() as List<PaymentOption>, this)

    internal var collection : List<PaymentOption> by collectionDelegate

    override fun getItemCount(): Int = collection.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PaymentOptionBinding.inflate(layoutInflater, parent, false)
        return AdapterBase(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AdapterBase
        val item = collection[position]
        // The listener is read at bind time, so replacing clickListener later affects only rows
        // bound afterwards.
        val listener  = clickListener

        holder.owner.paymentOption = item
        holder.owner.mCardView.setOnClickListener(PaymentOptionClickListener(listener, item, 0))

        holder.owner.executePendingBindings()
    }
}
