/*
 * Section status whose StateLayout shows the empty panel, per toStateInfo.
 */
package app.checkout.state

object EmptyStatus : EmbroideryStatus
