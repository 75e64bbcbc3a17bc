package ui.font

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's typography: the font family its texts are set in ([fontFamily]); [textStyle] is the
 * Material theme's body style that texts start from.
 */
class MaterialThemeSettings(val fontFamily: FontFamily = FontFamily.Default) {
    companion object {
        @JvmStatic
        @Composable
        fun textStyle(): TextStyle = MaterialTheme.typography.body1
    }
}
