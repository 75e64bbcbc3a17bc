/*
 * Section status whose StateLayout shows the content, per toStateInfo.
 */
package app.checkout.state

object ContentStatus : EmbroideryStatus
