package com.wangjie.qkjielv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstStartStoresTheUuidPairAndTheNextReusesIt() {
        // The manifest's Application has already run its start-up here, so the first start has
        // stored the pair before the test reads it.
        com.velvivel.ctl.app.BaseApplication app = (com.velvivel.ctl.app.BaseApplication) Launch.app();
        // Runs work that start-up posted to the main looper before the stored values are read.
        Launch.idle();
        String uuid = MMKV.defaultMMKV().decodeString("uuid");
        String uuidNew = MMKV.defaultMMKV().decodeString("uuid_new");
        assertFalse(uuid.isEmpty());
        assertFalse(uuidNew.isEmpty());
        assertEquals(uuid, AppConfig.INSTANCE.getUuid());

        // A second start must keep the stored uuid, not make a new one.
        app.initAppEnvironment();
        assertEquals(uuid, MMKV.defaultMMKV().decodeString("uuid"));
        assertEquals(uuid, AppConfig.INSTANCE.getUuid());
        assertEquals(uuidNew, AppConfig.INSTANCE.getUuidNew());
    }

    /**
     * An empty stored uuid makes initAppEnvironment derive it again; imei is null, so the Android
     * id is the only source.
     */
    private static String startAgainWithDeviceId(String deviceId) {
        MMKV.defaultMMKV().encode("uuid", "");
        AppConfig.INSTANCE.setUseDeviceId(true);
        AppConfig.INSTANCE.setImei(null);
        AppConfig.INSTANCE.setAndroidId(deviceId);
        ((com.velvivel.ctl.app.BaseApplication) Launch.app()).initAppEnvironment();
        return MMKV.defaultMMKV().decodeString("uuid");
    }

    @Test
    public void aDeviceIdIsHashedWithTheSaltUnlessItHoldsFiveZeros() throws Exception {
        // Expected value: MD5 of the id followed by the salt, as 32 lowercase hex digits; %032x
        // keeps leading zeros.
        byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(("a1b2c3d4" + "qkjielv").getBytes());
        assertEquals(String.format("%032x", new java.math.BigInteger(1, digest)), startAgainWithDeviceId("a1b2c3d4"));

        // "1200000" holds five zeros in a row, so the id is not used and the stored uuid_new, a
        // 36-character string, is taken instead.
        String uuid = startAgainWithDeviceId("1200000");
        assertEquals(MMKV.defaultMMKV().decodeString("uuid_new"), uuid);
        assertEquals(36, uuid.length());
    }

    @Test
    public void theAgreementGateHoldsOutsideItsWindowUntilAgreed() {
        assertTrue(app.coroutines2.AppUtils.needsAgreement());
        long now = System.currentTimeMillis();
        // Inside the start/end window the gate is off; finally puts both back to 0 so later tests
        // see no window.
        app.time.TimeWindow.start = now - 60000;
        app.time.TimeWindow.end = now + 60000;
        try {
            assertFalse(app.coroutines2.AppUtils.needsAgreement());
        } finally {
            app.time.TimeWindow.start = 0;
            app.time.TimeWindow.end = 0;
        }
        // Once the agreement is stored as accepted, the gate stays off outside the window too.
        prefs.AppPreferences.INSTANCE.getPreferences().edit().putBoolean("show_agreement", true).commit();
        assertFalse(app.coroutines2.AppUtils.needsAgreement());
    }
}
