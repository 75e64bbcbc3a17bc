/*
 * Navigation event carrying product info list arguments, compared by those arguments.
 */
package app.layout2

import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListArguments

data class NavigateToProductInfoList(val args: ProductInfoListArguments): NavigationEvent()
