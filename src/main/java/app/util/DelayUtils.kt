package app.util

import kotlin.random.Random

/** The random source for the short pauses the screens make before showing a result. */
object DelayUtils {
    @JvmField
    val random: Random = Random.Default
}
