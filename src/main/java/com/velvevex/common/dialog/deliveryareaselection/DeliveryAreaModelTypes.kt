/*
 * Names the three kinds of entry used for delivery area selection.
 */
package com.velvevex.common.dialog.deliveryareaselection

enum class DeliveryAreaModelTypes {
    ADDRESS, INFO, ADDRESSTITLE;
}
