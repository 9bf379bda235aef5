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
        com.velvivel.ctl.app.BaseApplication app = (com.velvivel.ctl.app.BaseApplication) Launch.app();
        Launch.idle();
        String uuid = MMKV.defaultMMKV().decodeString("uuid");
        String uuidNew = MMKV.defaultMMKV().decodeString("uuid_new");
        assertFalse(uuid.isEmpty());
        assertFalse(uuidNew.isEmpty());
        assertEquals(uuid, AppConfig.INSTANCE.getUuid());

        app.initAppEnvironment();
        assertEquals(uuid, MMKV.defaultMMKV().decodeString("uuid"));
        assertEquals(uuid, AppConfig.INSTANCE.getUuid());
        assertEquals(uuidNew, AppConfig.INSTANCE.getUuidNew());
        assertTrue(app == app.getApplicationContext());
    }
}
