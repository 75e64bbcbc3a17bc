/*
 * Pairs an integer tag with a byte array; the constructor sets both fields once.
 */
package tiles;

public final class TaggedPayload {
    public final int tag;
    public final byte[] payload;

    public TaggedPayload(int tag, byte[] payload) {
        this.tag = tag;
        this.payload = payload;
    }
}
