package app.embroidery.options

import com.telvonia.v2.embroidery.domain.model.EmbroideryArea
import com.telvonia.v2.embroidery.domain.model.EmbroideryColor
import com.telvonia.v2.embroidery.domain.model.EmbroideryFont

/** A product's embroidery options (pdp/v1/embroidery): the price rule, the areas, colours and fonts. */
data class EmbroideryOptions(
    val baseCharCount: Int,
    val basePrice: Double,
    val charPrice: Double,
    val areas: List<EmbroideryArea>,
    val colors: List<EmbroideryColor>,
    val fonts: List<EmbroideryFont>,
    val description: String,
    val currency: String
)
