package app.background

/** One carrier's UAID settings: whether it is asked, and how long its answer stays valid (ms). */
class OperatorConfig(
    @Volatile @JvmField var enabled: Boolean,
    @Volatile @JvmField var timeout: Long
)
