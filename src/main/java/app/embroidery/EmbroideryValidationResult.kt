package app.embroidery

data class EmbroideryValidationResult(
        val textError: ValidationError,
        val fontError: ValidationError,
        val colorError: ValidationError
    ) {
        /**
         * The no-arg form starts text, font and colour at their Default errors.
         */
        constructor() :this(
            TextError.Default,
            FontError.Default,
            ColorError.Default
        )
    }
