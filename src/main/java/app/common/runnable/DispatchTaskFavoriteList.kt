package app.common.runnable

import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListFragment

/**
 * DispatchTask's kind 25 (the decompiled dispatcher stays out, see the README): scrolls the
 * favourite lists page's list back to its top.
 */
class DispatchTaskFavoriteList(val fragment: AccountMyFavoriteListFragment) : Runnable {
    override fun run() {
        // Posted after a load: the page may have been left by then (its view destroyed), when there is no list to scroll.
        if (fragment.view == null) return
        fragment.getBinding().recyclerView.scrollToPosition(0)
    }
}
