/*
 * Iterates a TransformingSequence lazily, passing each source element through the sequence's
 * transformer as it is requested; the iterator is read-only.
 */
package app.sequence;

import java.util.Iterator;

import app.event.MutableCollectionMarker;

public final class MappingIterator implements Iterator, MutableCollectionMarker {
    public final Iterator iterator;
    public final TransformingSequence sequence;

    public MappingIterator(TransformingSequence transformingSequence) {
        this.sequence = transformingSequence;
        // The source iterator is opened once here, so each MappingIterator walks the source a
        // single time.
        this.iterator = transformingSequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
