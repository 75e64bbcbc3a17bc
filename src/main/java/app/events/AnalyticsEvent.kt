package app.events

/**
 * The base of every analytics event (add to cart, view cart, screen view ...). ProductAnalytics
 * chooses the event to build by its type, and the tracker logs it.
 */
abstract class AnalyticsEvent
