/*
 * Turns a URL or any other image source into a Coil-loaded image in Compose. loadUrlImage only
 * trims the URL and passes every argument on to showImage. showImage picks placeholder, error
 * drawable and circle clipping from the image type, builds a request with memory and disk caching,
 * sizes the image from the screen width when an aspect ratio is given, and draws it with
 * AsyncImage, forwarding the state callbacks.
 */
package app.compose.image2

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageRequest
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.Transformation
import com.velvevex.common.v2.R
import com.velvevex.common.v2.compose.imageloader.ComposeImageType

// loadUrlImage and showImage, moved here from ComposeImageUtil.kt, whose other functions can't
// compile (they need bouncycastle's package-private XMSS classes).

@Composable
fun loadUrlImage(
    modifier: Modifier,
    url: String,
    imageType: ComposeImageType? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = FilterQuality.Low,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    circleCropped: Boolean = false,
    aspectRatio: Double? = null,
) {

    // Spaces around the URL are dropped before it becomes the request's data; the other arguments
    // pass through unchanged.
    showImage(
        modifier, url.trim(), imageType, contentDescription, contentScale, filterQuality,
        alpha, colorFilter, onLoading, onSuccess, onError, circleCropped, aspectRatio
    )
}

@Composable
fun showImage(
    modifier: Modifier,
    bytesOrImage: Any?,
    imageType: ComposeImageType? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = FilterQuality.Low,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    circleCropped: Boolean = false,
    aspectRatio: Double? = null,
) {
    // Needed both for the request builder and, through AsyncImage, for loading.
    val context = LocalContext.current

    // Read so the size below can follow the current screen width.
    val configuration = LocalConfiguration.current

    // Remembered per image type, so the config is rebuilt only when the type changes.
    val imageRequestConfig: ComposeImageRequest = remember(imageType) {
        when (imageType) {
            // 3D images are clipped to a circle further down, whatever circleCropped says.
            ComposeImageType.App3dImage -> ComposeImageRequest(
                isCircleCropped = true
            )

            // Jewelry images show the same drawable while loading and on failure.
            ComposeImageType.AppJewelryImage -> ComposeImageRequest(
                placeholder = R.drawable.img_mj_jewelry_placeholder,
                errorRes = R.drawable.img_mj_jewelry_placeholder
            )

            else -> ComposeImageRequest()
        }
    }

    // Rebuilt on every recomposition; the data may be a string, bytes or any other model Coil
    // accepts.
    val imageRequest = ImageRequest.Builder(context)
        .data(bytesOrImage)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .apply {
            // circleCropped only decides whether the type's transformations apply; a null list
            // counts as none, and each element is cast to a Coil Transformation.
            if (!circleCropped) transformations(imageRequestConfig.transformations.orEmpty().map { it as Transformation })
        }
        .build()

    // With a positive aspect ratio the image spans the screen width
    val imageModifier = remember(modifier, aspectRatio, configuration) {
        when {
            // aspectRatio is height over width: 1.5 on a 360 dp wide screen gives 360 dp by 540
            // dp. Null, zero or negative leaves the modifier as given.
            aspectRatio != null && aspectRatio > 0 -> modifier.size(
                configuration.screenWidthDp.dp,
                (aspectRatio * configuration.screenWidthDp).toFloat().dp
            )

            else -> modifier
        }
    }.run {
        // The clip is added after the size, outside remember, so it follows the type's config on
        // every recomposition.
        if (imageRequestConfig.isCircleCropped) clip(CircleShape)
        else this
    }

    // Placeholder and error painters are set only when the config has resource ids.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = imageModifier,
        placeholder = imageRequestConfig.placeholder?.let { painterResource(it) },
        error = imageRequestConfig.errorRes?.let { painterResource(it) },
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
    )
}
