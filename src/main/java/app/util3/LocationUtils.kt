package app.util3

import functions.NoArgAction
import app.cart.CartScreenContent
import app.cart.ComposeLambda
import app.util2.ComposableLambdaHelper
import recompose.RecomposeScope

import androidx.compose.runtime.Composer

// renderContent as it stood in app/helpers/AppUtilsKt.kt; its Java caller (app.ui.BannerTextContent)
// names it LocationUtilsKt.renderContent. Out of the build until app.cart.CartScreenContent,
// app.cart.ComposeLambda, app.util2.ComposableLambdaHelper and wrapContent are in it.

fun renderContent(content: NoArgAction, composer: Composer, i: Int) {
    var i2 = i
    composer.startRestartGroup(-1983994463)
    if (i2 and 14 == 0) {
        i2 = i2 or (if (composer.changed(content)) 4 else 2)
    }
    if (((i2 and 11) xor 2 == 0) && composer.skipping)
        composer.skipToGroupEnd()
    else
        LocationUtilsKt.wrapContent(

            ComposableLambdaHelper.rememberComposableLambda(
                composer,
                93051870,
                CartScreenContent(content, 0)
            ), composer,
            6
        )

    val endRestartGroup: RecomposeScope? = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block gets the caller's original i, not the updated i2.
        endRestartGroup.block = ComposeLambda(content, i, 0)
    }
}
