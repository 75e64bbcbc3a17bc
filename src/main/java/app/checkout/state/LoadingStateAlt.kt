/*
 * Section status while loading; toStateInfo shows InitialStatus's same loader.
 */
package app.checkout.state

object LoadingStateAlt : EmbroideryStatus
