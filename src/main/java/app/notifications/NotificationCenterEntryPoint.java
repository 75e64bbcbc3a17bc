package app.notifications;

/**
 * The fragment component as NotificationCenterFragment's Hilt_ base sees it; the base injects the
 * fields itself, so it declares no members.
 */
public interface NotificationCenterEntryPoint {
}
