/*
 * Builds a lazy sequence whose iterator() picks one of five iteration strategies from the kind
 * fixed by the constructor used, reading its inputs from source and extra. Since the primary
 * constructor is private, each kind always arrives with the source and extra types its branch
 * casts to.
 */
package app.io.walk

import app.collections.SdkUtil
import app.generator.GeneratorIterator
import app.sequence.Sequence
import app.sequence.SequenceIterator
import app.sequence.WrappedSequence
import app.io.walk.callbacks.Callback
import app.io.walk.callbacks.NoArgAction
import com.microsoft.clarity.g.r_2
import java.io.File
import kotlin.io.FileWalkDirection

class FileSequence private constructor(
    val source: Any?,
    val extra: Any?,
    val kind: Int
) : Sequence<Any?> {

    constructor(file: File) : this(
        source = file,
        extra = FileWalkDirection.TOP_DOWN,
        kind = 0
    )

    constructor(sequence: Sequence<Any?>, predicate: Callback) : this(
        source = sequence,
        extra = predicate,
        kind = 4
    )

    constructor(sequence: WrappedSequence, keySelector: Callback) : this(
        source = sequence,
        extra = keySelector,
        kind = 1
    )

    constructor(getInitialValue: NoArgAction, getNextValue: Callback) : this(
        source = getInitialValue,
        extra = getNextValue,
        kind = 2
    )

    constructor(sequence: FileSequence, comparator: r_2) : this(
        source = sequence,
        extra = comparator,
        kind = 3
    )

    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            // Kind 0 hands the whole object to FileTreeWalkIterator, and the TOP_DOWN direction
            // set by the File constructor is stored in extra.
            0 -> FileTreeWalkIterator(this)
            1 -> kotlin.sequences.a_2(
                SequenceIterator(source as WrappedSequence),
                extra as Callback
            )

            2 -> GeneratorIterator(this)

            // Each iterator() call collects and sorts the source again with the stored extra
            // value, so no sorted result is kept between iterations.
            3 -> {
                val list = kotlin.sequences.b_2.s(source as FileSequence)
                SdkUtil.sortWith(list, extra as r_2)
                list.iterator()
            }

            else -> SequenceIterator(this)
        }
    }
}
