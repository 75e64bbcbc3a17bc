// Stand-in for the Insider SDK's callback types (not served here): the values the app handles.
package com.useinsider.insider;

public enum InsiderCallbackType {
    NOTIFICATION_OPEN,
    TEMP_STORE_CUSTOM_ACTION
}
