// Stand-in for the carriers' id (UAID) services of China Mobile, China Telecom and China Unicom:
// they are outside servers reached over the cellular network and are not rebuilt here. Each source
// answers "11128" (no carrier channel) without any network access.
package app.background

import android.content.Context

object CarrierStandIns {
    private class NoCarrier(val name: String) : ChannelSource {
        override fun fetch(context: Context, config: OperatorConfig): ChannelResult = ChannelResult("11128")

        override fun toString(): String = "NoCarrier($name)"
    }

    @JvmField
    val mobile: ChannelSource = NoCarrier("mobile")

    @JvmField
    val telecom: ChannelSource = NoCarrier("telecom")

    @JvmField
    val unicom: ChannelSource = NoCarrier("unicom")
}
