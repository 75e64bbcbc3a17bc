/*
 * A Sequence that can also derive a new sequence from an int through drop.
 */
package app.sequence;

public interface DroppableSequence extends Sequence {
    Sequence drop(int i);
}
