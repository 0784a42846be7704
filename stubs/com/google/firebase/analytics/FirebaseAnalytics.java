// Stand-in for Firebase Analytics (the service is not rebuilt): every event and its bundle go to
// android.util.Log under the tag "FirebaseAnalytics".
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
            Log.i("FirebaseAnalytics", name + " " + params);
        }
    }
}
