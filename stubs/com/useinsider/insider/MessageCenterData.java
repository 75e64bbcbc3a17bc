// Stand-in for the Insider SDK's message-centre callback (not served here).
package com.useinsider.insider;

import org.json.JSONArray;

public interface MessageCenterData {
    void loadMessageCenterData(JSONArray messages);
}
