/*
 * Declares no members; it only makes effect types MutableCollectionMarker subtypes.
 */
package app.event;

public interface UiEffect extends MutableCollectionMarker {
}
