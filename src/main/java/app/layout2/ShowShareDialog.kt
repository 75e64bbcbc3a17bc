/*
 * Navigation event carrying a shareable product, compared by that value alone.
 */
package app.layout2

import product.state.ShareableProduct

data class ShowShareDialog(val shareableProduct: ShareableProduct) :
    NavigationEvent()
