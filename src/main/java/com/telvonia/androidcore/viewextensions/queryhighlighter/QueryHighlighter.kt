package com.telvonia.androidcore.viewextensions.queryhighlighter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import search.normalize.TextNormalizer

/**
 * Marks the typed query in a text with [span] (written from its callers, the search suggestions'
 * view state and adapter): the text and the query are compared after [queryNormalizer], so case,
 * accents and punctuation don't stop a match. In [Mode.CHARACTERS] every place where the query's
 * characters stand in the text is marked.
 */
class QueryHighlighter(
    private val span: CharacterStyle,
    private val queryNormalizer: TextNormalizer,
    private val mode: Mode,
) {
    enum class Mode { CHARACTERS }

    fun highlight(text: CharSequence?, query: CharSequence?): CharSequence? {
        if (text.isNullOrEmpty() || query.isNullOrEmpty()) return text
        val normalizedText = queryNormalizer.normalizer(text).toString()
        val normalizedQuery = queryNormalizer.normalizer(query).toString()
        // The marks are placed by the normalised text's indices, which stand for the text's own
        // only while both are as long.
        if (normalizedQuery.isBlank() || normalizedText.length != text.length) return text
        val highlighted = SpannableString(text)
        var start = normalizedText.indexOf(normalizedQuery)
        while (start >= 0) {
            val end = start + normalizedQuery.length
            highlighted.setSpan(CharacterStyle.wrap(span), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = normalizedText.indexOf(normalizedQuery, end)
        }
        return highlighted
    }
}
