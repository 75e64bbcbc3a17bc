/*
 * Dagger module that builds each dialog's screen parameters from that fragment's Safe Args
 * navigation arguments, so the fragment's arguments must be set before injection.
 */
package com.velvevex.common.di.modules

import androidx.navigation.fragment.navArgs
import app.core.presentation.model.webview.WebViewDialogParams
import app.core.presentation.model.webview.WebViewParams
import app.core.ui.navigation.favorite.add.FavoriteAddListFragmentArgs
import app.core.ui.navigation.webview.WebViewFragmentArgs
import app.core.ui.navigation.webviewdialog.WebViewDialogFragmentArgs
import com.velvevex.common.dialog.favorite.add.FavoriteAddListFragment
import com.velvevex.common.dialog.webviewdialog.WebViewDialogFragment
import com.velvevex.common.dialog.webviewfragment.WebViewFragment
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import dagger.Module
import dagger.Provides

@Module
abstract class CommonModule {

    /**
     * Providers live in the companion object so Dagger can call them without creating an instance
     * of the abstract module.
     */
    companion object {

        @Provides
        fun provideWebViewParams(fragment: WebViewFragment): WebViewParams {
            // The navArgs delegate parses the fragment's arguments bundle only when args is first
            // read on the next line.
            val args: WebViewFragmentArgs by fragment.navArgs()
            return WebViewParams(title = args.title, url = args.url)
        }

        @Provides
        fun provideWebViewDialogParams(fragment: WebViewDialogFragment): WebViewDialogParams {
            val args: WebViewDialogFragmentArgs by fragment.navArgs()
            return WebViewDialogParams(title = args.title, url = args.url)
        }

        // Returns null when the navigation arguments carry no name or no id.
        @Provides
        fun provideFavoriteAddListParam(fragment: FavoriteAddListFragment): Wishlists? {
            val args: FavoriteAddListFragmentArgs by fragment.navArgs()
            // The return null inside let exits the whole provider, so a name of Gifts with no id
            // yields null rather than a Wishlists.
            return args.name?.let {
                Wishlists(
                    id = args.id ?: return null,
                    name = it,
                    itemCount = args.itemCount
                )
            }
        }

    }

}
