package app.ui.functions

import android.text.TextUtils
import app.listing.action.DeeplinkItemAction
import events.EventBus
import functions.Callback
import header.WidgetHeaderViewState
import java.text.Normalizer
import search.normalize.TextNormalizer

/**
 * The text normaliser's part of MultiMapper.kt (kinds 1 to 3, the upper-case, search and
 * unchanged forms of [TextNormalizer]) and the home widget header's part (kind 16, the header's
 * navigation title opening its link), moved here: the rest of that file is out of the build
 * (build/excluded/catalogue.txt).
 */
class MultiMapper(@JvmField val kind: Int) : Callback {

    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> {
            val source = value as CharSequence
            // Empty text is returned as the same instance; a null value throws at the cast above.
            if (!TextUtils.isEmpty(source)) source.toString().uppercase() else source
        }

        2 -> {
            // NFD splits an accented letter into its base letter plus a separate combining mark,
            // so the next pattern can drop marks and keep the letter.
            val nfdNormalizedString = Normalizer.normalize(value as CharSequence, Normalizer.Form.NFD)
            TextNormalizer.DIACRITICS_PATTERN.matcher(nfdNormalizedString)
                .replaceAll("")
                .let { noDiacritics -> TextNormalizer.NON_ALPHANUMERIC_PATTERN.matcher(noDiacritics).replaceAll(" ") }
                .lowercase()
        }

        3 -> value as CharSequence

        16 -> {
            // WidgetHeaderView hands its view state to the listener; the link is its navigation.
            val navigation = (value as WidgetHeaderViewState).header?.widgetNavigation
            navigation?.let { EventBus.channel.post(DeeplinkItemAction(it.deepLink ?: "", it.landingTitle, null)) }
            Unit
        }

        // The other kinds are in MultiMapper.kt, left out.
        else -> Unit
    }
}
