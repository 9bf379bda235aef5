package scheduler

import request.TaskRequest
import java.util.concurrent.Executor

/** Runs submitted requests on its executor (BackgroundTask kind 10 submits from any thread). */
class SchedulerHolder(val executor: Executor) {
    fun submit(request: TaskRequest) {
        // The request runs on the executor's threads, not the caller's.
        executor.execute(request)
    }
}
