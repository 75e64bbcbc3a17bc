// Stand-in for Huawei HMS Push's message (not served here): its data as a JSON string and a map.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public String getData() {
        return new JSONObject(data).toString();
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
