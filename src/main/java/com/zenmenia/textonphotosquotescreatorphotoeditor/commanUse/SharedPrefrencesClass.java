package com.zenmenia.textonphotosquotescreatorphotoeditor.commanUse;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Preference wrapper. The static sharedPreferences field, on "mypref", serves the instance methods;
 * the static setString and getString use the default preferences file.
 */
public class SharedPrefrencesClass {
    private static SharedPreferences sharedPreferences;
    // Maintaining singlton class obj.
    private static SharedPrefrencesClass myprefernce;
    public String IS_DEVICE_WIDTH = "ISDEVICEWIDTH";
    public String IS_DEVICE_HEIGHT = "ISDEVICEHEIGHT";

    // Private constructor.
    private SharedPrefrencesClass(Context ctx) {
        // Creating shared preference obj.
        sharedPreferences = ctx
                .getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    /**
     * Created once from the first caller's context. Contexts passed on later calls are ignored.
     */
    public static SharedPrefrencesClass getInstance(Context ctx) {
        if (myprefernce == null) {
            myprefernce = new SharedPrefrencesClass(ctx);
        }
        return myprefernce;
    }

    /**
     * apply writes in the background. saveOpenapp and saveOpenappshare use commit, which writes
     * synchronously.
     */
    public void setIntValue(String Key, int Value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Putting in the shared preference.
        editor.putInt(Key, Value);
        editor.apply();
    }

    public int getintValue(String Key, int Default) {
        return sharedPreferences.getInt(Key, Default);

    }

    /**
     * These two use the default preferences file. The instance methods keep "mypref".
     */
    public static void setString(Context tempactivity, String lable, String Value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(tempactivity);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(lable, Value);
        editor.commit();
    }

    public static String getString(Context tempactivity, String Key, String default_value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(tempactivity);
        return sharedPreferences.getString(Key, default_value);
    }

    /**
     * Returns true when no preferences object exists yet, but false for a key that is missing.
     */
    public Boolean getvalue(String key) {
        if (sharedPreferences != null) {
            // retrieving from shared preference.
            return sharedPreferences.getBoolean(key, false);
        } else
            return true;
    }

    public void saveOpenappshare(String name, int value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Putting in the shared preference.
        edit.putInt(name, value);
        edit.commit();
    }

    /**
     * Returns 0 when no preferences object exists or the key is missing.
     */
    public Integer getOpenApplicationShare(String name) {
        if (sharedPreferences != null) {
            // retrieving from shared preference.
            return sharedPreferences.getInt(name, 0);
        } else
            return 0;

    }

    public void saveOpenapp(String name, int value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Putting in the shared preference.
        edit.putInt(name, value);
        edit.commit();
    }

    public Integer getOpenApplication(String name) {
        if (sharedPreferences != null) {
            // retrieving from shared preference.
            return sharedPreferences.getInt(name, 0);
        } else
            return 0;

    }

    /**
     * Same storage as setIntValue. Only the name differs.
     */
    public void setAlpha(String Key,int Value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Putting in the shared preference.
        editor.putInt(Key, Value);
        editor.apply();
    }
    public int getAlpha(String Key,int Default){
        return  sharedPreferences.getInt(Key, Default);
    }
}
