package time

object TimeUtils {
    /** What is left of a wait, in ms, as a countdown length: a wait already over counts as 0. */
    fun toCountdownDuration(remainingMillis: Long): Long = remainingMillis.coerceAtLeast(0L)
}
