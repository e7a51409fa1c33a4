// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served here). The defaults are the values handed to setDefaultsAsync: a map, or an XML defaults
// resource read through the app's context (entries of key and value), as Firebase reads it. There is
// no console: fetch and fetchAndActivate succeed with no remote values, so the active values are the
// defaults (source VALUE_SOURCE_DEFAULT). Only a test's own setConsoleValues call plays what the
// console would publish (source VALUE_SOURCE_REMOTE); any other key reads as a static (empty) value.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> console = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * This returns nothing, while Firebase's setDefaultsAsync returns a Task; every value is kept
     * as its String.valueOf text.
     */
    public synchronized void setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** What the console would publish; only tests call it, an empty map clears it. */
    public synchronized void setConsoleValues(Map<String, Object> values) {
        console.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            console.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (console.containsKey(key)) return new Value(console.get(key), VALUE_SOURCE_REMOTE);
        String value = defaults.get(key);
        return value == null
                ? new Value("", VALUE_SOURCE_STATIC)
                : new Value(value, VALUE_SOURCE_DEFAULT);
    }

    public boolean getBoolean(String key) {
        // An active value that is no boolean, such as "maybe", throws here; Firebase's getBoolean
        // falls back to the default, then to false, and never throws.
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        // Text that is no number throws here, where Firebase's getLong falls back to the default,
        // then to 0.
        return getValue(key).asLong();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    private FirebaseRemoteConfigSettings settings;

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Kept but never read, so fetch ignores the minimum interval and timeout that Firebase's
        // fetch obeys.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Defaults from an XML resource of entries, each a key and a value; they replace the others. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> values = new HashMap<>();
        XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
        try {
            String key = null;
            String text = "";
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.TEXT) {
                    text = parser.getText().trim();
                } else if (event == XmlPullParser.START_TAG) {
                    text = "";
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("key")) {
                    key = text;
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("value") && key != null) {
                    values.put(key, text);
                    key = null;
                }
            }
        } catch (Exception e) {
            // A parse error fails the task and keeps the old defaults; Firebase logs it and sets
            // the entries read so far.
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
        setDefaultsAsync(values);
        return Tasks.forResult(null);
    }

    /** No console: every fetch succeeds with nothing new. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** Nothing fetched is ever waiting, so activation changes nothing. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override public String asString() { return value; }

        @Override public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return 0L;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return false;
            String v = value.trim().toLowerCase();
            if (v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on")) return true;
            if (v.equals("0") || v.equals("false") || v.equals("f") || v.equals("no") || v.equals("n") || v.equals("off") || v.isEmpty()) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override public int getSource() { return source; }
    }
}
