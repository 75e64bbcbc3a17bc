/*
 * Handlers for the help screen, each holding the fragment and reading its binding or view model
 * only when run. A back click forwards to the host activity, and a task returns the list to its
 * first row. A row click either navigates to account deletion or opens a web page chosen from the
 * row's id and the selected store type.
 */
package com.velvevex.account.ui.help

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.helpers3.UiHelpers
import com.velvevex.account.R
import com.velvevex.repository.model.entities.account.address.AccountEntity
import com.velvevex.repository.model.enums.StoreType

/**
 * The help screen's parts of the shared dispatchers, moved here: ClickDispatcher's kind 2 (the
 * toolbar's back), DispatchTask's kind 26 (the list back at its top once laid out) and
 * LambdaDispatcher's kind 26 (a row tapped). The rest of those files is not in the build.
 */
class HelpBackClickListener(private val fragment: HelpFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Does nothing when the fragment has no activity.
        fragment.activity?.onBackPressed()
    }
}

class HelpScrollTask(private val fragment: HelpFragment) : Runnable {
    override fun run() {
        // The task may run after the view is gone; in that case it skips the scroll.
        if (fragment.view != null) {
            fragment.getBinding().listView.scrollToPosition(0)
        }
    }
}

class HelpItemClick(private val fragment: HelpFragment) : (AccountEntity) -> Unit {
    override fun invoke(item: AccountEntity) {
        // Row id 4 navigates to account deletion instead of opening a web page.
        if (item.id == 4) {
            NavHostFragment.findNavController(fragment).navigate(R.id.helpFragment2DeletedMyAccountFragment, null, null)
        } else {
            // The list's adapter is cleared before the page opens.
            fragment.getBinding().listView.adapter = null
            val pageName: String =
                if (item.name == "İletişim") "${item.name} Bilgileri" else "${item.name}"
            val pageId = item.id
            val storeInfo = fragment.viewModel.storeInfoWrapper
            // Has no else branch, so it must cover every StoreType value.
            val storePath = when (storeInfo.selectedStoreType) {
                StoreType.STORE -> "magaza"
                StoreType.MARKET -> "market"
            }
            // The first %s takes the store path and the second the page slug. For example, id 2 in
            // a MARKET store joins the market path with the aboutus slug. Ids without a branch
            // give an empty string.
            val url = when (pageId) {
                0 -> String.format("https://www.shop.example/%s/%s-mobile", storePath, "faq")
                1 -> String.format("https://www.shop.example/%s/%s-mobile", storePath, "contactinfo")
                2 -> String.format("https://www.shop.example/%s/%s-mobile", storePath, "aboutus")
                3 -> String.format("https://www.shop.example/%s/%s-mobile", storePath, "secpolicy")
                4 -> {
                    val selectedStore = storeInfo.selectedStoreStrForAPIRequest
                    if (selectedStore != null) {
                        String.format("https://www.shop.example/%s/%s-mobile", selectedStore, "contact")
                    } else {
                        ""
                    }
                }
                else -> ""
            }
            // pageName and the row's raw name are passed separately, and url may be empty here.
            UiHelpers.openFAQWebPage(fragment, pageName, item.name, url)
        }
    }
}
