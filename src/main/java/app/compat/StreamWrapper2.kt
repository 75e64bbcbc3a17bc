/*
 * Adapts either a ByteSink or a FileOutputStream to the OutputStream interface. The constructor
 * used fixes an integer mode: 0 for the sink, 1 for the file stream. Each override branches on
 * that mode and casts the stored target, so the mode and the target's type must always match.
 */
package app.compat

import java.io.FileOutputStream
import java.io.OutputStream

class StreamWrapper2 private constructor(private val mode: Int, private val target: Any) : OutputStream() {

    constructor(sink: ByteSink) : this(0, sink as Any)

    constructor(b: FileOutputStream) : this(1, b as Any)

    override fun close() {
        when (this.mode) {
            // Closing leaves the wrapped file stream open, so whoever owns it must close it.
            1 -> Unit
            else -> super.close()
        }
    }

    override fun flush() {
        when (this.mode) {
            1 -> (this.target as FileOutputStream).flush()
            else -> super.flush()
        }
    }

    override fun write(b: Int) {
        when (this.mode) {
            0 -> write(ByteArray(1) { b.toByte() }, 0, 1)
            else -> (this.target as FileOutputStream).write(b)
        }
    }

    override fun write(b: ByteArray) {
        when (this.mode) {
            1 -> (this.target as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (this.mode) {
            0 -> (this.target as ByteSink).writeBytes(b, off, len)
            else -> (this.target as FileOutputStream).write(b, off, len)
        }
    }

    private fun reserved() {
    }
}
