package app.ui.helpers2

import java.text.Normalizer

/** Text clean-up for the values the forms send. */
object StringUtils {
    /** The text in Unicode's composed form (NFC), so the same letters always compare and send alike. */
    @JvmStatic
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC)
}
