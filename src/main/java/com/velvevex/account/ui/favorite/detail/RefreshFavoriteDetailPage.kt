/*
 * Shows a full-width, padded column of a title, a description and a refresh button, centred
 * horizontally. The page reloads nothing itself; a tap goes to the caller's dataRefresh.
 */
package com.velvevex.account.ui.favorite.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velvevex.account.R

/** The favourite list page's error: the page could not be loaded, and its refresh button calls [dataRefresh]. */
@Composable
fun RefreshFavoriteDetailPage(dataRefresh: () -> Unit) {
    // spacedBy puts the 8dp only between children, not above the title or below the button.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.info_state_title))
        Text(stringResource(R.string.info_state_description))
        // dataRefresh is handed to onClick unchanged, so each tap invokes it directly.
        Button(onClick = dataRefresh) { Text(stringResource(R.string.refresh)) }
    }
}
