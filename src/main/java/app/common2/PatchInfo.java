/*
 * Holds patch metadata whose JSON keys come from the FieldName annotations; DEFAULT is a shared
 * instance built by the no-argument constructor.
 */
package app.common2;

import json.FieldName;

public final class PatchInfo {

    @FieldName("patchSize")
    private final long patchSize;

    @FieldName("patchVer")
    private final String patchVersion;

    @FieldName("patchNum")
    private final int patchNumber;

    public static final PatchInfo DEFAULT = new PatchInfo();

    public PatchInfo() {
        this.patchVersion = "0";
        this.patchSize = 33554432L;
        this.patchNumber = 10;
    }
}
