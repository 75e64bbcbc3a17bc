/*
 * Draws one of four card layouts chosen by kind, and each layout reads the four untyped fields
 * differently. Kind 0 is a row showing either a caller-supplied leading lambda or a text label.
 * Kind 1 is a saved-card row with a logo, an icon or title, an optional badge, a description and
 * an action button. Kind 2 shows either a MasterPass card list or a link prompt, depending on the
 * view state. Any other kind is a wallet-card row that ends in a tinted, clickable icon box. Every
 * branch checks p2 and composer.C() first and returns KUnit.instance, and each node's content is
 * followed by a GroupHelpers.endGroups call, innermost first.
 */
package app.ui.card

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.q_2
import androidx.compose.material.D_2
import androidx.compose.material.o_2
import androidx.compose.runtime.d_2
import app.background.UiUtils
import app.savedcards.masterpass.MasterPassCardsViewState
import app.savedcards.wallet.WalletCardClick
import app.savedcards.wallet.WalletCardItem
import base.AnyFunction
import functions.Callback
import functions.NoArgAction
import functions.TwoArgCallback
import checkout.savedcards.CardSurfaceClick
import checkout.savedcards.SavedCardItem
import checkout.savedcards.SavedCardLambdas
import com.huawei.hms.locationSdk.A_2
import compose.ComposableContentSetter
import app.compose.ComposeHelpers
import defaults.SizeDefaults
import graphics.BlendFilterFactory
import graphics.ColorConversions
import graphics.TintFilter
import groups.GroupHelpers
import indication.Indication
import interaction.InteractionSource
import layout.ButtonScope
import layout.ColumnMeasurePolicies
import layout.RowColumnMeasurePolicies
import resources.ResourcePainters
import spacing.Spacers
import style.TextAlignment
import text.TextAppearance
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import collections.Unit as KUnit

/**
 * The Any? fields are cast per kind and throw on a wrong type. data is an InteractionSource?,
 * SavedCardItem, MasterPassCardsViewState or WalletCardItem. content is a TwoArgCallback? in kind
 * 0 and a Callback? elsewhere. argument is a String? in kind 0, a Callback? in kind 2, and a
 * non-null Modifier in kind 1 and the else branch. extra is a TextAppearance?, Callback? or
 * NoArgAction?. The non-null casts also throw when the field is null.
 */
class CardContent(val data: Any?, val content: AnyFunction?, val argument: Any?, val extra: Any?, val kind: Int) : TwoArgCallback {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // kind selects which of the card rows this lambda draws
        when (kind) {
            0 -> {
                val composer = p1 as d_2
                // The mask keeps bits 0, 1 and 3 of p2. For p2 = 2 or 6 the value is 2, and if
                // composer.C() also returns true, this branch only calls composer.O() and builds
                // nothing.
                val changed = (p2 as Number).toInt() and 0xb
                val unitValue = KUnit.instance
                if (changed == 2 && composer.C()) {
                    composer.O()
                } else {
                    // The row's modifier starts from SizeDefaults.minWidth and minHeight through
                    // r_2.a. q_2.a then adds data, cast to InteractionSource?, and the Indication?
                    // read from composer.k(q_2.a).
                    val sizedModifier = r_2.a(EmptyModifier.instance, SizeDefaults.minWidth, SizeDefaults.minHeight)
                    val indication = composer.k(q_2.a) as Indication?
                    val rowModifier = q_2.a(sizedModifier, data as InteractionSource?, indication)
                    val arrangement = b_2.d
                    val alignment = Alignments.rowAlignment
                    composer.T(693286680)
                    val measurePolicy = RowColumnMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer)
                    composer.T(-1323940314)
                    val hash = composer.P_3
                    val localMap = composer.n()
                    val factory = androidx.compose.ui.node.d_2.b
                    val rowContent = androidx.compose.ui.layout.d_2.f(rowModifier)
                    // emit the row layout node
                    composer.W()
                    // When composer.O_3 is true the factory goes to composer.m; otherwise
                    // composer.i0() runs. In both cases the measure policy and local map setters
                    // follow, a pattern every node in this file repeats.
                    if (composer.O_3) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    ComposeHelpers.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
                    ComposeHelpers.set(androidx.compose.ui.node.d_2.e, composer, localMap)
                    val setHash = androidx.compose.ui.node.d_2.i_2
                    // A_2.x stores the captured hash only when composer.O_3 is true or
                    // composer.K() no longer equals the hash captured before composer.W().
                    if (composer.O_3 || composer.K() != hash) {
                        A_2.x(hash, composer, hash, setHash)
                    }
                    A_2.y(0, rowContent, ComposableContentSetter(composer), composer, 2058660585)
                    composer.T(680643091)
                    // leadingResult is null exactly when content is null. A present leading lambda
                    // is invoked with the composer and 0; its own return value is not kept, and
                    // unitValue only marks that it ran.
                    val leading = content as TwoArgCallback?
                    val leadingResult = if (leading == null) {
                        null
                    } else {
                        leading.invoke(composer, 0)
                        unitValue
                    }
                    // composer.r(false) follows both outcomes, so the T(680643091) call is
                    // followed the same way whether or not content is null.
                    composer.r(false)
                    composer.T(680642955)
                    // without leading content the label text is shown instead
                    if (leadingResult == null) {
                        // A null argument is shown as an empty string. extra supplies the
                        // TextAppearance?, and no modifier is passed for the label.
                        val label = argument as String?
                        D_2.b(
                            label ?: "", null, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0,
                            false, 0, 0, null, extra as TextAppearance?, composer, 0, 0, 65022
                        )
                    }
                    // GroupHelpers.endGroups and then composer.r(false) run after the label check,
                    // whether or not a label was drawn.
                    GroupHelpers.endGroups(composer, false, false, true, false)
                    composer.r(false)
                }
                return unitValue
            }
            1 -> {
                val composer = p1 as d_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.C()) {
                    composer.O()
                } else {
                    val modifier = EmptyModifier.instance
                    // The row is built from c_2.j(modifier, 12f) and b_2.g(14f). Its children are,
                    // in order, the logo, a weighted column and the action button.
                    val paddedModifier = c_2.j(modifier, 12f)
                    val alignment = Alignments.rowAlignment
                    val arrangement = b_2.g(14f)
                    composer.T(693286680)
                    val measurePolicy = RowColumnMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer)
                    composer.T(-1323940314)
                    val hash = composer.P_3
                    val localMap = composer.n()
                    val factory = androidx.compose.ui.node.d_2.b
                    val rowContent = androidx.compose.ui.layout.d_2.f(paddedModifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    ComposeHelpers.set(setMeasurePolicy, composer, measurePolicy)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    ComposeHelpers.set(setLocalMap, composer, localMap)
                    val setHash = androidx.compose.ui.node.d_2.i_2
                    if (composer.O_3 || composer.K() != hash) {
                        A_2.x(hash, composer, hash, setHash)
                    }
                    A_2.y(0, rowContent, ComposableContentSetter(composer), composer, 2058660585)
                    val rowScope = ButtonScope.instance
                    // data must be a non-null SavedCardItem here. The cast throws otherwise, after
                    // the outer row node has already been started.
                    val card = data as SavedCardItem
                    val model = card.model
                    // The logo gets CardSurfaceClick(content, card, 1), and the action button at
                    // the end gets CardSurfaceClick(extra, card, 2). The third argument is what
                    // tells the two wrappers apart.
                    UiUtils.cardLogo(model.logo, CardSurfaceClick(content as Callback?, card, 1), null, composer, 0, 4)
                    // The column gets weight 1.0f with true from rowScope and holds, in order, the
                    // title row, a 2f spacer and the description.
                    val columnModifier = rowScope.weight(modifier, 1.0f, true)
                    composer.T(-483455358)
                    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(b_2.c, Alignments.columnAlignment, composer)
                    composer.T(-1323940314)
                    val columnHash = composer.P_3
                    val columnLocalMap = composer.n()
                    val columnContent = androidx.compose.ui.layout.d_2.f(columnModifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy)
                    ComposeHelpers.set(setLocalMap, composer, columnLocalMap)
                    if (composer.O_3 || composer.K() != columnHash) {
                        A_2.x(columnHash, composer, columnHash, setHash)
                    }
                    A_2.y(0, columnContent, ComposableContentSetter(composer), composer, 2058660585)
                    // argument must be a non-null Modifier. It is prefixed to r_2.a for both the
                    // title row and the description, so one caller modifier shapes both.
                    val baseModifier = argument as Modifier
                    val fillWidth = r_2.a
                    val titleRowModifier = baseModifier.then(fillWidth)
                    val titleArrangement = b_2.e
                    composer.T(693286680)
                    val titleRowPolicy = RowColumnMeasurePolicies.rowMeasurePolicy(titleArrangement, Alignments.titleRowAlignment, composer)
                    composer.T(-1323940314)
                    val titleHash = composer.P_3
                    val titleLocalMap = composer.n()
                    val titleRowContent = androidx.compose.ui.layout.d_2.f(titleRowModifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    ComposeHelpers.set(setMeasurePolicy, composer, titleRowPolicy)
                    ComposeHelpers.set(setLocalMap, composer, titleLocalMap)
                    if (composer.O_3 || composer.K() != titleHash) {
                        A_2.x(titleHash, composer, titleHash, setHash)
                    }
                    A_2.y(0, titleRowContent, ComposableContentSetter(composer), composer, 2058660585)
                    // an icon replaces the title text when the card has one
                    if (card.iconRes() != 0) {
                        composer.T(-2144812986)
                        e_2.b(
                            ResourcePainters.load(card.iconRes(), composer), null,
                            r_2.k(r_2.d(modifier, 35f), 0.0f, 90f, 1), null, null, 0.0f, null, composer, 440, 120
                        )
                        composer.r(false)
                    } else {
                        composer.T(-2144429175)
                        val title = model.title
                        composer.k(ThemeLocals.typography) as AppTypography?
                        val titleStyle = AppTypography.titleStyle(composer)
                        // The title gets a weight 1.0f modifier from rowScope and titleStyle.
                        // model.title is passed without a null fallback, unlike the else branch,
                        // which substitutes an empty string.
                        D_2.b(
                            title, rowScope.weight(modifier, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2,
                            0, null, titleStyle, composer, 0, 3120, 55292
                        )
                        composer.r(false)
                    }
                    // The T(-346257009) call comes before the check, so it runs in both cases. The
                    // 30f badge is drawn only when badgeRes() is non-zero.
                    composer.T(-346257009)
                    if (card.badgeRes() != 0) {
                        e_2.b(
                            ResourcePainters.load(card.badgeRes(), composer), null, r_2.g(modifier, 30f), null, null,
                            0.0f, null, composer, 440, 120
                        )
                    }
                    // This endGroups and composer.r(false) follow the title row's content. After
                    // them, a 2f spacer sits between the title row and the description.
                    GroupHelpers.endGroups(composer, false, false, true, false)
                    composer.r(false)
                    Spacers.spacer(r_2.d(modifier, 2f), composer)
                    val description = model.description
                    val descriptionModifier = baseModifier.then(fillWidth)
                    composer.k(ThemeLocals.typography) as AppTypography?
                    val descriptionStyle = AppTypography.captionStyle(composer)
                    // The description uses captionStyle and TextAlignment(6), and takes the same
                    // argument-based modifier as the title row.
                    D_2.b(
                        description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(6), 0L, 2, false, 1, 0, null,
                        descriptionStyle, composer, 0, 3120, 54780
                    )
                    // This endGroups follows the column's content. The action button is then added
                    // to the outer row, and the final endGroups follows it.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    val actionModifier = r_2.g(modifier, 18f)
                    o_2.a(
                        CardSurfaceClick(extra as Callback?, card, 2), actionModifier, false, null, SavedCardLambdas.actionIcon,
                        composer, 24624, 12
                    )
                    GroupHelpers.endGroups(composer, false, true, false, false)
                }
                return KUnit.instance
            }
            2 -> {
                val composer = p1 as d_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.C()) {
                    // The skip test runs before the cast, so data is cast to
                    // MasterPassCardsViewState only when building. isLinkableMasterPass then picks
                    // between the card list and the link prompt.
                    composer.O()
                } else if ((data as MasterPassCardsViewState).isLinkableMasterPass) {
                    composer.T(-76893978)
                    // In the list branch, content and argument are passed as the nullable
                    // onCardClick and onRemoveCard, together with data and 64, to
                    // UiUtils.cardList.
                    val onCardClick = content as Callback?
                    val onRemoveCard = argument as Callback?
                    UiUtils.cardList(null, data, onCardClick, onRemoveCard, composer, 64)
                    composer.r(false)
                } else {
                    composer.T(-76653976)
                    // extra, cast to NoArgAction?, is the only handler given to
                    // UiUtils.linkPrompt. Each branch uses its own composer.T key and ends with
                    // composer.r(false).
                    UiUtils.linkPrompt(extra as NoArgAction?, composer, 0)
                    composer.r(false)
                }
                return KUnit.instance
            }
            else -> {
                val composer = p1 as d_2
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.C()) {
                    composer.O()
                } else {
                    val modifier = EmptyModifier.instance
                    // The single spacing value of 12f feeds both the row padding through c_2.j and
                    // the arrangement through b_2.g, so changing it alters both.
                    val spacing = 12f
                    val paddedModifier = c_2.j(modifier, spacing)
                    val alignment = Alignments.rowAlignment
                    val arrangement = b_2.g(spacing)
                    composer.T(693286680)
                    val measurePolicy = RowColumnMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer)
                    composer.T(-1323940314)
                    val hash = composer.P_3
                    val localMap = composer.n()
                    val factory = androidx.compose.ui.node.d_2.b
                    val rowContent = androidx.compose.ui.layout.d_2.f(paddedModifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    ComposeHelpers.set(setMeasurePolicy, composer, measurePolicy)
                    val setLocalMap = androidx.compose.ui.node.d_2.e
                    ComposeHelpers.set(setLocalMap, composer, localMap)
                    val setHash = androidx.compose.ui.node.d_2.i_2
                    if (composer.O_3 || composer.K() != hash) {
                        A_2.x(hash, composer, hash, setHash)
                    }
                    A_2.y(0, rowContent, ComposableContentSetter(composer), composer, 2058660585)
                    val rowScope = ButtonScope.instance
                    // data must be a non-null WalletCardItem. Logo clicks go through
                    // WalletCardClick(content, card, 1), and the action box later uses
                    // WalletCardClick(extra, card, 2).
                    val card = data as WalletCardItem
                    val model = card.model
                    UiUtils.cardLogo(model.logo, WalletCardClick(content as Callback?, card, 1), null, composer, 0, 4)
                    val columnModifier = rowScope.weight(modifier, 1.0f, true)
                    // Unlike kind 1, this column uses b_2.g(2f) as its arrangement and has no
                    // spacer between the title row and the description.
                    val columnArrangement = b_2.g(2f)
                    composer.T(-483455358)
                    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(columnArrangement, Alignments.columnAlignment, composer)
                    composer.T(-1323940314)
                    val columnHash = composer.P_3
                    val columnLocalMap = composer.n()
                    val columnContent = androidx.compose.ui.layout.d_2.f(columnModifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    ComposeHelpers.set(setMeasurePolicy, composer, columnPolicy)
                    ComposeHelpers.set(setLocalMap, composer, columnLocalMap)
                    if (composer.O_3 || composer.K() != columnHash) {
                        A_2.x(columnHash, composer, columnHash, setHash)
                    }
                    A_2.y(0, columnContent, ComposableContentSetter(composer), composer, 2058660585)
                    val titleArrangement = b_2.e
                    composer.T(693286680)
                    val titleRowPolicy = RowColumnMeasurePolicies.rowMeasurePolicy(titleArrangement, alignment, composer)
                    composer.T(-1323940314)
                    val titleHash = composer.P_3
                    val titleLocalMap = composer.n()
                    // The title row is built on the bare EmptyModifier with the outer row's
                    // alignment, not on argument as in kind 1.
                    val titleRowContent = androidx.compose.ui.layout.d_2.f(modifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    ComposeHelpers.set(setMeasurePolicy, composer, titleRowPolicy)
                    ComposeHelpers.set(setLocalMap, composer, titleLocalMap)
                    if (composer.O_3 || composer.K() != titleHash) {
                        A_2.x(titleHash, composer, titleHash, setHash)
                    }
                    A_2.y(0, titleRowContent, ComposableContentSetter(composer), composer, 2058660585)
                    val title = model.title
                    // A null title or description becomes this empty string before reaching D_2.b.
                    val emptyText = ""
                    val titleText = title ?: ""
                    val typographyLocal = ThemeLocals.typography
                    composer.k(typographyLocal) as AppTypography?
                    val titleStyle = AppTypography.titleStyle(composer)
                    D_2.b(
                        titleText, rowScope.weight(modifier, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                        null, titleStyle, composer, 0, 3120, 55292
                    )
                    // The T(587522000) call runs whether or not an icon follows. A zero iconRes()
                    // skips the 30f icon.
                    composer.T(587522000)
                    if (card.iconRes() != 0) {
                        e_2.b(
                            ResourcePainters.load(card.iconRes(), composer), null, r_2.g(modifier, 30f), null, null,
                            0.0f, null, composer, 440, 120
                        )
                    }
                    GroupHelpers.endGroups(composer, false, false, true, false)
                    composer.r(false)
                    val description = model.description
                    val descriptionText = description ?: emptyText
                    // argument must be a non-null Modifier here and is used only for the
                    // description, which gets subtitleStyle and TextAlignment(5).
                    val descriptionModifier = (argument as Modifier).then(r_2.a)
                    composer.k(typographyLocal) as AppTypography?
                    val descriptionStyle = AppTypography.subtitleStyle(composer)
                    D_2.b(
                        descriptionText, descriptionModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(5), 0L, 2, false, 1, 0, null,
                        descriptionStyle, composer, 0, 3120, 54780
                    )
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    // The 36f action box carries WalletCardClick(extra, card, 2) through e_2.g.
                    // Its measure policy comes from f_2.c with Alignments.boxAlignment and false.
                    val actionModifier = e_2.g(r_2.g(modifier, 36f), null, WalletCardClick(extra as Callback?, card, 2), 7)
                    composer.T(733328855)
                    val boxPolicy = f_2.c(Alignments.boxAlignment, false, composer)
                    composer.T(-1323940314)
                    val boxHash = composer.P_3
                    val boxLocalMap = composer.n()
                    val boxContent = androidx.compose.ui.layout.d_2.f(actionModifier)
                    composer.W()
                    if (composer.O_3) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    ComposeHelpers.set(setMeasurePolicy, composer, boxPolicy)
                    ComposeHelpers.set(setLocalMap, composer, boxLocalMap)
                    if (composer.O_3 || composer.K() != boxHash) {
                        A_2.x(boxHash, composer, boxHash, setHash)
                    }
                    A_2.y(0, boxContent, ComposableContentSetter(composer), composer, 2058660585)
                    // The icon inside the box is loaded from a fixed resource id, padded by 8f and
                    // tinted with AppColors.iconColor().
                    val icon = ResourcePainters.load(2131231212, composer)
                    val iconModifier = c_2.j(modifier, 8f)
                    val tint = (composer.k(ThemeLocals.colors) as AppColors).iconColor()
                    // blend-mode filters exist from API 29; older devices use a PorterDuff filter
                    val colorFilter = TintFilter(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) BlendFilterFactory.instance.create(tint, 5)
                        else PorterDuffColorFilter(ColorConversions.toArgb(tint), ColorConversions.toPorterDuffMode(5))
                    )
                    e_2.b(icon, null, iconModifier, Alignments.imageAlignment, null, 0.0f, colorFilter, composer, 3512, 48)
                    // These two endGroups calls follow the box content and then the outer row.
                    // With the calls after the title row and the column, they give one call for
                    // each of the four nodes opened in this branch.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    GroupHelpers.endGroups(composer, false, true, false, false)
                }
                // Every kind returns KUnit.instance, including after the composer.O() branch.
                return KUnit.instance
            }
        }
    }
}
