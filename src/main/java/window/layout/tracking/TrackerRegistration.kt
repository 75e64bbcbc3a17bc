/*
 * Pairs a tracker with an executor, plus a consumer and job that start out null.
 */
package window.layout.tracking

import androidx.window.layout.t_2
import consumer.Consumer
import job.Job
import java.util.concurrent.Executor

class TrackerRegistration(
    val tracker: t_2,
    val executor: Executor
) {
    var consumer: Consumer? = null

    var job: Job? = null
}
