/*
 * Shows a list of payment options in a RecyclerView, one data-bound row per option. Each row shows
 * its description text and reports taps through clickListener. Setting collection is the way the
 * rows get their data.
 */
package checkout.payment

import adapter.ObservableDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.binding.PaymentOptionItemBinding
import com.velvevex.repository.model.hybrisentities.PaymentOption

class PaymentOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty list, so getItemCount returns 0 until a list is set.
     */
    internal var collection: List<PaymentOption> by ObservableDelegate(emptyList(), this)

    /**
     * The default does nothing, so taps are ignored until a listener is assigned.
     */
    var clickListener: (PaymentOption) -> Unit = { _ -> }

    override fun getItemCount(): Int = collection.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated against the parent but not attached to it, because the RecyclerView
        // adds it itself.
        val binding = PaymentOptionItemBinding.inflate(inflater, parent, false)
        return FilterDetailAdapter(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentOption = collection[position]
        // The listener set at bind time is the one the row keeps
        val listener = clickListener
        with(holder as FilterDetailAdapter) {
            binding.paymentOption = currentOption
            binding.root.setOnClickListener { listener(currentOption) }
            // The text is cleared first because holders are reused, so an option without text
            // details would otherwise show another option's text.
            binding.descriptionView.text = ""
            currentOption.optionTextDetails?.let {
                // The texts are separated by a blank line.
                binding.descriptionView.text = it.optionTexts.joinToString("\n\n")
            }
            // Applies the binding now rather than on the next frame, so a reused row does not show
            // old values first.
            binding.executePendingBindings()
        }
    }

}
