/*
 * Member-less base type; UiEventClick and UiEventDismiss both extend it.
 */
package app.event;

public interface UiEvent extends MutableCollectionMarker {
}
