/*
 * Navigation event carrying image viewer arguments, compared by that value.
 */
package app.layout2

import com.telvonia.v2.pdp.ui.imageviewer.ImageViewerArguments

data class NavigateToImageViewer(val args: ImageViewerArguments) : NavigationEvent()
