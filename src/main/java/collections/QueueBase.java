/*
 * Abstract base with no members that types a subclass as both a raw Collection and a
 * MutableCollectionMarker.
 */
package collections;

import app.event.MutableCollectionMarker;

import java.util.Collection;

public abstract class QueueBase implements Collection, MutableCollectionMarker {
}
