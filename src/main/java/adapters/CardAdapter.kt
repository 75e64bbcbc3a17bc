package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.checkout.R
import com.velvevex.repository.model.entities.account.savedcards.SavedCardEntity
import listeners.SavedCardsListener

/**
 * The card page's list of the user's saved cards (the server's list): each row names the card's bank
 * and masked number, checked while it is the selected one; a row tapped becomes the only selected
 * card and goes to the listener, which pays with it.
 */
class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    var listener: SavedCardsListener? = null

    var cards: List<SavedCardEntity?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_saved_card, parent, false) as RadioButton)

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        holder.button.text = listOfNotNull(card?.bankName, card?.cardNumber).joinToString(" ")
        holder.button.isChecked = card?.isSelected == true
        holder.button.setOnClickListener {
            cards.forEach { it?.isSelected = false }
            card?.isSelected = true
            listener?.selectSavedCard(listOf(card))
            notifyDataSetChanged()
        }
    }

    class CardViewHolder(val button: RadioButton) : RecyclerView.ViewHolder(button)
}
