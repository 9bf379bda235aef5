package request

/** A unit of work handed to a scheduler.SchedulerHolder. */
class TaskRequest(val name: String, val work: Runnable) : Runnable {
    override fun run() {
        // Runs on the calling thread. The name is not used here.
        work.run()
    }
}
