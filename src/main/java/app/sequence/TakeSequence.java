/*
 * Pairs a source sequence with a count that the constructor requires to be non-negative; each
 * iterator call creates a new TakeIterator.
 */
package app.sequence;

import java.util.Iterator;

public final class TakeSequence implements Sequence, DroppableSequence {
    public final int count;
    public final Sequence source;

    public TakeSequence(Sequence sequence, int i) {
        this.source = sequence;
        this.count = i;
        if (i < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
        }
    }

    @Override
    public final Sequence drop(int i) {
        int i2 = this.count;
        int i3 = i2 + i;
        // Guards against int overflow. With count Integer.MAX_VALUE and drop(1) the sum wraps
        // negative, so this sequence is wrapped with count 1 instead. Otherwise, count 3 and
        // drop(2) give count 5 on the same source.
        if (i3 < 0) {
            return new TakeSequence(this, i);
        }
        return new TakeSequence(this.source, i3);
    }

    @Override
    public final Iterator iterator() {
        return new TakeIterator(this);
    }
}
