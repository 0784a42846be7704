// Stand-in for Firebase Analytics (the service is not rebuilt): each event and its bundle go to
// android.util.Log under the tag "FirebaseAnalytics". As the service does, it refuses an event whose
// name is not 1 to 40 letters, digits and underscores, starting with a letter.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final EventLog a = new EventLog();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        a.zzy(name, params);
    }

    public static final class EventLog {
        public void zzy(String name, Bundle params) {
            if (!name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
                Log.e("FirebaseAnalytics", "Invalid event name, event not logged: " + name);
                return;
            }
            Log.i("FirebaseAnalytics", name + " " + params);
        }
    }
}
