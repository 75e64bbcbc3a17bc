package com.velvevex.account.ui.address.list

import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.account.address.Address

/**
 * What the address list asks its screen to do: open an address in the form, or note a deletion.
 */
sealed class AccountAddressUiState : ViewState {
    class OnAddressClick(val address: Address?) : AccountAddressUiState()

    object OnAddressDelete : AccountAddressUiState()
}
