package app.checkout.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.velvevex.checkout.ui.summary.SaveCreditCardBottomViewModel
import com.velvevex.repository.model.entities.account.savedcards.LidioPassContentList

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
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        // Super applies the link style first, so the color and underline set after it take
        // effect.
        super.updateDrawState(paint)
        paint.isUnderlineText = false
        paint.color = ContextCompat.getColor(
            (owner as SaveCreditCardBottomViewModel).resourceProvider.app, 2131100327
        )
    }
}
