/*
 * Adapts an SQLiteProgram to the b_2 interface: each bind call passes its index and value straight
 * to the matching bind method of the wrapped program, and close closes that program.
 */
package data.sqlite

import android.database.sqlite.SQLiteProgram
import f2.b_2

/**
 * Indexes follow SQLite's one-based parameter numbering, so the first placeholder is bound with
 * index 1.
 */
open class StatementWrapper(val program: SQLiteProgram) : b_2 {

    final override fun J(index: Int) {
        program.bindNull(index)
    }

    final override fun close() {
        program.close()
    }

    final override fun g(index: Int, value: String) {
        program.bindString(index, value)
    }

    final override fun k(index: Int, value: Double) {
        program.bindDouble(index, value)
    }

    final override fun t(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    final override fun x(index: Int, value: ByteArray?) {
        program.bindBlob(index, value)
    }
}
