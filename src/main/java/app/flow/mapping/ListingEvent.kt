package app.flow.mapping

/** One-off events of the listing screen (navigation, dialogs, toasts), collected by ListingEffectHandler. */
sealed class ListingEvent
