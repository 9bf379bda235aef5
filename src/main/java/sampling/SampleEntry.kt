package sampling

/** One timing sample (nanoTime when it was taken). */
class SampleEntry(val name: String, val value: Long, val time: Long = System.nanoTime())
