/*
 * Holds a tile's x and y and a cache slot left unset here; the static initializer runs once at
 * class load and builds tileFilePath from the canonical cache directory of c_2.h() plus tileFile,
 * logging and falling back to an empty path on IOException.
 */
package app.tiles;

import c8.b_2;

import java.io.File;
import java.io.IOException;

import app.keyinput.c_2;

public final class TileCacheManager {
    private static final String TAG = "TileCacheManager";
    public static final String tileFilePath;
    public z8.c_2 cache;
    public final int tileX;
    public final int tileY;

    static {
        String canonicalPath;
        try {
            canonicalPath = c_2.h().getCacheDir().getCanonicalPath() + File.separator + "tileFile";
        } catch (IOException unused) {
            b_2.c(TAG, "failed to get tile cache file path");
            canonicalPath = "";
        }
        tileFilePath = canonicalPath;
    }

    public TileCacheManager(int i, int i2) {
        this.tileX = i;
        this.tileY = i2;
    }
}
