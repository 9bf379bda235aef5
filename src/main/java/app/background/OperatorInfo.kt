package app.background

import android.content.Context
import android.telephony.TelephonyManager
import config.RemoteConfig

/**
 * The UAID (carrier id) collection: the settings pushed from the remote configuration, the three
 * carriers' sources, and the channel map keyed "1" mobile, "2" telecom, "3" unicom.
 */
object OperatorInfo {
    /** The carriers' id services. */
    class Registry(val mobile: Any, val telecom: Any, val unicom: Any)

    @JvmField
    val registry: Registry = Registry(CarrierStandIns.mobile, CarrierStandIns.telecom, CarrierStandIns.unicom)

    @JvmField
    val channelMap: Lazy<Any> = lazy(ChannelMapProvider.instance)

    /**
     * Volatile so a config pushed from one thread is seen by lookups on others. It is replaced
     * whole, never edited.
     */
    @Volatile
    private var settings: RemoteConfig.UaidConfig = RemoteConfig.uaidConfig

    @JvmStatic
    fun updateConfig(config: RemoteConfig.UaidConfig) {
        settings = config
    }

    /** The settings of carrier index (0 mobile, 1 telecom, 2 unicom). */
    @JvmStatic
    fun config(index: Int): OperatorConfig = when (index) {
        // Any index other than 0 or 1, including a negative one, falls to the third carrier.
        0 -> settings.first
        1 -> settings.second
        else -> settings.third
    }

    /** "41128" when the carriers may be asked, "31128" when collection is off, "21128" without a ready SIM. */
    @JvmStatic
    fun readCode(context: Context): String {
        // The switch is checked before the SIM, so "collection off" wins over "no SIM".
        if (!settings.enabled) {
            return "31128"
        }
        // A null service, as on a device without telephony, counts as no ready SIM.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (tm == null || tm.simState != TelephonyManager.SIM_STATE_READY) {
            return "21128"
        }
        return "41128"
    }
}
