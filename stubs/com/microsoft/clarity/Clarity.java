// Stand-in for the Microsoft Clarity SDK's entry point (not served here): it records no sessions.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {
    }

    public static boolean initialize(Context context, ClarityConfig config) {
        return true;
    }

    public static boolean setCustomUserId(String customUserId) {
        return true;
    }
}
