/*
 * Gives each category view kind an Int id from 1 to 4.
 */
package com.velvevex.repository.model.enums

enum class CategoryAdapterViewType(val type: Int) {
    BASE(1),
    HEADER(2),
    SUB(3),
    DEFAULT(4)
}
