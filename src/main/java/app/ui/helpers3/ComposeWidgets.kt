/*
 * Builds Compose widgets for a labelled text input with an optional error line, an auto-scrolling
 * brand carousel and a single brand tile, together with helpers for packing ints, checking index
 * ranges, reading a context-fix flag, wrapping entities in view data and looking up cached type
 * descriptors. Each widget builds its layout node through the same steps: pick a measure policy,
 * read the composite key hash and composition locals, create or reuse the node, set policy and
 * locals, write the key hash when it differs, then emit children. After that, when composer.v()
 * returns a scope, a restart object holding the call's values is stored in its block.
 */
package app.ui.helpers3

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material.D_2
import androidx.compose.material.x_2
import androidx.compose.runtime.d_2
import arrange.ColumnPolicies
import banners.BannerItem
import brandlist.BrandCarouselRestart
import brandlist.BrandClick
import brandlist.BrandItemRestart
import brandlist.BrandPage
import com.velvevex.repository.model.entities.search2.suggestion.Brand
import checks.Checks
import colors.ColorMath
import com.google.common.collect.ImmutableSet
import com.huawei.hms.locationSdk.A_2
import com.velvevex.common.v2.composecarouselslider.CarouselSlider
import com.velvevex.repository.model.entities.home.ProductItemEntity
import components.ComponentHolders
import composition.ComposerValues
import composition.NodeUpdater
import composition.UpdaterScope
import promotions.AppComponentImpl
import entry.EntryPointLookup
import entrypoints.ContextFixEntryPoint
import fieldcolors.FieldColors
import androidx.core.provider.FontProvider
import fonts.FontStyling
import functions.ContentCallback
import android.webkit.ValueCallback
import images.RemoteImage
import interaction.InteractionTracker
import keyboard.KeyboardSettings
import keyboardactions.KeyboardHandlers
import labels.TextContent
import lambdas.ComposableLambdas
import measure.ScaleModes
import modifiers.ClickModifiers
import outlines.ComposeOutlines
import products.CardItem
import products.ViewType
import reflection.TypeInfo
import reflection.TypeInfos
import reflection.TypeKey
import registry.TypeRegistry
import shapes.RoundedShapes
import sources.InteractionSources
import textalign.AlignValue
import textfield.DefaultFieldStyle
import textfield.FieldDefaults
import textfield.FieldStyle
import textfield.TextInputFieldRestart
import textfield.TrailingContent
import textinput.DefaultKeyboardSettings
import com.google.android.material.resources.TextAppearance
import textviews.AppText
import theme.ThemeAccess
import typography.AppTypography
import typography.TypographyLocals
import ui.Alignments
import ui.EmptyModifier
import ui.ViewModifier
import viewdata.BannerViewData
import viewdata.CardViewData
import viewdata.ProductViewData

object ComposeWidgets {

    /** Packs two ints into one long: the first in the high 32 bits, the second in the low 32 bits. */
    @JvmStatic
    fun packInts(val1: Int, val2: Int): Long =
        (val1.toLong() shl 32) or (val2.toLong() and 0xFFFFFFFFL)

    /** Full-width text field with optional label, placeholder, trailing content and an error text below it. */
    @JvmStatic
    fun TextInputField(
        value: String,
        modifier: ViewModifier?,
        label: String?,
        placeholder: String?,
        supportingText: String?,
        isError: Boolean,
        enabled: Boolean,
        colors: FieldColors?,
        fieldStyle: FieldStyle?,
        keyboardOptions: KeyboardSettings?,
        keyboardActions: KeyboardHandlers?,
        interactionSource: InteractionTracker?,
        onValueChange: ValueCallback,
        trailingAction: ContentCallback?,
        composer: d_2,
        changed: Int,
        changed1: Int
    ) {
        // These defaults take part in the change mask like a parameter, filling its lowest slot
        // (mask 0xe) with 4 or 2 when the caller left that slot at zero.
        val defaults = FieldDefaults.instance
        composer.U(1959563429)
        // Compose change-tracking bit masks for the parameters
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.f(defaults)) 4 else 2) or changed
        } else {
            changed
        }
        // Each parameter owns a slot of bits in changed or changed1. A slot the caller left at
        // zero is filled with one of two values from a composer check, e.g. the value slot (0x70)
        // becomes 32 or 16.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.f(value)) 32 else 16)
        }
        // The or with 0x6c00 fills two slots outright, with no composer check, after the modifier
        // slot (0x380) has been resolved.
        var dirty2 = (if ((changed and 0x380) == 0) dirty or (if (composer.f(modifier)) 256 else 128) else dirty) or 0x6c00
        if ((0x70000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.f(supportingText)) 131072 else 65536)
        }
        if ((0x380000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.g(isError)) 1048576 else 524288)
        }
        // dirty3 always gains 0x30000000, and then 0x2c00000 or 0xc00000, depending on whether the
        // caller already set the 0xe000000 slot.
        val dirty3 = 0x30000000 or (if ((changed and 0xe000000) == 0) 0x2c00000 or dirty2 else 0xc00000 or dirty2)
        // In the second mask the first slots are forced with 0x1b6; only onValueChange (0x1c00)
        // and trailingAction (0xe000) are filled from composer checks.
        var dirty4 = changed1 or 0x1b6
        if ((changed1 and 0x1c00) == 0) {
            dirty4 = dirty4 or (if (composer.h(onValueChange)) 2048 else 1024)
        }
        if ((changed1 and 0xe000) == 0) {
            dirty4 = dirty4 or (if (composer.h(trailingAction)) 16384 else 8192)
        }
        val labelText: String?
        val placeholderText: String?
        val colorsValue: FieldColors?
        val styleValue: FieldStyle?
        val keyboardOptionsValue: KeyboardSettings?
        val keyboardActionsValue: KeyboardHandlers?
        val interactionValue: InteractionTracker?
        var enabledValue = enabled
        // Skipping needs every checked slot in both masks to match the fixed patterns and
        // composer.C() to return true. The previous arguments are then kept and nothing in the
        // else branch is emitted.
        if ((0x5b6db6db and dirty3) == 306783378 && (0xb6db and dirty4) == 9362 && composer.C()) {
            composer.O()
            labelText = label
            placeholderText = placeholder
            colorsValue = colors
            styleValue = fieldStyle
            keyboardOptionsValue = keyboardOptions
            keyboardActionsValue = keyboardActions
            interactionValue = interactionSource
        } else {
            composer.Q()
            val noContent: androidx.compose.runtime.internal.a_2? = null
            val dirty5: Int
            // With bit 1 of changed set and composer.A() false, the caller's styling values are
            // kept; otherwise the theme-based defaults below replace them.
            if ((changed and 1) != 0 && !composer.A()) {
                composer.O()
                // The and with 0xf1ffffff clears the 0x0e000000 slot, because dirty5 is later
                // shifted into the masks passed to the renderer.
                dirty5 = dirty3 and 0xf1ffffff.toInt()
                labelText = label
                placeholderText = placeholder
                colorsValue = colors
                styleValue = fieldStyle
                keyboardOptionsValue = keyboardOptions
                keyboardActionsValue = keyboardActions
                interactionValue = interactionSource
            } else {
                composer.T(1112861224)
                // Every color is read from the theme palette. The second argument and both border
                // variants use 0.5 alpha, and errorColor fills three positions.
                val textColor = ThemeAccess.palette(composer).textColor()
                val backgroundColor = ThemeAccess.palette(composer).backgroundColor()
                val hintColor = ThemeAccess.palette(composer).hintColor()
                val labelHintColor = ThemeAccess.palette(composer).hintColor()
                val borderColor = ThemeAccess.palette(composer).borderColor()
                val focusColor = ThemeAccess.palette(composer).focusColor()
                val cursorBorderColor = ThemeAccess.palette(composer).borderColor()
                val cursorFocusColor = ThemeAccess.palette(composer).focusColor()
                val fadedBorderColor = ColorMath.withAlpha(ThemeAccess.palette(composer).borderColor(), 0.5f)
                val disabledBorderColor = ColorMath.withAlpha(ThemeAccess.palette(composer).borderColor(), 0.5f)
                colorsValue = x_2.c(
                    textColor,
                    ColorMath.withAlpha(ThemeAccess.palette(composer).hintColor(), 0.5f),
                    backgroundColor,
                    cursorFocusColor,
                    ThemeAccess.palette(composer).errorColor(),
                    cursorBorderColor,
                    borderColor,
                    disabledBorderColor,
                    ThemeAccess.palette(composer).errorColor(),
                    focusColor,
                    labelHintColor,
                    fadedBorderColor,
                    ThemeAccess.palette(composer).errorColor(),
                    hintColor,
                    composer,
                    1080832
                )
                composer.r(false)
                dirty5 = dirty3 and 0xf1ffffff.toInt()
                val defaultStyle = DefaultFieldStyle.instance
                keyboardOptionsValue = DefaultKeyboardSettings.instance
                keyboardActionsValue = KeyboardHandlers.defaults
                composer.T(1052732210)
                val remembered = composer.K()
                // The interaction source is remembered: a stored value is reused, and a new one is
                // created only when the slot holds ComposerValues.empty.
                interactionValue = (if (remembered === ComposerValues.empty) InteractionSources.remember(composer) else remembered) as InteractionTracker
                composer.r(false)
                styleValue = defaultStyle
                // The enabled flag is reset together with the other defaults in this branch; the
                // label and placeholder keep the caller's values.
                placeholderText = placeholder
                labelText = label
                enabledValue = true
            }
            composer.s()
            composer.T(-483455358)
            // The children are laid out in a column with start alignment, using the b_2.c
            // arrangement.
            val measurePolicy = ColumnPolicies.column(androidx.compose.foundation.layout.b_2.c, Alignments.columnStart, composer)
            composer.T(-1323940314)
            val compositeKeyHash = composer.P_3
            val locals = composer.n()
            val nodeFactory = androidx.compose.ui.node.d_2.b
            val skippableContent = androidx.compose.ui.layout.d_2.f(modifier)
            composer.W()
            if (composer.O_3) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            NodeUpdater.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
            NodeUpdater.set(androidx.compose.ui.node.d_2.e, composer, locals)
            val setKeyHash = androidx.compose.ui.node.d_2.i_2
            // The key hash is written on first insertion or when the stored value differs from the
            // current hash, so an unchanged hash causes no write.
            if (composer.O_3 || composer.K() != compositeKeyHash) {
                A_2.x(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            A_2.y(0, skippableContent, UpdaterScope(composer), composer, 2058660585)
            val emptyModifier = EmptyModifier.instance
            val fillWidth: FillElement = androidx.compose.foundation.layout.r_2.a
            // Blank counts as absent: a label or placeholder that is null, empty or only
            // whitespace gets no content lambda.
            val labelContent = if (labelText != null && !labelText.isBlank()) {
                ComposableLambdas.create(composer, -343786969, TextContent(labelText, 5))
            } else {
                null
            }
            val placeholderContent = if (placeholderText != null && !placeholderText.isBlank()) {
                ComposableLambdas.create(composer, -2071827609, TextContent(placeholderText, 6))
            } else {
                null
            }
            val shape = RoundedShapes.of(DefaultFieldStyle.cornerSize)
            // Without a trailing action, the typed null noContent is passed, so the field gets no
            // trailing content.
            val trailingContent = if (trailingAction != null) {
                ComposableLambdas.create(composer, 4325040, TrailingContent(trailingAction, 1))
            } else {
                noContent
            }
            // Shifting right by 15 moves the supportingText slot (0x70000) to 0xe, used as
            // AppText's first-argument mask, and the isError slot (0x380000) to 0x70 for the
            // renderer's second mask.
            val shifted = dirty5 shr 15
            AppTextField.render(
                value, onValueChange, fillWidth, enabledValue, false, null, labelContent, placeholderContent, null,
                trailingContent, true, isError, keyboardOptionsValue, null, keyboardActionsValue, true, 0, 0,
                interactionValue, shape, colorsValue, null, 0.0f, 0.0f, composer,
                ((dirty5 shr 3) and 0xe) or 0x180 or ((dirty4 shr 6) and 0x70) or ((dirty5 shr 12) and 0x1c00),
                (shifted and 0x70) or 0x30000 or ((dirty4 shl 6) and 0x380) or ((dirty4 shl 9) and 0xe000) or ((dirty4 shl 18) and 0xe000000),
                0,
                14885168
            )
            composer.T(-808131733)
            // The error line appears only when all four hold: the field is enabled, isError is
            // true, and supportingText is non-null and non-blank. It uses 12f horizontal padding
            // and the error style.
            if (enabledValue && isError && supportingText != null && !supportingText.isBlank()) {
                val horizontalPadding = 12f
                val errorModifier = androidx.compose.foundation.layout.c_2.n(emptyModifier, horizontalPadding, 8f, horizontalPadding, 0.0f, 8).then(fillWidth)
                composer.k(TypographyLocals.current) as AppTypography
                AppText.show(
                    supportingText, errorModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    AppTypography.errorStyle(composer), composer, shifted and 0xe, 3120, 55292
                )
            }
            ComposeOutlines.endGroups(composer, false, false, true, false)
            composer.r(false)
        }
        val scope = composer.v()
        if (scope != null) {
            // The restart object gets the resolved values, so in the defaults branch it holds the
            // theme colors, default keyboard settings, remembered interaction source and enabled =
            // true rather than the caller's originals.
            scope.block = TextInputFieldRestart(
                value, modifier, labelText, placeholderText, supportingText, isError, enabledValue, colorsValue,
                styleValue, keyboardOptionsValue, keyboardActionsValue, interactionValue, onValueChange,
                trailingAction, changed, changed1
            )
        }
    }

    /** Auto-scrolling brand slider; extra bottom space is used when any brand has a name. */
    @JvmStatic
    fun BrandCarousel(
        changed: Int,
        onBrandClick: ValueCallback?,
        modifier: ViewModifier?,
        composer: d_2,
        brands: List<Brand>
    ) {
        composer.U(-380071505)
        val emptyModifier = EmptyModifier.instance
        // Any single named brand is enough: names [null, "A"] give hasNames true and 24f padding.
        // All-null or all-empty names, or an empty list, give 4f.
        val hasNames = brands.any { !it.name.isNullOrEmpty() }
        val indicatorPadding = if (hasNames) 24f else 4f
        val sliderModifier = androidx.compose.foundation.layout.c_2.l(
            androidx.compose.foundation.layout.r_2.l(androidx.compose.foundation.layout.r_2.a),
            0.0f, 8f, 1
        )
        composer.T(733328855)
        val measurePolicy = androidx.compose.foundation.layout.f_2.c(Alignments.topStart, false, composer)
        composer.T(-1323940314)
        val compositeKeyHash = composer.P_3
        val locals = composer.n()
        val nodeFactory = androidx.compose.ui.node.d_2.b
        val skippableContent = androidx.compose.ui.layout.d_2.f(sliderModifier)
        composer.W()
        if (composer.O_3) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        NodeUpdater.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
        NodeUpdater.set(androidx.compose.ui.node.d_2.e, composer, locals)
        val setKeyHash = androidx.compose.ui.node.d_2.i_2
        if (composer.O_3 || composer.K() != compositeKeyHash) {
            A_2.x(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        A_2.y(0, skippableContent, UpdaterScope(composer), composer, 2058660585)
        val size = brands.size
        // The page count is brands.size, and each page is drawn by BrandPage with the same list,
        // hasNames flag and click callback.
        CarouselSlider.show(
            null, 3000L,
            ComposableLambdas.create(composer, -1372352509, BrandPage(brands, hasNames, onBrandClick, 0)),
            null, size, 6, indicatorPadding, true, composer, 12779952
        )
        composer.r(false)
        composer.r(true)
        composer.r(false)
        composer.r(false)
        val scope = composer.v()
        if (scope != null) {
            // The restart object captures the brands, the click callback, the empty modifier and
            // the changed mask, with 0 as its last argument.
            scope.block = BrandCarouselRestart(brands, onBrandClick, emptyModifier, changed, 0)
        }
    }

    @JvmStatic
    fun BrandItem(
        brand: Brand,
        isSelected: Boolean,
        onBrandClick: BrandClick?,
        modifier: ViewModifier?,
        composer: d_2,
        changed: Int
    ) {
        composer.U(-2075709568)
        val emptyModifier = EmptyModifier.instance
        val fillWidth: FillElement = androidx.compose.foundation.layout.r_2.a
        // The whole fill-width column is made clickable with onBrandClick, which may be null.
        val columnModifier = ClickModifiers.clickable(androidx.compose.foundation.layout.r_2.l(fillWidth), onBrandClick)
        val horizontalAlignment = Alignments.columnCenter
        val verticalArrangement = androidx.compose.foundation.layout.b_2.d
        composer.T(-483455358)
        val measurePolicy = ColumnPolicies.column(verticalArrangement, horizontalAlignment, composer)
        composer.T(-1323940314)
        val compositeKeyHash = composer.P_3
        val locals = composer.n()
        val nodeFactory = androidx.compose.ui.node.d_2.b
        val skippableContent = androidx.compose.ui.layout.d_2.f(columnModifier)
        composer.W()
        if (composer.O_3) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        NodeUpdater.set(androidx.compose.ui.node.d_2.f, composer, measurePolicy)
        NodeUpdater.set(androidx.compose.ui.node.d_2.e, composer, locals)
        val setKeyHash = androidx.compose.ui.node.d_2.i_2
        if (composer.O_3 || composer.K() != compositeKeyHash) {
            A_2.x(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        A_2.y(0, skippableContent, UpdaterScope(composer), composer, 2058660585)
        // A missing image URL becomes an empty string, and a missing name becomes an empty content
        // description, so RemoteImage gets non-null text in both places.
        val imageUrl = brand.imageUrl ?: ""
        val brandName = brand.name
        val description = brandName ?: ""
        RemoteImage.show(
            kotlin.collections.e_2.b(androidx.compose.foundation.layout.c_2.c(fillWidth, 3.0f), RoundedShapes.of(8f)),
            imageUrl, null, description, ScaleModes.imageScale, 0, 0.0f, null, null, null, null, false, null,
            composer, 24576, 0, 8164
        )
        composer.T(21699580)
        // The name label is drawn only for the selected brand; a tile that is not selected shows
        // only the image.
        if (isSelected) {
            val text = brandName ?: ""
            val padding = 4f
            val textModifier = androidx.compose.foundation.layout.c_2.l(
                androidx.compose.foundation.layout.c_2.n(fillWidth, 0.0f, padding, 0.0f, 0.0f, 13),
                padding, 0.0f, 2
            )
            FontProvider.instance.current()
            // The label style is copied from AppTypography.labelStyle through
            // TextAppearance.copyOf with zero and null arguments, then passed through
            // FontStyling.apply.
            val style = FontStyling.apply(
                TextAppearance.copyOf(AppTypography.labelStyle(composer), 0L, 0L, null, null, 0L, 0L, null, null, 16777215)
            )
            D_2.b(
                text, textModifier, 0L, 0L, null, null, null, 0L, null, AlignValue(3), 0L, 2, false, 1, 0, null,
                style, composer, 48, 3120, 54780
            )
        }
        ComposeOutlines.endGroups(composer, false, false, true, false)
        composer.r(false)
        val scope = composer.v()
        if (scope != null) {
            // The restart object keeps the brand, the selection flag, the click callback and the
            // changed mask, so they come back unchanged with it.
            scope.block = BrandItemRestart(brand, isSelected, onBrandClick, emptyModifier, changed, 0)
        }
    }

    /**
     * Bounds are checked before order. For example, (-1, 0, 5) and (0, 6, 5) throw
     * IndexOutOfBoundsException, (3, 1, 5) throws IllegalArgumentException, and (2, 2, 5) passes
     * as an empty range.
     */
    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    @JvmStatic
    fun isContextFixEnabled(context: Context): Boolean {
        // The component is found from the application context, not the given one, and the two
        // casts throw ClassCastException if it is of another type.
        EntryPointLookup.get(ContextFixEntryPoint::class.java, ComponentHolders.of(context.applicationContext)) as ContextFixEntryPoint as AppComponentImpl
        val flags: Set<Boolean> = ImmutableSet.of<Boolean>()
        // At most one flag may be bound, and more makes Checks.state fail with this message. An
        // empty set gives true, and a single flag gives its own value.
        Checks.state(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
        if (flags.isEmpty()) {
            return true
        }
        return flags.iterator().next()
    }

    /**
     * Each view-data helper passes the entity and the optional view type straight to the
     * constructor; a null viewType is accepted.
     */
    @JvmStatic
    fun toProductViewData(entity: ProductItemEntity, viewType: ViewType?): ProductViewData =
        ProductViewData(entity, viewType)

    @JvmStatic
    fun toCardViewData(item: CardItem, viewType: ViewType?): CardViewData =
        CardViewData(item, viewType)

    @JvmStatic
    fun toBannerViewData(item: BannerItem, viewType: ViewType?): BannerViewData =
        BannerViewData(item, viewType)

    /** Returns the cached entry for [kClass], or creates one when none is cached. */
    @JvmStatic
    fun findOrCreateDescriptor(kClass: TypeKey): TypeInfo {
        // On a miss, TypeInfos.create is called and its result is returned; this method writes
        // nothing into TypeRegistry.cache itself.
        val cached = TypeRegistry.cache.get(kClass) as TypeInfo?
        return cached ?: TypeInfos.create(kClass)
    }
}
