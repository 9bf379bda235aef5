package fetch

import sampling.SampleCollector

/** A repeated fetch whose timings are sampled every interval ns. */
class FetchRequest(val url: String, interval: Long) : SampleCollector(interval)
