/*
 * Holds reusable composable row content that shows one string resource as text, styled with the
 * theme's text button style read at composition.
 */
package app.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.font.LocalMaterialThemeSettings

object TextButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = 2131952659),
            style = LocalMaterialThemeSettings.current.textButtonStyle
        )
    }
}
