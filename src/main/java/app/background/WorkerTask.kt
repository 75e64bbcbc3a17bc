/*
 * Runs one of four background jobs, chosen by kind, when an executor calls call(): a Base64 JPEG
 * snapshot of a view, a loader's background load with result delivery, one update-delete statement
 * inside a database transaction, or a trim and possible rebuild of a journal cache. The target
 * field is cast to whatever the chosen branch expects, so a target that does not match its kind
 * fails with a ClassCastException, and any kind above 2 takes the journal branch.
 */
package app.background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View
import app.navigation.args.DeleteStatements
import app.navigation.args.ViewModelLazy
import cache.JournalCache
import com.velvevex.repository.persistence.TelvoniaDatabase
import com.velvevex.repository.persistence.TelvoniaDatabase_Impl
import loader.LoaderTask
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class WorkerTask(val target: Any?, val kind: Int) : Callable<Any?> {
    /**
     * Holds the view weakly so a queued snapshot does not keep it alive; a collected view yields
     * an empty string.
     */
    constructor(view: View) : this(WeakReference(view), 0)

    override fun call(): Any? = when (kind) {
        // Low-quality JPEG snapshot of the view as Base64, empty when there is nothing to draw
        0 -> {
            val view = (target as WeakReference<View?>).get()
            when {
                view == null -> ""
                view.width == 0 || view.height == 0 -> ""
                else -> {
                    // RGB_565 has no alpha and uses two bytes per pixel, so a 100x50 view needs
                    // 10,000 bytes before compression.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(bitmap))
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                    Base64.encodeToString(stream.toByteArray(), 2)
                }
            }
        }
        1 -> {
            val task = target as LoaderTask
            // Executing is flagged before the load; any throwable marks the task cancelled and is
            // rethrown, yet the finally block still delivers result, which is null on failure.
            task.executing.set(true)
            var result: Any? = null
            try {
                Process.setThreadPriority(10)
                result = task.loader.onLoadInBackground()
                Binder.flushPendingCommands()
                result
            } catch (e: Throwable) {
                task.cancelled.set(true)
                throw e
            } finally {
                task.deliverResult(result)
            }
        }
        2 -> {
            val sqliteDriver = target as ViewModelLazy
            val database: TelvoniaDatabase = sqliteDriver.database as TelvoniaDatabase_Impl
            val resumeAction = sqliteDriver.statements as DeleteStatements
            // The outer finally releases the statement even if beginTransaction throws, and the
            // update commits only when setTransactionSuccessful runs before endTransaction.
            val statement = resumeAction.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                resumeAction.release(statement)
            }
            Unit
        }
        else -> {
            // Nothing happens while journalWriter is null, and the op counter is reset only after
            // a rebuild.
            synchronized(target as JournalCache) {
                if ((target as JournalCache).journalWriter != null) {
                    (target as JournalCache).trimToSize()
                    if ((target as JournalCache).isRebuildRequired()) {
                        (target as JournalCache).rebuildJournal()
                        (target as JournalCache).redundantOpCount = 0
                    }
                }
            }
            null
        }
    }
}
