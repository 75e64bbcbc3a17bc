/*
 * Pairs an optional Conversions API section with a custom event field as a value type.
 */
package app.jalrinia

import com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField
import com.facebook.appevents.cloudbridge.ConversionsAPISection

data class SectionCustomEventFieldMapping(
    val section: ConversionsAPISection?,
    val field: ConversionsAPICustomEventField,
)
