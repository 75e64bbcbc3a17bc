/*
 * Marker interface with no members beyond those of MutableCollectionMarker; it adds no behaviour.
 */
package app.event;

public interface UiCommand extends MutableCollectionMarker {
}
