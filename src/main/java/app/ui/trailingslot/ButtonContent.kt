/*
 * Draws the icon inside a field's trailing button. The variant picks the look, and the enabled
 * flag picks the tint from the current theme colors.
 */
package app.ui.trailingslot

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.icon.XXSmallSize
import app.compose.vectors.DropdownArrow
import app.compose.widget.AppIcon
import app.theme.LocalAppColors

// variant 0: padded vector icon; any other variant: centered drawable icon.
@Composable
internal fun ButtonContent(enabled: Boolean, variant: Int) {
    // Only 0 selects the arrow; 1, negative values and any larger value all fall to the drawable
    // branch.
    when (variant) {
        0 -> {
            // Enabled fields pass a transparent tint to the arrow, and only disabled ones pass
            // base60.
            val color =
                if (!enabled) LocalAppColors.current.base60 else Color.Transparent
            AppIcon(
                DropdownArrow,
                XXSmallSize,
                Modifier.padding(start = 8.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
                tint = color
            )
        }

        else -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Read from LocalAppColors during composition, so a theme change recolors the
                // icon: iconActive when enabled, iconInactive otherwise.
                val tint =
                    if (enabled) LocalAppColors.current.iconActive else LocalAppColors.current.iconInactive
                Icon(
                    painter = painterResource(2131231225),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = tint
                )
            }
        }
    }
}
