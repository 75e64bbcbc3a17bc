/*
 * A FrameLayout that inflates its binding and hosts the RefreshFavoriteDetailPage composable. The
 * refresh action forwards to onRefreshPageButtonClicked, which is read at click time, so the
 * fragment can set it after construction. If it is null, the click does nothing.
 */
package com.velvevex.account.ui.favorite.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import views.inflateCustomView
import com.velvevex.account.databinding.ViewRefreshFavoriteDetailPageBinding

class RefreshFavoriteDetailPageView
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : FrameLayout(context, attrs, defaultStyleRes) {
        /*
         * Callbacks
         */
        var onRefreshPageButtonClicked: (() -> Unit)? = null

        companion object {
            const val defaultStyleRes: Int = 0
        }

        init {
            val binding: ViewRefreshFavoriteDetailPageBinding =
                inflateCustomView(ViewRefreshFavoriteDetailPageBinding::inflate)
            binding.composeBottom.apply {
                // Dispose the Composition when the view's LifecycleOwner is destroyed
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    RefreshFavoriteDetailPage(dataRefresh = { onRefreshPageButtonClicked?.invoke() })
                }
            }
        }
    }
