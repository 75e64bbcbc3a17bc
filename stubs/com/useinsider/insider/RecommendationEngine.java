// Stand-in for the Insider SDK's recommendation callbacks (not served here), under the name the
// app uses for them.
package com.useinsider.insider;

import org.json.JSONObject;

public class RecommendationEngine {
    public interface ZalreTro {
        void loadRecommendationData(JSONObject recommendation);
    }
}
