/*
 * A clickable text span whose click and look depend on kind. Kinds 0 and 1 copy a text field of
 * the data into a SavedCardsViewModel. Other kinds pass a brand to a ProductDetailMainInfoView.
 * Owner and data are cast when used, so they must match the kind.
 */
package app.checkout.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.productdetail2.ProductDetailMainInfoViewState
import com.velvevex.repository.model.entities.account.savedcards.LidioPassContentList
import com.telvonia.v2.pdp.ui.productmaininfo.ProductDetailMainInfoView

class ClickableLinkSpan(
    val kind: Int,
    val owner: Any,
    val data: Any?
) : ClickableSpan() {

    /**
     * In kinds 0 and 1, a null data or a null field stores an empty string. For other kinds,
     * nothing happens when no brand click handler is set.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (owner as SavedCardsViewModel)
                    .lidioPassTxt2
                    .value = (data as LidioPassContentList?)?.lidioPassTxt2 ?: ""
                return
            }
            1 -> {
                (owner as SavedCardsViewModel)
                    .lidioPassTxt3
                    .value = (data as LidioPassContentList?)?.lidioPassTxt3 ?: ""
                return
            }
            else -> {
                (owner as ProductDetailMainInfoView)
                    .onBrandNameClicked
                    ?.invoke((data as ProductDetailMainInfoViewState).productMainInfo.brand)
                return
            }
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        when (kind) {
            0 -> {
                // Starts from the default link styling, then removes the underline and replaces
                // the color.
                super.updateDrawState(paint)
                paint.isUnderlineText = false
                paint.color = ContextCompat.getColor(
                    (owner as SavedCardsViewModel).resources.app, 2131100327
                )
                return
            }
            1 -> {
                super.updateDrawState(paint)
                paint.isUnderlineText = false
                paint.color = ContextCompat.getColor(
                    (owner as SavedCardsViewModel).resources.app, 2131100327
                )
                return
            }
            else -> {
                // The super call is skipped, so the paint keeps its existing color and only the
                // underline is turned off.
                paint.isUnderlineText = false
                return
            }
        }
    }
}
