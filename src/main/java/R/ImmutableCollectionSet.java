/*
 * Combines ImmutableSet2, Collection and MutableCollectionMarker into one type without adding
 * methods.
 */
package R;

import app.event.MutableCollectionMarker;

import java.util.Collection;

public interface ImmutableCollectionSet extends ImmutableSet2, Collection, MutableCollectionMarker {}
