/*
 * Holds a home widget's display settings read from JSON, with Moshi generating its adapter; the
 * divider flag, the four paddings and the background colour fall back to defaults when absent.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetViewProperties(
    val cornerRadius: Double?,
    val imageAspectRatio: Double?,
    val itemSpace: Double?,
    val visibleItemCount: Double?,
    val showDivider: Boolean = false,
    val topPadding: Double? = null,
    val bottomPadding: Double? = null,
    val leftPadding: Double? = null,
    val rightPadding: Double? = null,
    val backgroundColor: String = "#FFFFFF"
)
