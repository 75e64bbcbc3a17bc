package app.gif;

public abstract class GifStyleable {

    /**
     * Order matters: GifAttributes reads index 0 as a boolean and index 1 as an int.
     */
    public static final int[] STYLEABLE_ATTRS = {2130969116, 2130969328};
}
