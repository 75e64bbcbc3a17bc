/*
 * Three layout modes as plain constants with no attached values.
 */
package com.velvevex.repository.model.enums

enum class LayoutManagerType {
    GRID,
    HORIZONTAL,
    VERTICAL
}
