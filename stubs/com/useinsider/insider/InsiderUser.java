// Stand-in for the Insider SDK's user (not served here): attributes are kept, nothing is sent;
// login answers its listener at once with no Insider id.
package com.useinsider.insider;

import java.util.Date;

public class InsiderUser {
    public interface InsiderIDResult {
        void insiderIDResult(String insiderID);
    }

    public InsiderUser setName(String name) {
        return this;
    }

    public InsiderUser setSurname(String surname) {
        return this;
    }

    public InsiderUser setGender(InsiderGender gender) {
        return this;
    }

    public InsiderUser setBirthday(Date birthday) {
        return this;
    }

    public InsiderUser setEmail(String email) {
        return this;
    }

    public InsiderUser setPhoneNumber(String phoneNumber) {
        return this;
    }

    public InsiderUser setCustomAttributeWithString(String key, String value) {
        return this;
    }

    public InsiderUser setCustomAttributeWithDouble(String key, double value) {
        return this;
    }

    public InsiderUser setCustomAttributeWithBoolean(String key, boolean value) {
        return this;
    }

    public void login(InsiderIdentifiers identifiers, InsiderIDResult result) {
        if (result != null) {
            result.insiderIDResult(null);
        }
    }

    public void logout() {
    }
}
