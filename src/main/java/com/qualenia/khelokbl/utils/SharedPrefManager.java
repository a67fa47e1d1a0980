/*
 * Wraps one private preferences file holding the signed-in user's session and app flags. Every
 * instance opens the same file, so values saved through one are seen by any other; each save or
 * remove commits at once, writing before it returns. Getters return a fixed default when a key is
 * absent.
 */
package com.qualenia.khelokbl.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    private SharedPreferences sp;
    /**
     * One editor is taken in the constructor and reused for every write on this instance.
     */
    private SharedPreferences.Editor spEditor;
    private static final String SP_VENDOR_APP = "gsVendorApp";

    public static final String SP_USER_LOGIN = "UserLogin";
    public static final String SP_ID = "userId";
    public static final String SP_NAME = "userName";
    public static final String SP_MOBILE = "userMobile";
    public static final String SP_EMAIL = "userEmail";
    public static final String SP_CITY_ID = "cityId";
    public static final String SP_CITY = "cityName";
    public static final String SP_ADDRESS = "userAddress";
    public static final String SP_REG_ID = "reg_id";
    public static final String FCM_ID = "fcm_id";
    public static final String SP_PIC = "userPic";
    public static final String VERSION_CODE = "version_code";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public SharedPrefManager(Context sContext) {
        sp = sContext.getSharedPreferences(SP_VENDOR_APP, Context.MODE_PRIVATE);
        spEditor = sp.edit();
    }

    public void saveSPString(String keySP, String value) {
        spEditor.putString(keySP, value);
        // commit is synchronous and returns whether the write succeeded; that result is dropped
        // here.
        spEditor.commit();
    }

    public void removeData(String value) {
        spEditor.remove(value);
        spEditor.commit();
    }

    public void saveSPInt(String keySP, int value) {
        spEditor.putInt(keySP, value);
        spEditor.commit();
    }

    public void saveSPBoolean(String keySP, boolean value) {
        spEditor.putBoolean(keySP, value);
        spEditor.commit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        spEditor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        spEditor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstTimeLaunch(false) is saved.
        return sp.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public String getSPName() {
        return sp.getString(SP_NAME, "Guest User");
    }

    public String getSPId() {
        return sp.getString(SP_ID, "0");
    }

    public String getSPEmail() {
        return sp.getString(SP_EMAIL, "");
    }

    public String getSpMobile() {
        return sp.getString(SP_MOBILE, "");
    }

    public String getSPCityId() {
        return sp.getString(SP_CITY_ID, "0");
    }

    public String getSPCity() {
        return sp.getString(SP_CITY, "Bhilai");
    }

    public String getSpAddress() {
        return sp.getString(SP_ADDRESS, "");
    }

    public String getFcmId() {
        return sp.getString(FCM_ID, "");
    }

    public String getSpRegId() {
        return sp.getString(SP_REG_ID, "");
    }

    /**
     * Read as a string, so this key must be saved with saveSPString; an int stored under it makes
     * getString throw ClassCastException.
     */
    public String getVersionCode() {
        return sp.getString(VERSION_CODE, "5");
    }

    public Boolean getUserLogin() {
        // Returns false until a true flag is saved, and again after logout removes the key.
        return sp.getBoolean(SP_USER_LOGIN, false);
    }

    public String getSpPic() {
        return sp.getString(SP_PIC, "");
    }
}
