package app.checkout.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.summary.SaveCreditCardBottomViewModel
import com.velvevex.repository.model.entities.account.savedcards.LidioPassContentList
import app.productdetail2.ProductDetailMainInfoViewState
import com.telvonia.v2.pdp.ui.productmaininfo.ProductDetailMainInfoView

/**
 * The save card sheet's part of ClickableLinkSpan.kt (kinds 0 and 1, the storage terms' two links),
 * moved here: the rest of that file names the second product page's ProductDetailMainInfoView, which
 * is left out, so it can't compile. Its owner is the sheet's view model (SavedCardsViewModel there).
 */
class ClickableLinkSpan(
    val kind: Int,
    val owner: Any,
    val data: Any?
) : ClickableSpan() {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (owner as SaveCreditCardBottomViewModel)
                    .lidioPassTxt2
                    .value = (data as LidioPassContentList?)?.lidioPassTxt2 ?: ""
                return
            }
            1 -> {
                (owner as SaveCreditCardBottomViewModel)
                    .lidioPassTxt3
                    .value = (data as LidioPassContentList?)?.lidioPassTxt3 ?: ""
                return
            }
            else -> {
                (owner as ProductDetailMainInfoView)
                    .onBrandNameClicked
                    ?.invoke(data as ProductDetailMainInfoViewState)
                return
            }
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        if (kind != 0 && kind != 1) {
            // Super is not called, so the text keeps its own color rather than the link color.
            paint.isUnderlineText = false
            return
        }
        // Super applies the link style first, so the color and underline set after it take
        // effect.
        super.updateDrawState(paint)
        paint.isUnderlineText = false
        paint.color = ContextCompat.getColor(
            (owner as SaveCreditCardBottomViewModel).resourceProvider.app, R.color.verification_title_alert
        )
    }
}
