package com.velvevex.common.v2.composestatelayout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The loading state with nothing behind it: a spinner in the middle. */
@Composable
fun DefaultLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The loading state over the content: a light veil and a spinner in the middle. */
@Composable
fun DefaultLoadingWithContent() {
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x80FFFFFF)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The info state: the model's image, title and description, and its button when it has one;
 * the button calls onActionButtonClick.
 */
@Composable
fun DefaultInfoLayout(infoModel: InfoModel, onActionButtonClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        infoModel.image?.let { Image(painter = painterResource(id = it), contentDescription = null) }
        infoModel.title?.let { Text(text = it, modifier = Modifier.padding(top = 16.dp)) }
        infoModel.description?.let { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
        infoModel.buttonText?.let {
            Button(onClick = onActionButtonClick, modifier = Modifier.padding(top = 16.dp)) {
                Text(text = it)
            }
        }
    }
}
