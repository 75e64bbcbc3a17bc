package app.analytics

/**
 * The analytics source a StoreSession is built with; StoreSession only holds it and nothing calls
 * it. Stands here until app.analytics3.AnalyticsTracker (which needs
 * app.flow.mapping.ProductAnalytics) is in the build; then StoreSession's import goes there and
 * this file goes.
 */
class AnalyticsTracker
