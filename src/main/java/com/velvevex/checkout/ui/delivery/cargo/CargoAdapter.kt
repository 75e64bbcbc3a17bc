/*
 * Lists cargo options as data-bound rows. Assigning collection replaces the list and refreshes the
 * whole view through an observable delegate. Tapping a row's card or its select button passes that
 * row's cargo to clickListener.
 */
package com.velvevex.checkout.ui.delivery.cargo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.checkout.Cargo
import app.checkout.binding.CargoItemBinding as ItemCargoBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CargoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The delegate keeps a reference to this adapter so afterChange can notify it. Every
     * assignment to collection refreshes all rows, even when the new list equals the old one.
     */
    private val collectionDelegate = CollectionObservable(emptyList(), this)
    internal var collection: List<Cargo> by collectionDelegate
    /**
     * Read at bind time and captured in each row's listeners, so a new lambda only reaches rows
     * bound after it is set.
     */
    var clickListener: (Cargo) -> Unit = { _ -> }
    // Whether the cart is a market order, which the sheet sets from the selected store.
    var isMarket = false

    class CollectionObservable(initialValue: List<Cargo>, private val adapter: CargoAdapter) :
        ObservableProperty<List<Cargo>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<Cargo>, newValue: List<Cargo>) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCargoBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = collection.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cargo = collection[position]
        (holder as ViewHolder).bind(cargoItem = cargo, clickListener = clickListener)
    }

    class ViewHolder(val binding: ItemCargoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cargoItem: Cargo, clickListener: (Cargo) -> Unit) {
            binding.cargo = cargoItem
            binding.cardCargo.setOnClickListener(CargoClickListener(clickListener, cargoItem))
            binding.buttonSelect.setOnClickListener(CargoClickListener(clickListener, cargoItem))
            // Applies the cargo binding now rather than on the next frame, so a recycled row never
            // briefly shows its previous cargo.
            binding.executePendingBindings()
        }

    }

    class CargoClickListener(
        private val listener: (Cargo) -> Unit,
        private val cargo: Cargo
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            listener(cargo)
        }
    }
}
