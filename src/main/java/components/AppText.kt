package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The app's text: a Material text in the given style. */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, textAlign: TextAlign? = null) {
    Text(text = text, modifier = modifier, style = style, textAlign = textAlign)
}
