/*
 * Holds fixed composable lambdas for checkout card screens. Two of them are text-only button
 * contents styled from the current theme settings, and three are content slots that take card view
 * states.
 */
package cardinformation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.payment3.CheckoutCraftgateSavedCardViewState
import app.compose3.MasterPassCardInformationViewState
import app.checkout.newcard.NewCardInformationViewState
import ui.font.ThemeKeyColors

object CardPaymentComposables {
    /**
     * Label for the add-new-card text button, styled with the theme's text button style read from
     * LocalThemeSettings.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.creditCardPayment_addNewCard),
            style = ThemeKeyColors.LocalThemeSettings.current.textButtonStyle()
        )
    }

    /**
     * Button label showing the checkout_my_address string with the theme's button text style.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.checkout_my_address),
            style = ThemeKeyColors.LocalThemeSettings.current.buttonTextStyle()
        )
    }

    // The following contents render nothing
    val reward: @Composable (NewCardInformationViewState) -> Unit = {
    }

    val itemListener: @Composable (MasterPassCardInformationViewState) -> Unit = {
    }

    val previewItemContent: @Composable (CheckoutCraftgateSavedCardViewState) -> Unit = {
    }
}
