package broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Sends one broadcast when run, posted with a delay by the app-open ad loader. Both modes send the
 * intent as it is.
 */
public final class DelayedBroadcastTask implements Runnable {
    public final Context context;
    public final Intent intent;
    public final int mode;

    public DelayedBroadcastTask(Context context, Intent intent, int mode) {
        this.context = context;
        this.intent = intent;
        this.mode = mode;
    }

    @Override
    public final void run() {
        context.sendBroadcast(intent);
    }
}
