/*
 * Joins Set, Collection and MutableCollectionMarker into one type with no added methods.
 */
package R;

import app.event.MutableCollectionMarker;

import java.util.Collection;
import java.util.Set;

public interface ImmutableSet2 extends Set, Collection, MutableCollectionMarker {}
