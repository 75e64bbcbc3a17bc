/*
 * Navigation event carrying embroidery customize arguments, equal whenever those arguments are
 * equal.
 */
package app.layout2

import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeArguments

data class NavigateToEmbroideryCustomizeFragment(
    val embroideryCustomizeArguments: EmbroideryCustomizeArguments
) : NavigationEvent()
