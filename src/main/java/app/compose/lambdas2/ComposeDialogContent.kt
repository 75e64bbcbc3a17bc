/*
 * Dispatches a single content-rendering call chosen by kind. Each branch casts instance to the
 * type it expects and passes it the composer together with a flags value derived from field. Kinds
 * 0 to 16 each have their own target, and every other kind falls through to
 * MasterPass3DSecureDialog.Content. Because the cast happens inside invoke, an instance that
 * doesn't match its kind only shows up as a ClassCastException when the content is first rendered.
 */
package app.compose.lambdas2

import androidx.compose.runtime.d_2
import app.cart.ShippingProgressViewState
import app.common3.LocationContent
import app.compose.DialogHolderContent
import app.keyinput.ShippingProgress
import app.keyinput.SummaryItemRow
import app.payment5.PaymentOptionInfoListContent
import app.payment5.PaymentOptionInfoListViewState
import app.unavailable.UnavailableViewState
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.MasterPass3DSecureDialog
import com.velvevex.common.v2.compose.dialogs.DialogFragment
import com.velvevex.common.v2.compose.selectiondialog.OzdSelectionDialog
import com.velvevex.common.v2.dialog.masterpassotp.MasterPassOtpBottomDialog
import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialog
import com.velvevex.repository.model.entities.cart.SummaryItemEntity
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionDialog
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmDialog
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeFragment
import com.telvonia.v2.home.ui.marketdeliveryinfotoolbar.ExpressStatusInfo
import com.telvonia.v2.home.ui.marketdeliveryinfotoolbar.ToolbarHeader
import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsFragment
import location.LocationViewState
import jalnofen.ClosestDeliveryTimeSlotInfoViewState
import jalnofen.ExpressDeliveryInfoViewState
import util.ComposeUtils

/**
 * field and kind are fixed at construction, so one instance always renders the same target with
 * the same base flags.
 */
class ComposeDialogContent(
    private val field: Int,
    private val kind: Int,
    private val instance: Any,
) : (d_2, Int) -> Unit {
    override fun invoke(composer: d_2, p2: Int) {
        // Member-function targets take the flags first and the composer second, while top-level
        // function targets take the instance, then the composer, then the flags; a new branch must
        // follow the argument order of the function it calls.
        when (kind) {
            // field or 1 forces the lowest bit on before the value reaches
            // ComposeUtils.updateChangedFlags: a field of 4 becomes 5, and a field of 5 stays 5.
            0 -> (instance as DialogFragment).PageContent(ComposeUtils.updateChangedFlags(field or 1), composer)

            1 -> (instance as OzdSelectionDialog).PageContent(ComposeUtils.updateChangedFlags(field or 1), composer)

            2 -> (instance as DeliveryTimeSlotSelectionDialog).PageContent(ComposeUtils.updateChangedFlags(field or 1), composer)

            3 -> (instance as SavedCreditCardsFragment).PageContent(ComposeUtils.updateChangedFlags(field or 1), composer)

            4 -> kotlin.collections.c_2.a(instance as UnavailableViewState, composer, ComposeUtils.updateChangedFlags(field or 1))

            5 -> PaymentOptionInfoListContent(instance as PaymentOptionInfoListViewState, composer, ComposeUtils.updateChangedFlags(field or 1))

            6 -> (instance as EmbroideryConfirmDialog).renderPageContent(ComposeUtils.updateChangedFlags(field or 1), composer)

            7 -> DialogHolderContent(instance as androidx.compose.runtime.internal.a_2, composer, ComposeUtils.updateChangedFlags(field or 1))

            8 -> (instance as EmbroideryCustomizeFragment).PageContent(ComposeUtils.updateChangedFlags(field or 1), composer)

            9 -> (instance as CreditCardFragment).PageContent(ComposeUtils.updateChangedFlags(field or 1), composer)

            10 -> (instance as MasterPassOtpBottomDialog).Content(ComposeUtils.updateChangedFlags(field or 1), composer)

            11 -> (instance as EmbroiderySummaryBottomDialog).Content(ComposeUtils.updateChangedFlags(field or 1), composer)

            12 -> ToolbarHeader(instance as ClosestDeliveryTimeSlotInfoViewState, composer, ComposeUtils.updateChangedFlags(field or 1))

            13 -> ExpressStatusInfo(instance as ExpressDeliveryInfoViewState, composer, ComposeUtils.updateChangedFlags(field or 1))

            14 -> LocationContent(instance as LocationViewState, composer, ComposeUtils.updateChangedFlags(field or 1))

            15 -> ShippingProgress(instance as ShippingProgressViewState, composer, ComposeUtils.updateChangedFlags(field or 1))

            // Kind 16 casts to SummaryItemEntity, a repository entity rather than a view state, so
            // the row is built directly from that entity.
            16 -> SummaryItemRow(instance as SummaryItemEntity, composer, ComposeUtils.updateChangedFlags(field or 1))

            else -> (instance as MasterPass3DSecureDialog).Content(ComposeUtils.updateChangedFlags(field or 1), composer)
        }
    }
}
