/*
 * Empty Moshi-serializable model with no properties in either direction.
 */
package com.velvevex.repository.model.entities.common.webview

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WebViewEntity
