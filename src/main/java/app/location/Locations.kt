/*
 * Wraps a list of Location2 entries as one value.
 */
package app.location

data class Locations(
    val locations: List<Location2>
)
