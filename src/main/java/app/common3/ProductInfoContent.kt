package app.common3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pdp.productinfo.ProductDetailProductInfoViewState
import com.velvevex.telvonia.R
import productinfo.ProductInfoClickAction

// ActionRow, TitleRow and ViewStateContent (the product page's info shortcuts) as they stood in
// ViewBindings.kt's companion, whose other members wait for classes declared nowhere; written back
// in Compose's source form (the decompiled composer calls name library members that no source can
// call: mangled value-class names, internal layout helpers). Their resource ids are ViewBindings'.

/**
 * The description block: a header, a divider and [title] cut to six lines; a text that overflows
 * fades out at its bottom and gets a caption under it. A tap anywhere on it runs [onClick].
 */
@Composable
fun ActionRow(title: String?, onClick: () -> Unit) {
    val background = MaterialTheme.colors.background
    Column(Modifier.background(background, RectangleShape).fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(vertical = 8.dp).padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.view_bindings_drawable_0254), null, Modifier.height(16.dp), contentScale = ContentScale.Inside)
            Text(stringResource(R.string.views_header_text), Modifier.padding(start = 10.dp), style = MaterialTheme.typography.body1)
        }
        Divider(thickness = 1.dp)
        // Starts false; the text's layout sets whether it overflowed its six lines.
        var overflow by remember { mutableStateOf(false) }
        Box(Modifier.fillMaxWidth()) {
            Text(
                title.orEmpty(),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp).clickable(onClick = onClick),
                style = MaterialTheme.typography.body2,
                maxLines = 6,
                onTextLayout = { overflow = it.hasVisualOverflow }
            )
            if (overflow) {
                Box(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(20.dp)
                        .background(Brush.verticalGradient(listOf(background.copy(alpha = 0f), background.copy(alpha = 0.7f))))
                )
            }
        }
        if (overflow) {
            Text(
                stringResource(R.string.view_bindings_string), Modifier.fillMaxWidth().padding(vertical = 8.dp),
                textAlign = TextAlign.Center, style = MaterialTheme.typography.caption
            )
        } else {
            Spacer(Modifier.height(8.dp))
        }
    }
}

/** A shortcut row: [iconRes], [title] and an arrow; a tap runs [onClick]. */
@Composable
fun TitleRow(iconRes: Int, title: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(iconRes), null, Modifier.size(20.dp), contentScale = ContentScale.Fit)
        Text(title, Modifier.weight(1f).padding(start = 12.dp), style = MaterialTheme.typography.body1)
        Icon(painterResource(R.drawable.view_bindings_drawable_01b9), null)
    }
}

/**
 * The product info view's content: the description block (left out for a blank description),
 * the installment row (only with [ProductDetailProductInfoViewState.hasInstallment]) and the
 * details row; each hands [onClick] its info list tab (ProductInfoClickAction 0, 1, 2).
 */
@Composable
fun ViewStateContent(viewState: ProductDetailProductInfoViewState, onClick: ((Int) -> Unit)?) {
    Column {
        if (viewState.description.isNotBlank()) {
            ActionRow(viewState.description, remember(onClick) { ProductInfoClickAction(0, onClick) })
            Spacer(Modifier.height(8.dp))
        }
        Column(Modifier.background(MaterialTheme.colors.background, RectangleShape)) {
            if (viewState.hasInstallment) {
                TitleRow(R.drawable.ic_installment_title, stringResource(R.string.installment_title), remember(onClick) { ProductInfoClickAction(1, onClick) })
                Divider(thickness = 1.dp)
            }
            TitleRow(R.drawable.ic_details_title, stringResource(R.string.details_title), remember(onClick) { ProductInfoClickAction(2, onClick) })
        }
    }
}
