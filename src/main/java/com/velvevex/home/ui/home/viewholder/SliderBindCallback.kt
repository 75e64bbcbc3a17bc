/*
 * A Boolean callback: true tells the holder to show its empty state, and false sets its item count
 * to items.size.
 */
package com.velvevex.home.ui.home.viewholder

class SliderBindCallback (
    private val holder: SliderCallbacks,
    private val items: List<Any>
) : (Boolean)-> Unit {

    override operator fun invoke(notNull: Boolean) {
        if(notNull) {
            holder.showEmpty()
        } else {
            holder.setItemCount(items.size)
        }
    }

}
