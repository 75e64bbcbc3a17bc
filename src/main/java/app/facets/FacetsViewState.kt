/*
 * Immutable view state holding a read-only list of items, covariant in their type.
 */
package app.facets

data class FacetsViewState<out T>(
    val items: List<T>
)
