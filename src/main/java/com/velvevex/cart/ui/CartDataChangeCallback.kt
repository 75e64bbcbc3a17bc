package com.velvevex.cart.ui

import com.velvevex.common.dialog.removeditems.RemovedItemsDialogFragment

// Relies on the default ResultCallback behaviour.
class CartDataChangeCallback : RemovedItemsDialogFragment.ResultCallback() {

}
