/*
 * Navigation event holding embroidery confirm arguments, compared by that value alone.
 */
package app.layout2

import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmArguments

data class NavigateToEmbroideryConfirmDialog(
    val embroideryConfirmFragmentArguments: EmbroideryConfirmArguments
): NavigationEvent()
