/*
 * Click handler for the entrance's secondary button: clears the held app link, then calls
 * onMagazaSelected.
 */
package com.telvonia.v2.entrance

import android.view.View

class StoreClickListener(private val fragment: EntranceFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.deepLinkHolder.appLink = null
        fragment.viewModel.onMagazaSelected()
    }
}
