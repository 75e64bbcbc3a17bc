package checkout.payment.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velvevex.checkout.R
import ui.font.ThemeKeyColors

// Label content of an outlined button.
val OutlinedButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.transferToEBill),
        style = ThemeKeyColors.LocalThemeSettings.current.buttonTextStyle
    )
}
