// Stand-in for Fyber's adapter class, the key of its network extras in an ad request.
package com.google.ads.mediation.fyber;

public final class FyberMediationAdapter {
}
