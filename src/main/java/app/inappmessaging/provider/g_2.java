package app.inappmessaging.provider;

import android.app.Application;

/** The in-app messaging module that provides the Application. */
public final class g_2 {
    public final Application a;

    public g_2(Application application) {
        this.a = application;
    }
}
