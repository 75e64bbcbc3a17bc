/*
 * On every scroll change under target, mode 0 calls trackVisibleItems on it as a
 * StoreProductCardView; any other mode calls E on it as d_2, and a mismatched target throws
 * ClassCastException.
 */
package ui.listeners2

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.d_2
import com.telvonia.widgets.ui.items.productcard.StoreProductCardView

internal class ScrollChangedDispatcher(
    val target: ViewGroup,
    val mode: Int,
) : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            when (mode) {
                0 -> (target as StoreProductCardView).trackVisibleItems()
                else -> (target as d_2).E()
            }
        }
    }
