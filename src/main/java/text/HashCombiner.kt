package text

/** The end of a generated toString: appends the value and the closing character. */
object HashCombiner {
    @JvmStatic
    fun append(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
