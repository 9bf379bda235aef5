// Stand-in for the remote configuration's feature switch that puts an ad before the health
// analysis. No remote configuration server is reached: the switch follows the ad stand-in's
// helper.EdgeToEdgeHelper.enabled, which is off, so the analysis opens directly.
package features;

import helper.EdgeToEdgeHelper;

public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    /** Whether an ad goes before the health analysis. */
    public static boolean isEnabled() {
        return EdgeToEdgeHelper.enabled;
    }
}
