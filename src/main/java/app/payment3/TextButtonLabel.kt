/*
 * Button label composable that shows the add_page_address_line string in the current theme's
 * button text style.
 */
package app.payment3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.velvevex.R
import common.CoroutineEventHelper
import scope.ButtonScope
import ui.font.ThemeKeyColors

val TextButtonLabel: @Composable ButtonScope.() -> Unit = {
    Text(
        text = CoroutineEventHelper.getString(R.string.add_page_address_line),
        style = ThemeKeyColors.LocalMaterialThemeSettings.current.buttonTextStyle()
    )
}
