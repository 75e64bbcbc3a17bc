/*
 * List iterator over a wrapped list that keeps one cursor, the index of the next element; each
 * operation reads or edits the list at cursor or cursor - 1 and then moves the cursor. No bounds
 * are checked here, so out-of-range moves fail inside the list, as when previous() at cursor 0
 * asks for index -1.
 */
package app.util.collection;

import app.event.MutableCollectionMarker;

import java.util.List;
import java.util.ListIterator;

/**
 * A simple list iterator implementation.
 */
public final class ListCursor implements ListIterator, MutableCollectionMarker {

    public int cursor;
    public final Object list;

    public ListCursor(List list, int index) {
        this.list = list;
        this.cursor = index;
    }

    @Override
    public final void add(Object value) {
        ((List) list).add(this.cursor, value);
        // Moving past the inserted value keeps it out of the next call to next(): [a,b,c] at
        // cursor 2 becomes [a,b,x,c] at cursor 3.
        int index = this.cursor + 1;
        this.cursor = index;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < ((List) this.list).size();
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        int index = this.cursor;
        this.cursor = index + 1;
        return ((List) this.list).get(index);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        int index = this.cursor - 1;
        this.cursor = index;
        return ((List) this.list).get(index);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void remove() {
        // Always deletes the element at cursor - 1 and steps back, so the element that follows
        // keeps its next() position.
        int index = this.cursor - 1;
        this.cursor = index;
        ((List) this.list).remove(index);
    }

    /**
     * Replaces the element just before the cursor, which is the one next() last returned.
     */
    @Override
    public final void set(Object value) {
        ((List) this.list).set(cursor - 1, value);
    }
}
