// Stand-in for InMobi's adapter class, the key of its network extras in an ad request.
package com.google.ads.mediation.inmobi;

public final class InMobiAdapter {
}
