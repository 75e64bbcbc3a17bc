/*
 * Supplies a label composable for a row: one small regular text, read from a string resource given
 * by its numeric id and styled from the current theme settings.
 */
package app.payment4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.font.LocalThemeSettings

val ButtonLabelContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = 2131952657),
        style = LocalThemeSettings.current.normalTextSmallRegular()
    )
}
