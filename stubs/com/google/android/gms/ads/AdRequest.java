// Stand-in for Google Mobile Ads' AdRequest: keeps the network extras it is built with.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Map;

public class AdRequest {
    public final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }
}
