/*
 * Six plain constants, told apart only by name and ordinal.
 */
package com.velvevex.repository.model.enums

enum class LoginOpenType {
    NORMAL_OPEN,
    ANY_PAGE_OPEN,
    NOTIFY_WHEN_PRODUCT_IN_STOCK,
    UPDATE_OR_ADD_TO_CART,
    FAVORITE_OPEN,
    MERGE_CARTS
}
