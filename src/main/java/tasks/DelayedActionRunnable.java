package tasks;

import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

/**
 * Posted by the connecting screen with action 23: when CONNECT_DELAY runs out, the connection
 * check ends.
 */
public final class DelayedActionRunnable implements Runnable {
    public final ConnectingActivity activity;
    public final int action;

    public DelayedActionRunnable(ConnectingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        activity.completeConnectionCheck();
    }
}
