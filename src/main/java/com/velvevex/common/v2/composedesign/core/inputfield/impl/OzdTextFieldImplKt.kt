/*
 * Lays out the inside of a text field as one row: an optional border behind it, a leading icon, a
 * column with the label above the placeholder and input, and a trailing icon. OzdTextField derives
 * an InputPhase from focus and from the transformed text. It passes that phase to
 * TextFieldTransitionScope.Transition, which supplies the label progress, label colors and
 * placeholder alpha. The label style is interpolated from labelTextStyle to floatingLabelTextStyle
 * by that progress. Decoration gives each slot its content color, its alpha and, optionally, a
 * text style.
 */
package com.velvevex.common.v2.composedesign.core.inputfield.impl

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import typography.LocalOzdTypography

/**
 * Used only as the minimum width and height of the icon boxes.
 */
val FieldPadding: Dp = 12.dp
val FieldModifier: Modifier = Modifier.defaultMinSize(FieldPadding, FieldPadding)

/**
 * When contentAlpha is null, the color's own alpha becomes LocalContentAlpha; for example, a color
 * with alpha 0.5 gives 0.5. A null textStyle leaves the surrounding text style unchanged.
 */
@Composable
fun Decoration(
    color: Color,
    textStyle: TextStyle? = null,
    contentAlpha: Float? = null,
    content: @Composable () -> Unit
) {
    val colorAndAlpha: @Composable () -> Unit = @Composable {
        CompositionLocalProvider(
            LocalContentColor provides color,
            LocalContentAlpha provides (contentAlpha ?: color.alpha),
            content = content
        )
    }
    if (textStyle != null) {
        ProvideTextStyle(textStyle, colorAndAlpha)
    } else {
        colorAndAlpha()
    }
}

@Composable
fun OzdTextField(
    value: String,
    innerTextField: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    contentPadding: PaddingValues,
    colors: TextFieldColors,
    labelTextStyle: TextStyle = LocalOzdTypography.current.body,
    floatingLabelTextStyle: TextStyle = LocalOzdTypography.current.caption,
    border: @Composable (() -> Unit)?
) {
    // Emptiness is judged on the transformed text, not on the raw value. Filtering is remembered
    // per value and transformation, so it does not rerun on every recomposition.
    val transformedText = remember(value, visualTransformation) {
        visualTransformation.filter(AnnotatedString(value))
    }.text.text

    val isFocused = interactionSource.collectIsFocusedAsState().value
    // Focus takes priority over content: an empty focused field is Focused, not UnfocusedEmpty.
    val inputState = when {
        isFocused -> InputPhase.Focused
        transformedText.isEmpty() -> InputPhase.UnfocusedEmpty
        else -> InputPhase.UnfocusedNotEmpty
    }

    // An empty unfocused field never shows the label in the error color.
    val labelColor: @Composable (InputPhase) -> Color = { phase ->
        colors.labelColor(
            enabled,
            if (phase == InputPhase.UnfocusedEmpty) false else isError,
            interactionSource
        ).value
    }

    // When only one of the two label styles carries a color, the label color is used for the other one.
    val typography = LocalOzdTypography.current
    // The override applies only when exactly one of the two styles has a color. Body Unspecified
    // with a red caption gives true; both Unspecified, or both set, gives false.
    val bodyStyle = typography.body
    val captionStyle = typography.caption
    val shouldOverrideTextStyleColor =
        (bodyStyle.color == Color.Unspecified && captionStyle.color != Color.Unspecified) ||
            (bodyStyle.color != Color.Unspecified && captionStyle.color == Color.Unspecified)

    // These colors come from MaterialTheme typography, not the Ozd typography. When the override
    // applies and a color is Unspecified, the label color for the current phase replaces it.
    val captionColor = MaterialTheme.typography.caption.color
    val focusedTextStyleColor =
        if (shouldOverrideTextStyleColor && captionColor == Color.Unspecified) labelColor(inputState) else captionColor
    val subtitleColor = MaterialTheme.typography.subtitle1.color
    val unfocusedTextStyleColor =
        if (shouldOverrideTextStyleColor && subtitleColor == Color.Unspecified) labelColor(inputState) else subtitleColor

    // The final argument tells the transition whether a label exists. The block receives the
    // animated label progress, the text-style color, the content color and the placeholder alpha.
    TextFieldTransitionScope.Transition(
        inputState,
        focusedTextStyleColor,
        unfocusedTextStyleColor,
        labelColor,
        label != null
    ) { labelProgress, labelTextStyleColor, labelContentColor, placeholderAlphaProgress ->
        val currentLabelStyle = lerp(labelTextStyle, floatingLabelTextStyle, labelProgress).let { style ->
            if (shouldOverrideTextStyleColor) style.copy(color = labelTextStyleColor) else style
        }
        // The border is drawn first, so it sits behind the padded row.
        Box {
            border?.invoke()
            Row(
                modifier = Modifier.padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIcon != null) {
                    Box(FieldModifier, contentAlignment = Alignment.Center) {
                        Decoration(colors.leadingIconColor(enabled, isError).value, content = leadingIcon)
                    }
                }
                // The weight gives the text column all the width left after the icon boxes.
                Column(Modifier.weight(1f)) {
                    if (label != null) {
                        // The label receives the animated content color and the interpolated
                        // style, whose color is replaced only when the override applies.
                        Decoration(labelContentColor, currentLabelStyle, content = label)
                    }
                    Box {
                        // The placeholder shows only while the transformed text is empty. It is
                        // faded by the transition and drawn beneath innerTextField in the same
                        // Box.
                        if (placeholder != null && transformedText.isEmpty()) {
                            Box(Modifier.alpha(placeholderAlphaProgress)) {
                                Decoration(colors.placeholderColor(enabled).value, labelTextStyle, content = placeholder)
                            }
                        }
                        innerTextField()
                    }
                }
                if (trailingIcon != null) {
                    Box(FieldModifier, contentAlignment = Alignment.Center) {
                        Decoration(colors.trailingIconColor(enabled, isError).value, content = trailingIcon)
                    }
                }
            }
        }
    }
}

/**
 * Returns the placeable's height, or 0 when there is no placeable.
 */
fun topOf(placeable: Placeable?): Int {
    return placeable?.height ?: 0
}

/**
 * Returns the placeable's width, or 0 when there is no placeable.
 */
fun bottomOf(placeable: Placeable?): Int {
    return placeable?.width ?: 0
}

/**
 * Constraints with zero minimum and maximum width and height.
 */
private val initializedFlags = Constraints(0, 0, 0, 0)
