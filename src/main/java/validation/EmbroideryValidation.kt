/*
 * Gives each embroidery check a pass result carrying a null message and a failure result carrying
 * a string resource.
 */
package validation

import app.embroidery.ValidationError
import com.velvevex.telvonia.R

data object TextOk : ValidationError(null)
data object TextEmpty : ValidationError(R.string.embroidery_validation_text_empty)
data object FontOk : ValidationError(null)
data object FontMissing : ValidationError(R.string.embroidery_validation_font_missing)
data object ColorOk : ValidationError(null)
data object ColorMissing : ValidationError(R.string.embroidery_validation_color_missing)
