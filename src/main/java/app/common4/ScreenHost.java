/*
 * Contract for a screen host: context, store name, key translation and view mode.
 */
package app.common4;

import android.content.Context;

public interface ScreenHost {
    Context getContext();
    String getStoreName();
    String translate(String key);
    ViewMode getMode();
}
