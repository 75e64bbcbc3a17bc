/*
 * A view click handler that passes its stored AccountEntity to the stored callback. Every kind
 * makes the same call, so kind has no effect.
 */
package app.account.list

import android.view.View
import com.velvevex.repository.model.entities.account.address.AccountEntity

class ItemClickListener(private val clickListener: (AccountEntity) -> Any?,
                        private val item: AccountEntity,
                        val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(kind){
            0 -> clickListener(item);
            else -> clickListener(item);
        }
    }

}
