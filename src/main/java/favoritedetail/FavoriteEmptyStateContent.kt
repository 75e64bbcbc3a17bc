/*
 * A composable lambda draws a one-line hint: a small icon beside 12-size secondary-colored text,
 * centered vertically in a row padded 8 dp horizontally and 6 dp vertically. The styling is mixed
 * from two sources, appColors and appTypography on one side and AppTheme on the other.
 */
package favoritedetail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.velvevex.account.R
import designsystem.appColors
import designsystem.appTypography
import theme.AppTheme
import utils.textSize

/** Empty state of favorite detail */
val FavoriteEmptyStateContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description, accessibility services treat the icon as decorative. It
        // is 12 dp, with 4 dp of space before the text.
        Icon(
            painter = painterResource(R.drawable.watch),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp).size(12.dp),
            tint = AppTheme.colors.iconTint
        )
        // Text color and weight come from appColors and appTypography, while the font family, like
        // the icon tint, comes from AppTheme.
        Text(
            text = stringResource(R.string.my_favorites_horizontal_empty_widget_try_now),
            style = TextStyle(
                color = appColors().textSecondary,
                fontSize = textSize(12),
                fontWeight = appTypography().regular,
                fontFamily = AppTheme.fontFamily
            )
        )
    }
}
