package app.store2;

import kotlin.text.Regex;

/**
 * Tests names as a full match of market-, one or more ASCII letters or digits, then -store. For
 * example, market-a1-store matches.
 */
public final class StoreUtils {
    public StoreUtils() {}

    public boolean isMarketStoreName(String name) {
        return new Regex("^market-[a-zA-Z0-9]+-store$").matches(name);
    }

    public StoreUtils(int i) {}
}
