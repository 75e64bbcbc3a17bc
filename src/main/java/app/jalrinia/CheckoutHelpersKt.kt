/*
 * Groups top-level helpers: byte escaping, saving three settings to private SharedPreferences,
 * three composables (a loading box, a gradient payment button and an outlined card field), and
 * PaymentState extensions that read the card, price and installment sections. Each composable
 * folds parameters into three-bit slots of an int flag word. It then takes either a first branch
 * or a branch that resolves defaults and emits content, and finally stores a restart block built
 * from the resolved values. PaymentState.getPaymentState picks a saved card or falls back to
 * createCardInfo. The remaining functions wrap coroutine start-up from the standard library, strip
 * and scale subtitle text sizes, and read a file stream as UTF-8 text.
 */
package app.jalrinia

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.d_2
import app.collections.CollectionBuilderKt
import app.common.runnable.SdkUtil
import app.common.runnable.TextTransformation
import app.crypto.keymanager.KeyManagerBase
import app.theme.FontFamilies
import app.theme.ThemeColorsHolder
import app.util2.ComposableLambdaHelper
import brush.Gradients
import cardfield.CardTextFieldRestart
import checkout.payment2.CraftgateSavedCard
import checkout.payment2.MasterPassSavedCard
import checkout.payment2.NewCard
import checkout.payment2.SetReward
import click.DebouncedClick
import com.facebook.LoggingBehavior
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import com.velvevex.common.v2.composedesign.core.inputfield.impl.DesignTextFieldKt
import com.velvevex.common.v2.composedesign.core.inputfield.impl.OzdTextFieldType
import design.DesignColors
import design.DesignLocals
import design.DesignTheme
import graphics.ColorValue
import graphics.PaintBrush
import interaction.InteractionState
import layout.NoNetworkFailure
import loadingtext.LoadingTextContent
import loadingtext.LoadingTextRestart
import logging.SdkLogger
import modifiers.ModifierExtensions
import numbers.IntDefaults
import paymentbutton.PaymentButtonContent
import paymentbutton.PaymentButtonRestart
import paymentstate.PaymentState
import remember.RememberHelpers
import runtime.ComposeEmpty
import runtime.ComposeUtils
import runtime.Composers
import runtime.RestartScope
import runtime.ThemeKey
import semantics.RoleValue
import shapes.ShapeAllCorners
import shapes.ShapeDefaults
import subtitle.CueBuilder
import surface.BoxContainer
import text.TextAppearance
import textfield.FieldColors
import ui.ComposeModifier
import ui.ModifierCompanion
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@JvmField
var debugEnabled = false

/**
 * Builds a printable form of the bytes. Quote, apostrophe and backslash get a backslash, control
 * bytes 7 to 13 get their letter escapes, and printable ASCII 32 to 126 is copied as is. Every
 * other byte becomes a backslash and three octal digits. An empty ByteString yields an empty
 * string.
 */
fun escapeBytes(bytes: ByteString): String {
    // The capacity is only a starting size; escaped bytes take two or four characters, so the
    // builder may grow.
    val builder = StringBuilder(bytes.size())
    for (index in 0 until bytes.size()) {
        // Masking with 0xFF turns the signed byte into 0..255, so a byte of -56 is handled as 200.
        val byteValue = bytes.e(index).toInt() and 0xFF
        when (byteValue) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            12 -> builder.append("\\f")
            10 -> builder.append("\\n")
            13 -> builder.append("\\r")
            9 -> builder.append("\\t")
            11 -> builder.append("\\v")
            else -> {
                if (byteValue in 32..126) {
                    builder.append(byteValue.toChar())
                } else {
                    // Three-digit octal escape
                    builder.append('\\')
                    // Worked example: 200 gives (200 ushr 6) and 3 = 3, (200 ushr 3) and 7 = 1 and
                    // 200 and 7 = 0, producing \310. Two bits suffice for the top digit because
                    // the value is at most 255.
                    builder.append(('0'.code + (byteValue ushr 6 and 0x3)).toChar())
                    builder.append(('0'.code + (byteValue ushr 3 and 0x7)).toChar())
                    builder.append(('0'.code + (byteValue and 0x7)).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Stores dataset_id, endpoint and access_key from the map into a private preferences file,
 * converting each value with toString. If any of the three keys is absent or maps to null, nothing
 * is written and nothing is logged.
 */
fun saveJalriNiaCredentials(params: HashMap<String, Any>) {
    // SdkUtil supplies the application context, so no Activity is needed; the ?: return only
    // guards a null result from getSharedPreferences.
    val sharedPreferences = SdkUtil.getApplicationContext().getSharedPreferences(
        "com.facebook.sdk.JalriNiaSavedCredentials",
        Context.MODE_PRIVATE
    ) ?: return
    val datasetID = params["dataset_id"] ?: return
    val endpoint = params["endpoint"] ?: return
    val accessKey = params["access_key"] ?: return

    // apply() makes the values visible in memory at once but writes them to disk asynchronously.
    with(sharedPreferences.edit()) {
        putString("dataset_id", datasetID.toString())
        putString("endpoint", endpoint.toString())
        putString("access_key", accessKey.toString())
        apply()
    }

    // The access key is replaced by a fixed placeholder in the message, so only the dataset ID and
    // endpoint appear in the log output.
    SdkLogger.Companion.log(
        LoggingBehavior.APP_EVENTS,
        "E3.a",
        " \n\nSaving Jalrinia settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
        datasetID,
        endpoint,
        "<hidden>"
    )
}

/**
 * Shows text inside a BoxContainer filled with a colour, passing the modifier through
 * ModifierExtensions.withFraction with the fraction. On the defaults path, the passed color,
 * modifier and shimmerProgress are replaced by the theme's overlay colour,
 * ModifierCompanion.INSTANCE and 0.7.
 */
fun ShowLoadingText(
    text: String,
    modifier: ComposeModifier,
    color: Long,
    shimmerProgress: Float,
    composer: d_2,
    changed: Int,
) {
    composer.U(719319720)
    // Only text gets a computed slot: if the low slot of changed is empty, 4 or 2 is or-ed in
    // depending on the result of composer.f(text).
    val dirty = if ((changed and 0xe) == 0) (if (composer.f(text)) 4 else 2) or changed else changed
    var currentColor = color
    var currentFraction = shimmerProgress
    val currentModifier: ComposeModifier
    // Worked example: with changed = 0 and composer.f(text) false, dirty is 2, and 2 or 0xb0 or
    // 0xc00 masked by 0x16db gives 1170, so this branch is taken when composer.C() is true. With
    // composer.f(text) true the masked value is 1168 and the else branch runs.
    if ((((if ((changed and 0x380) == 0) dirty or 0xb0 else dirty or 0x30) or 0xc00) and 0x16db) == 1170 && composer.C()) {
        composer.O()
        currentModifier = modifier
    } else {
        composer.Q()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.O()
            currentModifier = modifier
        } else {
            // In this branch the caller's color, modifier and shimmerProgress are all set aside,
            // whatever was passed.
            currentColor = ThemeColorsHolder.instance.getColorScheme().getOverlayColor()
            currentModifier = ModifierCompanion.INSTANCE
            currentFraction = 0.7f
        }
        composer.s()
        BoxContainer.show(
            ModifierExtensions.withFraction(currentModifier, currentFraction),
            null,
            currentColor,
            null,
            0.0f,
            ComposableLambdaHelper.composableLambda(composer, 2079302155, LoadingTextContent(text, 2)),
            composer,
            1572864,
            58
        )
    }
    // Registers the block that re-runs this function on recomposition
    val scope: RestartScope? = composer.v()
    if (scope != null) {
        // The restart block captures the resolved modifier, colour and fraction but the caller's
        // original changed word rather than dirty.
        scope.block = LoadingTextRestart(text, currentModifier, currentColor, currentFraction, changed)
    }
}

/**
 * Returns the payment method to submit: a CraftgateSavedCard or MasterPassSavedCard wrapped with
 * the section's reward, or a NewCard from the form fields when neither option is selected. If one
 * is selected but holds no card, the result is null rather than a new card.
 */
fun PaymentState.getPaymentState(): KeyManagerBase? {
    return if (getPaymentSettings().cardSection.isCraftgateSelected()) {
        getPaymentSettings().cardSection.craftgate.savedCard?.let { savedCard ->
            CraftgateSavedCard(savedCard, SetReward(getPaymentSettings().cardSection.reward))
        }
    } else if (getPaymentSettings().cardSection.isMasterPassSelected()) {
        getPaymentSettings().cardSection.masterPass.selectedCard?.let { masterPassCard ->
            MasterPassSavedCard(masterPassCard, SetReward(getPaymentSettings().cardSection.reward))
        }
    } else {
        // 127 has bit 2 set, so createCardInfo discards the override and uses the card number
        // entered in the form.
        createCardInfo(null, 127)
    }
}

/**
 * Draws a surface filled with a two-colour gradient when enabled or a flat disabled colour
 * otherwise, and attaches a debounced click only when enabled. Text, style, interaction source and
 * content go to PaymentButtonContent. In defaults, 2 marks enabled, 4 text, 8 textStyle and 0x40
 * content as not supplied.
 */
fun PaymentButton(
    modifier: ComposeModifier,
    enabled: Boolean,
    text: String?,
    textStyle: TextAppearance?,
    interactionSource: InteractionState?,
    onClick: Function0<Unit>,
    content: Function2<d_2, Int, Unit>?,
    composer: d_2,
    changed: Int,
    defaults: Int,
) {
    composer.U(527124932)
    // Each parameter owns a three-bit slot in dirty. A slot left zero in changed is filled with
    // the higher or lower value according to composer.f, g or h, while a defaulted parameter gets
    // a fixed pattern instead.
    var dirty = if ((changed and 0xe) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    val enabledDefault = defaults and 2
    if (enabledDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 32 else 16)
    }
    val textDefault = defaults and 4
    var currentText = text
    if (textDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.f(text)) 256 else 128)
    }
    var currentStyle = textStyle
    if ((changed and 0x1c00) == 0) {
        // The textStyle slot is filled even when defaulted, always with 1024 if defaults has the 8
        // bit.
        dirty = dirty or (if ((defaults and 8) == 0 && composer.f(textStyle)) 2048 else 1024)
    }
    // The interaction source slot is or-ed with a fixed 0x6000 rather than computed from the
    // argument.
    dirty = dirty or 0x6000
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 131072 else 65536)
    }
    val contentDefault = defaults and 0x40
    var currentContent = content
    if (contentDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composer.h(content)) 1048576 else 524288)
    }
    var currentEnabled = enabled
    val currentInteraction: InteractionState?
    if ((dirty and 0x2db6db) == 599186 && composer.C()) {
        composer.O()
        currentInteraction = interactionSource
    } else {
        composer.Q()
        val empty: ComposeEmpty = Composers.EMPTY
        if ((changed and 1) != 0 && !composer.A()) {
            composer.O()
            currentInteraction = interactionSource
        } else {
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            if (textDefault != 0) {
                currentText = null
            }
            if ((defaults and 8) != 0) {
                // A defaulted style uses the theme text colour, 14 sp and the regular font from
                // DesignTheme.
                composer.k(DesignLocals.THEME) as DesignTheme
                currentStyle = TextAppearance(
                    DesignTheme.colors(composer).textColor(),
                    ModifierExtensions.sp(14),
                    DesignTheme.fonts(composer).regular,
                    FontFamilies.DEFAULT,
                    16252892
                )
            }
            composer.T(-761995532)
            val remembered = composer.K()
            // On this path the interaction source always comes from the remembered slot, created
            // by RememberHelpers when the slot is empty, so the interactionSource argument is
            // replaced.
            currentInteraction = (if (remembered === empty) RememberHelpers.rememberInteraction(composer) else remembered) as InteractionState
            composer.r(false)
            if (contentDefault != 0) {
                currentContent = null
            }
        }
        composer.s()
        val brush: PaintBrush
        // Enabled runs from gradientStart to gradientEnd, while disabled passes disabledColor
        // twice, so that gradient shows one flat colour.
        if (currentEnabled) {
            composer.T(-2146866290)
            val colors = arrayOfNulls<ColorValue>(2)
            val localColors: ThemeKey = DesignLocals.COLORS
            val start = ((composer.k(localColors) as DesignColors).gradientStart.value as ColorValue).value
            colors[0] = ColorValue(start)
            val end = ((composer.k(localColors) as DesignColors).gradientEnd.value as ColorValue).value
            colors[1] = ColorValue(end)
            brush = Gradients.linear(CollectionBuilderKt.listOf(*colors))
            composer.r(false)
        } else {
            composer.T(-2146663612)
            val colors = arrayOfNulls<ColorValue>(2)
            val localColors: ThemeKey = DesignLocals.COLORS
            val first = (composer.k(localColors) as DesignColors).disabledColor()
            colors[0] = ColorValue(first)
            val second = (composer.k(localColors) as DesignColors).disabledColor()
            colors[1] = ColorValue(second)
            brush = Gradients.linear(CollectionBuilderKt.listOf(*colors))
            composer.r(false)
        }
        val shape: ShapeAllCorners = ShapeDefaults.DEFAULT
        val surfaceColor = ColorValue.TRANSPARENT
        // The original modifier argument, combined with the shape and then the brush, is the base
        // that the click modifier is chained onto.
        val background = androidx.compose.foundation.e_2.c(
            kotlin.collections.e_2.b(modifier.then(androidx.compose.foundation.layout.r_2.a), shape),
            brush
        )
        composer.T(-761969197)
        var clickModifier: ComposeModifier = ModifierCompanion.INSTANCE
        if (currentEnabled) {
            // Remembers the last click time for the debounced click handler
            var remembered = RememberHelpers.startGroupAndRead(composer, -706892859, 1804451255)
            // When the read slot is empty, a long state starting at 0 is created and handed to
            // composer.f0; DebouncedClick receives that state with onClick.
            if (remembered === empty) {
                remembered = ComposeUtils.newLongState(0L)
                composer.f0(remembered)
            }
            val lastClickTime = remembered as ParcelableSnapshotMutableLongState
            composer.r(false)
            val click = DebouncedClick(onClick, lastClickTime, 0)
            composer.r(false)
            clickModifier = androidx.compose.foundation.e_2.f(clickModifier, currentInteraction, null, false, RoleValue(0), click, 12)
        }
        composer.r(false)
        androidx.compose.material.b_2.j(
            background.then(clickModifier),
            shape,
            surfaceColor,
            0L,
            null,
            0.0f,
            ComposableLambdaHelper.composableLambda(
                composer,
                -531904000,
                PaymentButtonContent(currentInteraction, currentContent, currentText, currentStyle, 0)
            ),
            composer,
            1573248,
            56
        )
    }
    val scope: RestartScope? = composer.v()
    if (scope != null) {
        // The restart block carries the resolved enabled, text, style, interaction and content
        // values with the original changed and defaults.
        scope.block = PaymentButtonRestart(
            modifier,
            currentEnabled,
            currentText,
            currentStyle,
            currentInteraction,
            onClick,
            currentContent,
            changed,
            defaults
        )
    }
}

val PaymentState.cardType: CheckoutPaymentCardType
    get() = getPaymentSettings().cardSection.cardType

/**
 * Reads the id of the card section's reward.
 */
val PaymentState.datasetId: String
    get() = getPaymentSettings().cardSection.reward.id

val PaymentState.hasPriceValue: Boolean
    get() = kotlin.jvm.internal.g_2.a(getPaymentSettings().priceSection.totalPrice?.value)

/**
 * Builds a NewCard from the card form fields and the section's reward. A defaults value with the 2
 * bit discards cardNumberOverride; otherwise a non-null override replaces the entered card number.
 * A null cardTypeCode becomes an empty string.
 */
fun PaymentState.createCardInfo(
    cardNumberOverride: String?,
    defaults: Int,
): NewCard {
    var override = cardNumberOverride
    if ((defaults and 2) != 0) {
        override = null
    }
    val reward = SetReward(getPaymentSettings().cardSection.reward)
    val cardInfo = getPaymentSettings().cardSection.newCard
    return NewCard(
        override ?: cardInfo.cardNumber,
        cardInfo.bankShortName,
        cardInfo.cardTypeCode ?: "",
        cardInfo.cardOwner,
        cardInfo.cardExpiryMonth,
        cardInfo.cardExpiryYear,
        cardInfo.cardCVV,
        false,
        cardInfo.cardName,
        reward
    )
}

/**
 * Forwards every argument to DesignTextField with the Outlined type, passing null for two of its
 * parameters, and repacks the flag words for that call.
 */
fun CardTextField(
    changed: Int,
    changed1: Int,
    interactionSource: InteractionState,
    color: FieldColors?,
    visualTransformation: TextTransformation,
    innerTextField: Function2<d_2, Int, Unit>,
    placeholder: Function2<d_2, Int, Unit>?,
    trailingIcon: Function2<d_2, Int, Unit>?,
    prefix: Function2<d_2, Int, Unit>?,
    suffix: Function2<d_2, Int, Unit>?,
    label: Function2<d_2, Int, Unit>?,
    contentPadding: NoNetworkFailure?,
    composer: d_2,
    value: String,
    enabled: Boolean,
    focused: Boolean,
    readOnly: Boolean,
) {
    composer.U(-2119344020)
    // dirty holds slots for value, innerTextField, enabled, focused, visualTransformation,
    // interactionSource, readOnly, placeholder, trailingIcon and prefix in that order. dirty1
    // continues with suffix, contentPadding, color and label.
    var dirty = if ((changed and 0xe) == 0) (if (composer.f(value)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.h(innerTextField)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.g(focused)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composer.f(visualTransformation)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composer.f(interactionSource)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composer.g(readOnly)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composer.h(placeholder)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composer.h(trailingIcon)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composer.h(prefix)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 0xe) == 0) (if (composer.h(suffix)) 4 else 2) or changed1 else changed1
    if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (composer.f(contentPadding)) 32 else 16)
    }
    if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (composer.f(color)) 256 else 128)
    }
    if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (composer.h(label)) 2048 else 1024)
    }
    // Both flag words must match their fixed patterns and composer.C() must return true for the
    // first branch; any other combination emits the field.
    if ((0x5b6db6db and dirty) == 306783378 && (dirty1 and 0x16db) == 1170 && composer.C()) {
        composer.O()
    } else {
        composer.Q()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.O()
        }
        composer.s()
        val type = OzdTextFieldType.Outlined
        // Worked example of the repacking below: (dirty shr 3) and 0x1c00 moves the
        // visualTransformation slot from 0xe000 down to 0x1c00. Likewise (dirty1 shl 21) and
        // 0x1c00000 moves the suffix slot from 0xe up to 0x1c00000.
        val shifted = dirty shl 3
        val high = dirty shr 9
        // Forwards the changed flags rearranged for the inner field's parameter order
        DesignTextFieldKt.DesignTextField(
            value,
            innerTextField,
            visualTransformation,
            placeholder,
            trailingIcon,
            prefix,
            suffix,
            focused,
            enabled,
            readOnly,
            interactionSource,
            color,
            contentPadding,
            null,
            null,
            label,
            composer,
            (shifted and 0x380) or ((shifted and 0x70) or 6) or ((dirty shr 3) and 0x1c00) or (high and 0xe000) or
                (high and 0x70000) or (high and 0x380000) or ((dirty1 shl 21) and 0x1c00000) or
                ((dirty shl 15) and 0xe000000) or ((dirty shl 21) and 0x70000000),
            ((dirty shr 12) and 0x70) or ((dirty shr 18) and 0xe) or (dirty1 and 0x380) or
                ((dirty1 shl 6) and 0x1c00) or ((dirty1 shl 9) and 0x380000)
        )
    }
    val scope: RestartScope? = composer.v()
    if (scope != null) {
        // The restart block keeps the caller's changed words, not the repacked ones.
        scope.block = CardTextFieldRestart(
            changed,
            changed1,
            interactionSource,
            color,
            visualTransformation,
            innerTextField,
            placeholder,
            trailingIcon,
            prefix,
            suffix,
            label,
            contentPadding,
            value,
            enabled,
            focused,
            readOnly
        )
    }
}

/**
 * Takes the count of the first checked installment option; when none is checked or its count is
 * null, IntDefaults.valueOrDefault receives null.
 */
val PaymentState.selectedInstallmentCount: Int
    get() = IntDefaults.valueOrDefault(
        getPaymentSettings().installmentSection.selection.options
            .firstOrNull { it.checked }
            ?.count
    )

/**
 * Creates a coroutine for block with the given receiver without starting it. It runs only when the
 * returned continuation is resumed, and its result or exception goes to completion.
 */
fun createUninterceptedCoroutine(
    block: suspend Continuation<Any?>.() -> Any?,
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>,
): Continuation<Unit> = block.createCoroutineUnintercepted(receiver, completion)

/**
 * Returns the continuation wrapped by the ContinuationInterceptor in its context, or the
 * continuation itself when the context has none.
 */
fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()

/**
 * cardOptionForced takes precedence: when it is true the result is true even if cardOptionEnabled
 * is false.
 */
fun PaymentState.isCardOptionEnabled(): Boolean {
    return if (getPaymentSettings().cardSection.cardOptionForced) true else getPaymentSettings().cardSection.cardOptionEnabled
}

// Drops the cue's own text size and any size spans embedded in its text
fun removeEmbeddedFontSizes(builder: CueBuilder) {
    // The negative of Float.MAX_VALUE and Int.MIN_VALUE serve as unset markers; resolveTextSize
    // returns the same float marker when it receives it.
    builder.textSize = -3.4028235E38f
    builder.textSizeType = Int.MIN_VALUE
    val text = builder.text
    if (text is Spanned) {
        // Spanned text that is not editable is copied into a SpannableString first, because
        // removeSpan needs a Spannable.
        if (text !is Spannable) {
            builder.text = SpannableString.valueOf(text)
        }
        val spannable = builder.text as Spannable
        val length = spannable.length
        // Querying with Any::class.java returns every span, but only the two size span types are
        // removed and other styling stays. Text that is not Spanned is left untouched.
        for (span in spannable.getSpans(0, length, Any::class.java)) {
            if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                spannable.removeSpan(span)
            }
        }
    }
}

/**
 * Converts a cue size to an absolute value: sizeType 0 scales by contentHeight, 1 by rawHeight, 2
 * returns the size unchanged, and any other type gives the unset marker. Example: size 0.05 with
 * sizeType 0 and contentHeight 1000 gives 50.
 */
fun resolveTextSize(size: Float, sizeType: Int, rawHeight: Int, contentHeight: Int): Float {
    // An unset size stays unset whatever sizeType is.
    if (size == -3.4028235E38f) {
        return -3.4028235E38f
    }
    val factor: Float
    if (sizeType != 0) {
        if (sizeType != 1) {
            if (sizeType != 2) {
                return -3.4028235E38f
            }
            return size
        }
        factor = rawHeight.toFloat()
    } else {
        factor = contentHeight.toFloat()
    }
    return size * factor
}

/**
 * Reads the whole stream as UTF-8 text in 4096-character chunks. use closes the writer and the
 * reader, and with it the stream, even when reading throws, and the IOException reaches the
 * caller.
 */
@Throws(IOException::class)
fun readFully(stream: FileInputStream): String {
    InputStreamReader(stream, "UTF-8").use { reader ->
        StringWriter().use { writer ->
            val buffer = CharArray(4096)
            while (true) {
                val read = reader.read(buffer)
                // read returns -1 only at end of stream; any other count is copied and the loop
                // continues.
                if (-1 == read) {
                    break
                }
                writer.write(buffer, 0, read)
            }
            return writer.toString()
        }
    }
}

// Runs the block without interception, returning its result or the suspension marker
fun startUninterceptedOrReturn(
    block: suspend Any?.() -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>,
): Any? = block.startCoroutineUninterceptedOrReturn(receiver, completion)
