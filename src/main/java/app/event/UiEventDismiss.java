/*
 * Member-less UiEvent subtype, distinct from UiEventClick, so code can branch on type.
 */
package app.event;

public interface UiEventDismiss extends UiEvent {
}
