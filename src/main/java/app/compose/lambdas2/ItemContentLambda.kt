/*
 * Produces composable content, selected by caseId inside one Function3, for dialog headers, a
 * navigation icon button, order interval option rows, a text label and two saved-card sections.
 * invoke casts its second argument to the composer and its third to the changed flags, then casts
 * firstArg and secondArg to whatever the chosen case needs. Case 2 is the row content that
 * CardContentLambda places inside each interval option button. It lays out a row by hand, draws
 * the option title and, when the option is selected, adds a check icon built once and stored in
 * PasswordStrengthState2.checkIcon. Case 4 and the last case both read
 * CheckoutMainViewState.cardInformation.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material.D_2
import androidx.compose.runtime.d_2

import app.compose.actions.ActionLambda
import app.compose.util.CraftgateCardComposables
import app.composables.PasswordStrengthState2
import app.composables.SavedCardListComposables
import app.ui.card.IconContentLambda
import app.ui.fields.ViewStateFactory
import app.ui.textfield.UiScope

import cardinformation.CardInformationViewState
import app.payment3.CheckoutCraftgateSavedCardViewState
import checkout.payment.savedcards.SavedCardListViewState
import checkout.payment.state.CheckoutMainViewState
import checkout.payment.state.CreditCardInputHandler

import com.huawei.hms.locationSdk.A_2
import com.velvevex.account.ui.myorders.main.interval.OrderIntervalOption
import com.velvevex.common.v2.compose.dialogs.DialogContent
import com.velvevex.common.v2.compose.dialogs.DialogFragmentArguments

import composehelpers.GroupHelpers
import composeinternal.ComposableLambdas
import composelayout.RowColumnMeasurePolicies
import composeruntime.ComposeEmpty
import composeruntime.ComposeUtils
import composeruntime.NodeUpdater
import composeui.AlignmentCompanion
import composeui.ModifierCompanion

import graphics.ColorConstants
import graphics.SolidBrush

import orders.interval.OrderIntervalFilterViewState

import res.ResourceStrings

import textstyle.TextAppearance

import ui.font.ColorScheme
import ui.font.MaterialThemeSettings
import ui.font.ThemeKeyColors
import ui.text.TextStyles

import vector.ImageVectorBuilder
import vector.PathClose
import vector.PathLineTo
import vector.PathMoveTo
import vector.PathRelativeLineTo
import vector.VectorDefaults

import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
class ItemContentLambda (
    private val caseId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val result: Unit = Unit
        val second = secondArg
        val first = firstArg
        when (caseId) {
            0 -> {
                    val composer = p2 as d_2
                    val changed: Int = (p3 as Number).toInt()
                    if ((changed and 81) != 16 || !composer.C()) {
                        // firstArg must be the DialogFragmentArguments and secondArg the
                        // DialogViewState; the first parameter is passed as null.
                        DialogContent.DialogHeader(null, first as DialogFragmentArguments, second as DialogViewState, composer, 448)
                    } else {
                        composer.O()
                    }
            }
            1 -> {
                val composer = p2 as d_2
                val changed: Int = (p3 as Number).toInt()
                if ((changed and 81) != 16 || !composer.C()) {
                    // firstArg is the icon value as a nullable Int; when it is null, this case
                    // draws nothing at all, not even the button.
                    val icon = first as Int?
                    if (icon != null) {
                        val paddedModifier = androidx.compose.foundation.layout.c_2.n(
                            ModifierCompanion.instance,
                            0.0F,
                            0.0F,
                            8.0F,
                            0.0F,
                            11
                        )
                        composer.T(622731535)
                        val onNavigationClick = second as Function0<Unit>
                        val actionChanged = composer.f(onNavigationClick)
                        var remembered = composer.K()
                        // The ActionLambda wrapping onNavigationClick is rebuilt only when f()
                        // reports that the callback changed or K() returns ComposeEmpty.empty.
                        // Otherwise the one from K() is reused as onClick.
                        if (actionChanged || remembered === ComposeEmpty.empty) {
                            remembered = ActionLambda(onNavigationClick, 2)
                            composer.f0(remembered)
                        }
                        val onClick = remembered as Function0<Unit>
                        composer.r(false)
                        // The icon itself is drawn by IconContentLambda case 1 with the same icon
                        // value, inside the button that uses paddedModifier.
                        androidx.compose.material.o_2.a(
                            onClick, paddedModifier, false, null,
                            ComposableLambdas.composableLambda(
                                composer,
                                972387806,
                                IconContentLambda(
                                    1, icon
                                )
                            ), composer, 24624, 12
                        )
                    }
                } else {
                    composer.O()
                }
            }
            2 -> {
                val composer = p2 as d_2
                val changed: Int = (p3 as Number).toInt()
                if ((changed and 81) != 16 || !composer.C()) {
                    val modifier: ModifierCompanion = ModifierCompanion.instance
                    val fillModifier: FillElement = androidx.compose.foundation.layout.r_2.a
                    val arrangement = androidx.compose.foundation.layout.b_2.e
                    val verticalAlignment = AlignmentCompanion.centerVertically
                    composer.T(693286680)
                    // The row measure policy is built from the arrangement and centerVertically
                    // alignment chosen above.
                    val measurePolicy =
                        RowColumnMeasurePolicies.rowMeasurePolicy(arrangement, verticalAlignment, composer)
                    composer.T(-1323940314)
                    val compositeKeyHash: Int = composer.P_3
                    val localMap = composer.n()
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    val content = androidx.compose.ui.layout.d_2.f(fillModifier)
                    composer.W()
                    // O_3 picks between m(nodeFactory) and i0(); in both cases the measure policy
                    // and localMap are then written with setNodeValue.
                    if (composer.O_3) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    ComposeUtils.setNodeValue(
                        androidx.compose.ui.node.d_2.f,
                        composer,
                        measurePolicy
                    )
                    ComposeUtils.setNodeValue(
                        androidx.compose.ui.node.d_2.e,
                        composer,
                        localMap
                    )
                    val setCompositeKeyHash = androidx.compose.ui.node.d_2.i_2
                    // A_2.x runs when O_3 is true or when K() differs from compositeKeyHash, so an
                    // unchanged hash skips the call.
                    if (composer.O_3 || composer.K() != compositeKeyHash) {
                        A_2.x(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }

                    A_2.y(0, content, NodeUpdater(composer), composer, 2058660585)
                    // The option's titleResId is resolved to a string and drawn with a style
                    // derived from MaterialThemeSettings.bodyStyle.
                    val option = first as OrderIntervalOption
                    val title: String = ResourceStrings.stringResource(option.titleResId, composer)
                    (composer.k(ThemeKeyColors.localTypography) as MaterialThemeSettings)
                    D_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0, null, TextStyles.derive(MaterialThemeSettings.bodyStyle(composer)), composer, 0, 0, 65534
                    )
                    composer.T(1915426780)
                    val filterViewState = second as OrderIntervalFilterViewState
                    // The check mark is drawn only for the option whose key equals
                    // filterViewState.selectedKey; every other row shows only its title.
                    if (option.key == filterViewState.selectedKey) {
                        // The check icon is built once and cached.
                        var checkIcon = PasswordStrengthState2.checkIcon
                        // The null test makes the builder run the first time a selected row is
                        // drawn, and later selected rows reuse the stored vector. The value lives
                        // on PasswordStrengthState2 and is shared by every caller, so replacing it
                        // changes the icon everywhere it is read.
                        if (checkIcon == null) {
                            val builder = ImageVectorBuilder(
                                "Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F,
                                0L, 0, false, 96
                            )
                            val emptyPath = VectorDefaults.emptyPath
                            val fill = SolidBrush(ColorConstants.defaultFill)
                            // Seven nodes are added, fewer than the initial capacity of 32, so the
                            // list never grows.
                            val pathNodes: ArrayList<Any> = ArrayList<Any>(32)
                            // The nodes are added in drawing order and end with
                            // PathClose.instance; their order is what defines the outline.
                            pathNodes.add(PathMoveTo(
                                9.0F, 16.17F
                            ))
                            pathNodes.add(PathLineTo(
                                4.83F,
                                12.0F
                            ))
                            pathNodes.add(PathRelativeLineTo(
                                -1.42F,
                                1.41F
                            ))
                            pathNodes.add(PathLineTo(
                                9.0F,
                                19.0F
                            ))
                            pathNodes.add(PathLineTo(
                                21.0F,
                                7.0F
                            ))
                            pathNodes.add(PathRelativeLineTo(
                                -1.41F,
                                -1.41F
                            ))
                            pathNodes.add(PathClose.instance)
                            // The collected nodes become a single path filled with a SolidBrush of
                            // ColorConstants.defaultFill; build() then produces the vector that is
                            // cached below.
                            ImageVectorBuilder.addPath(builder, pathNodes, fill, null, 1.0F, 0, 2, 1.0F)
                            checkIcon = builder.build()
                            PasswordStrengthState2.checkIcon = checkIcon
                        }

                        // The icon gets the modifier from r_2.g(modifier, 16.0F) and is tinted
                        // with the primary color of the ColorScheme read through
                        // ThemeKeyColors.localColors.
                        androidx.compose.material.p.b(
                            checkIcon, null,
                            androidx.compose.foundation.layout.r_2.g(modifier, 16.0F),
                            (composer.k(ThemeKeyColors.localColors) as ColorScheme).primary(),
                            composer,
                            432
                        )
                    }

                    // endGroups and r(false) sit after the selection test, so they run for
                    // selected and unselected rows alike; moving them inside the if would leave
                    // them unrun for unselected rows.
                    GroupHelpers.endGroups(composer, false, false, true, false)

                    composer.r(false)
                } else {
                    composer.O()
                }
                return result

            }
            3-> {
                val composer = p2 as d_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) != 16 || !composer.C()) {
                    val scope: UiScope = UiScope.instance
                    // Label receives firstArg as its text, an optional TextAppearance from
                    // secondArg, and a ViewStateFactory built with 17 as trailing content.
                    val trailingContent = ViewStateFactory(17)
                    val textAppearance = second as TextAppearance?
                    scope.Label(first as String, null, textAppearance,
                        trailingContent, composer,
                        27648
                    )
                } else {
                    composer.O()
                }

                return Unit
            }
            4 -> {
                val composer = p2 as d_2
                val changed = (p3 as Number).toInt()
                // Case 4 and the last case mask the flags with 17 instead of 81 before comparing
                // with 16.
                if ((changed and 17) != 16 || !composer.C()) {
                    val cardInformation: CardInformationViewState = (first as CheckoutMainViewState).cardInformation

                    // Only the savedCards list of the card information is wrapped into
                    // SavedCardListViewState, and secondArg is passed as the
                    // CreditCardInputHandler.
                    SavedCardListComposables.SavedCardList(
                        SavedCardListViewState(cardInformation.savedCards), second as CreditCardInputHandler, null, composer, 0, 4
                    )
                } else {
                    composer.O()
                }

                return Unit
            }
            else -> {
                val composer = p2 as d_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) != 16 || !composer.C()) {
                    // Reads selectedSavedCard instead of savedCards from the same card information
                    // and passes it to CraftgateSavedCard wrapped in
                    // CheckoutCraftgateSavedCardViewState.
                    val cardInformation: CardInformationViewState = (first as CheckoutMainViewState).cardInformation

                    CraftgateCardComposables.CraftgateSavedCard(
                        CheckoutCraftgateSavedCardViewState(cardInformation.selectedSavedCard), second as CreditCardInputHandler, composer, 0, 0
                    )
                } else {
                    composer.O()
                }

                return Unit
            }
        }
        // Reached only by cases 0 and 1, whose branches have no return of their own.
        return result
    }
}
