// Stand-in for the Insider SDK's user identifiers (not served here): it only keeps the values.
package com.useinsider.insider;

import java.util.HashMap;
import java.util.Map;

public class InsiderIdentifiers {
    private final Map<String, String> identifiers = new HashMap<>();

    public InsiderIdentifiers addEmail(String email) {
        identifiers.put("email", email);
        return this;
    }

    public InsiderIdentifiers addPhoneNumber(String phoneNumber) {
        identifiers.put("phone_number", phoneNumber);
        return this;
    }

    public InsiderIdentifiers addUserID(String userID) {
        identifiers.put("uuid", userID);
        return this;
    }
}
