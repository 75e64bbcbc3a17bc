/*
 * Holds a named on/off flag as an immutable value with value-based equality.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
