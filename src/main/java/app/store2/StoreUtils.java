package app.store2;

import kotlin.text.Regex;

public final class StoreUtils {
    public StoreUtils() {}

    public static boolean isMarketStoreName(String name) {
        // The pattern is anchored and needs at least one ASCII letter or digit between market- and
        // -store.
        return new Regex("^market-[a-zA-Z0-9]+-store$").d(name);
    }

    public StoreUtils(int i) {}
}
