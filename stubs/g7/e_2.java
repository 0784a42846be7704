// Stand-in for the Firebase app (Firebase is not rebuilt): its Context a, its options c with the
// API key a, and a(), the check that the app is not deleted; nothing deletes this stand-in.
package g7;

import android.content.Context;

public final class e_2 {
    public final Context a;
    public final Options c;

    public e_2(Context context, String apiKey) {
        this.a = context;
        this.c = new Options(apiKey);
    }

    public void a() {
    }

    public static final class Options {
        public final String a;

        Options(String apiKey) {
            this.a = apiKey;
        }
    }
}
