// Stand-in for the Insider SDK's callback interface (not served here): the SDK's name and method.
package com.useinsider.insider;

import org.json.JSONObject;

public interface InsiderCallback {
    void doAction(JSONObject data, InsiderCallbackType callbackType);
}
