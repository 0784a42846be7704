package app.inappmessaging.provider;

import g7.e_2;

/** The in-app messaging module that provides the Firebase app. */
public final class l_2 {
    public final e_2 a;

    public l_2(e_2 firebaseApp) {
        this.a = firebaseApp;
    }
}
