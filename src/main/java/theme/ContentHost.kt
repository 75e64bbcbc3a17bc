package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** Hosts a screen's Compose content in the Material theme its texts read typography and colours from. */
@Composable
fun ContentHost(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
