package executor

import callback.ResultCallback

/**
 * How a pool thread runs its tasks (BackgroundTask kind 3): strictNetwork makes any network call
 * on it fatal, and uncaughtStrategy's kind says what happens to a task's throwable (20 dropped,
 * 21 logged, else rethrown).
 */
class ThreadPolicyConfig(
    @JvmField val strictNetwork: Boolean,
    @JvmField val uncaughtStrategy: ResultCallback = ResultCallback.ofKind(ResultCallback.UNCAUGHT_LOG)
)
