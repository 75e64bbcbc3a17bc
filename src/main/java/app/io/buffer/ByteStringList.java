/*
 * An immutable random-access list whose elements are the ByteString entries of segments, carried
 * together with an int array named directory. Lookups reject non-ByteString arguments before
 * delegating to the base class.
 */
package app.io.buffer;

import app.collections.ImmutableList2;

import java.util.RandomAccess;

import okio.ByteString;

public final class ByteStringList extends ImmutableList2 implements RandomAccess {
    public final ByteString[] segments;
    public final int[] directory;

    @Override
    public final boolean contains(Object obj) {
        // null and any other type fail instanceof, so they answer false without reaching the base
        // lookup.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final int size() {
        return this.segments.length;
    }

    @Override
    public final Object get(int i) {
        // A plain array index, so an index outside 0..size()-1 throws
        // ArrayIndexOutOfBoundsException.
        return this.segments[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }

    public ByteStringList(ByteString[] byteStringArr, int[] iArr) {
        // Stores the arrays as given rather than copying them, so later edits to them are visible
        // through the list.
        this.segments = byteStringArr;
        this.directory = iArr;
    }
}
