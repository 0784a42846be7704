// Stand-in for the VPN tunnel service (the V2Ray engine is not rebuilt). It answers what the
// screens send it: key 6 on the service action measures a TCP connect to the server that the
// system property vpn.server names (host:port, this machine by default) and replies with key 61
// and the time in ms, or -1 when the connect fails; the connect broadcast brings the tunnel up and
// answers that the UI is connected; the stop broadcast takes it down.
package v2ray;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class V2rayServiceReceiver extends BroadcastReceiver {
    public static boolean tunnelUp;

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (String.valueOf(intent.getAction())) {
            case "com.bird.vpn.birdvpn2023.action.service":
                if (intent.getIntExtra("key", 0) == 6) {
                    Context app = context.getApplicationContext();
                    new Thread(() -> reply(app, measureDelay())).start();
                }
                break;
            case "blackvpnconnectV2rayBroadCastIntentFilter":
                tunnelUp = true;
                context.sendBroadcast(new Intent("blackvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                break;
            case "blackvpnStopV2rayServiceAndDisconnectIntentFilter":
                tunnelUp = false;
                break;
        }
    }

    private static long measureDelay() {
        String server = System.getProperty("vpn.server", "localhost:10808");
        int colon = server.lastIndexOf(':');
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1))), 5000);
            return (System.nanoTime() - start) / 1_000_000;
        } catch (IOException e) {
            return -1;
        }
    }

    private static void reply(Context context, long delay) {
        Intent reply = new Intent("com.bird.vpn.birdvpn2023.action.activity");
        reply.setPackage(context.getPackageName());
        reply.putExtra("key", 61);
        reply.putExtra("content", String.valueOf(delay));
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(reply));
    }
}
