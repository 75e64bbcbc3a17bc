package composehost

import androidx.compose.runtime.Composable

/** A screen whose view is a ComposeView showing [PageContent]. */
interface ComposeHost {
    @Composable
    fun PageContent()
}
