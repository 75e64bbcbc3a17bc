package data.sqlite

import Ik.p
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import f2.c_2

/**
 * Picks its behaviour from kind. target must be a c_2 when kind is 0 and a p otherwise, or the
 * cast throws.
 */
class CursorFactoryWrapper(
    val target: Any,
    val kind: Int
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        // kind 0 binds the query's arguments before creating a plain cursor; any other kind delegates to the target
        if (kind == 0) {
            (target as c_2).a(StatementWrapper(query!!))
            // query must be non-null for kind 0. The same SQLiteQuery gets its arguments bound
            // first and is then given to the cursor.
            return SQLiteCursor(masterQuery, editTable, query)
        } else {
            return (target as p).f(db, masterQuery, editTable, query) as Cursor

        }
    }

}
