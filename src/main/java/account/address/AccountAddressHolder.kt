package account.address

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressCardBinding

/**
 * A help row's holder, which AccountAddressAdapter creates and binds (written from its calls).
 */
class AccountAddressHolder(val binding: AddressCardBinding) : RecyclerView.ViewHolder(binding.root)
