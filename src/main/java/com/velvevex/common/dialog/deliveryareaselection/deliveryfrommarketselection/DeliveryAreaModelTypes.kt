/*
 * Three row kinds used to tell delivery-area list items apart.
 */
package com.velvevex.common.dialog.deliveryareaselection.deliveryfrommarketselection

enum class DeliveryAreaModelTypes {
    ADDRESS, INFO, ADDRESSTITLE
}
