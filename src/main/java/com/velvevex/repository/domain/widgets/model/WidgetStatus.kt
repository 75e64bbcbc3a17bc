/*
 * Declares a closed set of three widget status values.
 */
package com.velvevex.repository.domain.widgets.model

enum class WidgetStatus {
    LOADING,
    SUCCESS,
    FAILURE
}
