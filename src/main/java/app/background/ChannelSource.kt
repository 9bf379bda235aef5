package app.background

import android.content.Context

/** A carrier's id service (see stubs/app/background/CarrierStandIns.kt). */
interface ChannelSource {
    /**
     * May throw: ChannelEntry.refresh turns any exception into "51128".
     */
    fun fetch(context: Context, config: OperatorConfig): ChannelResult
}
