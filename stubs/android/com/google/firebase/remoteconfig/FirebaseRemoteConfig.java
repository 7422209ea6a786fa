// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), a cloud
// service whose SDK no reachable registry serves. Nothing leaves the device: values come from the app's
// defaults XML (setDefaultsAsync) and from what a run or test sets as the console would
// (setConsoleValue, stub-only), which fetchAndActivate() makes active.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;
    /** The values published in the console (stub-only). */
    private static final Map<String, String> consoleValues = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Stub-only: publishes a value as the console would; a null value removes the key. */
    public static synchronized void setConsoleValue(String key, String value) {
        if (value == null) {
            consoleValues.remove(key);
        } else {
            consoleValues.put(key, value);
        }
    }

    /** Stub-only: removes every published value and forgets the active and default ones. */
    public static synchronized void resetConsole() {
        consoleValues.clear();
        instance = null;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            Map<String, String> parsed = new HashMap<>();
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlResourceParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlResourceParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null) {
                        parsed.put(key, value == null ? "" : value);
                    }
                    key = null;
                    value = null;
                }
            }
            synchronized (this) {
                defaults.clear();
                defaults.putAll(parsed);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            Log.e(TAG, "Could not read the defaults", e);
            return Tasks.forException(e);
        }
    }

    /** Makes the console's values active; the result tells whether they changed. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (FirebaseRemoteConfig.class) {
            synchronized (this) {
                boolean changed = !active.equals(consoleValues);
                active.clear();
                active.putAll(consoleValues);
                return Tasks.forResult(changed);
            }
        }
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    /** As Remote Config reads booleans: 1, true, t, yes, y, on (any case) are true; anything else false. */
    public boolean getBoolean(String key) {
        switch (getString(key).trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }
}
