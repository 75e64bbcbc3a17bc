/*
 * Three size levels whose ordinals, 0 to 2, equal the numbers passed in.
 */
package com.velvevex.repository.model.enums

enum class ProductAttributeType(type: Int) {
    SMALL(0),
    NORMAL(1),
    BIG(2);
}
