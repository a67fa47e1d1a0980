/*
 * Checks SharedPrefManager against the preferences of the Robolectric application. Values written
 * through one instance must be seen by new instances, and removing a key must bring back its
 * default. The getters must return fixed defaults when nothing is stored.
 */
package com.qualenia.khelokbl.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefManagerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void valuesSavedThroughOneInstanceAreReadAndRemovedThroughAnother() {
        new SharedPrefManager(app).saveSPString(SharedPrefManager.SP_ID, "42");
        new SharedPrefManager(app).saveSPBoolean(SharedPrefManager.SP_USER_LOGIN, true);
        SharedPrefManager other = new SharedPrefManager(app);
        assertEquals("42", other.getSPId());
        assertTrue(other.getUserLogin());

        other.removeData(SharedPrefManager.SP_ID);
        // Once SP_ID is removed, getSPId must return its default of "0" rather than the removed
        // value.
        assertEquals("0", new SharedPrefManager(app).getSPId());
    }

    @Test
    public void messagingTokenAndPictureKeepTheirOwnValues() {
        SharedPrefManager prefs = new SharedPrefManager(app);
        prefs.saveSPString(SharedPrefManager.FCM_ID, "token");
        prefs.saveSPString(SharedPrefManager.SP_PIC, "pic.png");
        assertEquals("token", prefs.getFcmId());
        assertEquals("pic.png", prefs.getSpPic());
    }

    @Test
    public void defaultsAndFirstLaunch() {
        SharedPrefManager prefs = new SharedPrefManager(app);
        assertEquals("Guest User", prefs.getSPName());
        assertEquals("Bhilai", prefs.getSPCity());
        assertEquals("5", prefs.getVersionCode());
        assertFalse(prefs.getUserLogin());

        // The flag starts true, and the false set here must still be read by a new instance.
        assertTrue(prefs.isFirstTimeLaunch());
        prefs.setFirstTimeLaunch(false);
        assertFalse(new SharedPrefManager(app).isFirstTimeLaunch());
    }
}
