/*
 * Member-less subtype of UiEvent, kept separate from UiEventDismiss.
 */
package app.event;

public interface UiEventClick extends UiEvent {
}
