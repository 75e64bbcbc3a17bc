package app.embroidery

import validation.ColorOk
import validation.FontOk
import validation.TextOk

data class EmbroideryValidationResult(
        val textError: ValidationError,
        val fontError: ValidationError,
        val colorError: ValidationError
    ) {
        /**
         * The no-arg form starts text, font and colour as passing, with no message shown.
         */
        constructor() :this(
            TextOk,
            FontOk,
            ColorOk
        )
    }
