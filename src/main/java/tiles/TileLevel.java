/*
 * Holds a fixed table of thirty tile levels, each pairing a level number with an outer width and
 * height, a cell width and height, and a band configuration. The constructor sums that
 * configuration into totalCost, so every level's total is computed as the class loads. toString
 * shows just the level number.
 */
package tiles;

import common.Band;

import support.BandConfig;

public final class TileLevel {

    /**
     * The table is ordered by level number, so LEVELS[i] is the level with index i + 1. Levels 1
     * to 24 have equal width and height, while levels 25 to 30 are taller than they are wide.
     */
    public static final TileLevel[] LEVELS;

    static {
        // Level 24 is the only level made of two band groups
        Band[] level24Bands = {new Band(8, 156, 5), new Band(2, 155, 5)};
        // This config is filled through its fields, with offset 62 and both bands, rather than
        // through the two-argument constructor the other levels use. It must exist before LEVELS
        // is built, because level 24 refers to it.
        BandConfig level24Config = new BandConfig();
        level24Config.offset = 62;
        level24Config.bands = level24Bands;
        LEVELS = new TileLevel[] {
            new TileLevel(1, 10, 10, 8, 8, new BandConfig(5, new Band(1, 3, 5))),
            new TileLevel(2, 12, 12, 10, 10, new BandConfig(7, new Band(1, 5, 5))),
            new TileLevel(3, 14, 14, 12, 12, new BandConfig(10, new Band(1, 8, 5))),
            new TileLevel(4, 16, 16, 14, 14, new BandConfig(12, new Band(1, 12, 5))),
            new TileLevel(5, 18, 18, 16, 16, new BandConfig(14, new Band(1, 18, 5))),
            new TileLevel(6, 20, 20, 18, 18, new BandConfig(18, new Band(1, 22, 5))),
            new TileLevel(7, 22, 22, 20, 20, new BandConfig(20, new Band(1, 30, 5))),
            new TileLevel(8, 24, 24, 22, 22, new BandConfig(24, new Band(1, 36, 5))),
            new TileLevel(9, 26, 26, 24, 24, new BandConfig(28, new Band(1, 44, 5))),
            new TileLevel(10, 32, 32, 14, 14, new BandConfig(36, new Band(1, 62, 5))),
            new TileLevel(11, 36, 36, 16, 16, new BandConfig(42, new Band(1, 86, 5))),
            new TileLevel(12, 40, 40, 18, 18, new BandConfig(48, new Band(1, 114, 5))),
            new TileLevel(13, 44, 44, 20, 20, new BandConfig(56, new Band(1, 144, 5))),
            new TileLevel(14, 48, 48, 22, 22, new BandConfig(68, new Band(1, 174, 5))),
            new TileLevel(15, 52, 52, 24, 24, new BandConfig(42, new Band(2, 102, 5))),
            new TileLevel(16, 64, 64, 14, 14, new BandConfig(56, new Band(2, 140, 5))),
            new TileLevel(17, 72, 72, 16, 16, new BandConfig(36, new Band(4, 92, 5))),
            new TileLevel(18, 80, 80, 18, 18, new BandConfig(48, new Band(4, 114, 5))),
            new TileLevel(19, 88, 88, 20, 20, new BandConfig(56, new Band(4, 144, 5))),
            new TileLevel(20, 96, 96, 22, 22, new BandConfig(68, new Band(4, 174, 5))),
            new TileLevel(21, 104, 104, 24, 24, new BandConfig(56, new Band(6, 136, 5))),
            new TileLevel(22, 120, 120, 18, 18, new BandConfig(68, new Band(6, 175, 5))),
            new TileLevel(23, 132, 132, 20, 20, new BandConfig(62, new Band(8, 163, 5))),
            new TileLevel(24, 144, 144, 22, 22, level24Config),
            new TileLevel(25, 8, 18, 6, 16, new BandConfig(7, new Band(1, 5, 5))),
            new TileLevel(26, 8, 32, 6, 14, new BandConfig(11, new Band(1, 10, 5))),
            new TileLevel(27, 12, 26, 10, 24, new BandConfig(14, new Band(1, 16, 5))),
            new TileLevel(28, 12, 36, 10, 16, new BandConfig(18, new Band(1, 22, 5))),
            new TileLevel(29, 16, 36, 14, 16, new BandConfig(24, new Band(1, 32, 5))),
            new TileLevel(30, 16, 48, 14, 22, new BandConfig(28, new Band(1, 49, 5))),
        };
    }

    public final int index;

    public final int width;

    public final int height;

    public final int cellWidth;

    public final int cellHeight;

    public final BandConfig config;

    public final int totalCost;

    public TileLevel(int index, int width, int height, int cellWidth, int cellHeight, BandConfig config) {
        this.index = index;
        this.width = width;
        this.height = height;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.config = config;
        // The cast fails with ClassCastException if the config holds bands that are not a Band
        // array. An empty array leaves totalCost at 0.
        Band[] bands = (Band[]) config.bands;
        int total = 0;
        for (Band band : bands) {
            // Each band adds its weight plus the shared offset, multiplied by its count. For
            // example, offset 62 with two bands of weights 10 and 20 and counts 2 and 1 gives
            // (62+10)*2 + (62+20)*1 = 226.
            total += (config.offset + band.weight) * band.count;
        }
        this.totalCost = total;
    }

    public String toString() {
        return String.valueOf(this.index);
    }
}
