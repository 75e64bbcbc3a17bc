/*
 * Navigation event wrapping video player arguments, equal when the arguments match.
 */
package app.layout2

import com.telvonia.v2.pdp.ui.video.ProductDetailVideoPlayerArguments

data class NavigateToProductVideoPlayer(val args: ProductDetailVideoPlayerArguments) : NavigationEvent()
