/*
 * Section status before any load; toStateInfo shows the loader.
 */
package app.checkout.state

object InitialStatus : EmbroideryStatus
