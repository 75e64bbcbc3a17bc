package com.velvevex.cart.ui

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

// No callbacks are overridden; the base listener's defaults apply.
class ShoppingBagInfoListener : SelriViaDialogListener() {

}
