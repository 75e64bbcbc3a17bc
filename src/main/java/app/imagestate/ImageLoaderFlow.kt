/*
 * collect builds a DerivedFlow over imageLoader.g with 6 and returns its j result.
 */
package app.imagestate

import coil.compose.c_2
import flows.DerivedFlow
import imageflow.ImageFlowSource
import kotlinx.coroutines.flow.j

class ImageLoaderFlow(val imageLoader: c_2) :
  ImageFlowSource {
  override suspend fun collect() =
    DerivedFlow(imageLoader.g, 6).j()
}
