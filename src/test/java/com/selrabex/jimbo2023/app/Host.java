package com.selrabex.jimbo2023.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import settings.AppSettings;

/** What the tests need of the host: the remote settings, the task list, broadcasts and analytics. */
public final class Host {
    /** An ad unit id of the form that the ad stand-in loads. */
    public static final String AD_UNIT = "ca-app-pub-1111111111111111/2222222222";

    /** Writes settings as the app's remote settings would. */
    public static void set(AppSettings.ConfigKeys key, Object value) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppSettings.PREFERENCES, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) editor.putBoolean(key.name(), (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key.name(), (Integer) value);
        else editor.putString(key.name(), (String) value);
        editor.commit();
    }

    /** Robolectric tracks no tasks: this puts the activity on top, as the system would. */
    public static void onTop(Class<?> activityClass) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), activityClass);
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        tasks.add(task);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(tasks);
    }

    public static List<String> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toList());
    }

    public static List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    public static boolean logged(String event) {
        return events().stream().anyMatch(msg -> msg.startsWith(event + " "));
    }

    /**
     * Starts a TCP server on this machine and points the VPN stand-in at it (closed=true: at a
     * port where nothing listens, so its ping fails).
     */
    public static ServerSocket vpnServer(boolean closed) throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("vpn.server", "localhost:" + server.getLocalPort());
        if (closed) server.close();
        return server;
    }

    /** Runs the main looper until the condition holds, for answers that come from other threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
