package app.viewstate

/**
 * Marks a screen of checkout's delivery step (DeliveryFragment implements it); it names no member,
 * as none of its users calls one.
 */
interface PendingTokenRefresh
