/*
 * Draws a dropdown as a read-only base text field with a drop-down arrow, and adds an error
 * message below it when the field is in error. The field never edits its value: onValueChange is
 * empty. Clicks arrive only through the interaction source. onClick is read only by the default
 * interactionSource argument, so a caller that passes its own source must turn presses into clicks
 * itself. Shape comes from style.cornerRadius and colors default to OzdDropdownDefaults.
 */
package com.velvevex.common.v2.composedesign.core.inputfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dropdown.DefaultOzdDropdownStyle
import dropdown.OzdDropdownStyle
import dropdown.OzdInputField
import text.OzdText
import textfield.OzdBaseTextField
import typography.LocalOzdTypography

/**
 * A null or blank label or placeholder is treated as absent, so no slot is passed for it; for
 * example, label = "  " draws no label.
 */
@Composable
fun OzdInputField.DropdownField(
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    colors: TextFieldColors = OzdDropdownDefaults.colors(),
    style: OzdDropdownStyle = DefaultOzdDropdownStyle,
    interactionSource: MutableInteractionSource = OzdDropdownDefaults.interactionSource(onClick)
) {
    // The caller's modifier sizes the column, and the field fills the column's width. The arrow
    // icon drops to alpha 0.5 when the field is disabled.
    Column(modifier = modifier) {
        // Read-only field; clicks arrive through the interaction source.
        OzdBaseTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = true,
            label = if (label != null && label.isNotBlank()) {
                { OzdText(text = label) }
            } else null,
            placeholder = if (placeholder != null && placeholder.isNotBlank()) {
                { OzdText(text = placeholder) }
            } else null,
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.alpha(if (enabled) 1f else 0.5f)
                )
            },
            isDropdown = true,
            isError = isError,
            singleLine = true,
            interactionSource = interactionSource,
            shape = RoundedCornerShape(style.cornerRadius),
            colors = colors
        )

        // All four conditions must hold. A disabled field in error, or an enabled field in error
        // with a blank message, shows nothing below the field.
        if (enabled && isError && supportingText != null && supportingText.isNotBlank()) {
            // Long messages are cut to two lines with an ellipsis, inset 12dp on each side.
            OzdText(
                text = supportingText,
                modifier = Modifier
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalOzdTypography.current.footnote
            )
        }
    }
}
