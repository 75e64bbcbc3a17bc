package app.common.runnable

import com.velvevex.account.ui.favorite.mylist.AccountMyFavoriteListFragment

/**
 * DispatchTask's kind 25 (the decompiled dispatcher stays out, see the README): scrolls the
 * favourite lists page's list back to its top.
 */
class DispatchTaskFavoriteList(val fragment: AccountMyFavoriteListFragment) : Runnable {
    override fun run() {
        fragment.getBinding().recyclerView.scrollToPosition(0)
    }
}
