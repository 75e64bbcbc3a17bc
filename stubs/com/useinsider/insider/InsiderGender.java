// Stand-in for the Insider SDK's gender values (not served here).
package com.useinsider.insider;

public enum InsiderGender {
    MALE,
    FEMALE,
    OTHER
}
