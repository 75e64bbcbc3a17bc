package com.velvevex.categories.ui.category.layerone

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The theme that Compose content hosted in the categories page's views is drawn with: the
 * Material theme that the app's Compose texts read their typography and colours from.
 */
@Composable
fun CompatibilityTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
