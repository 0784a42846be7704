// Stand-in for AppLovin's adapter class, the key of its network extras in an ad request.
package com.applovin.mediation;

public final class ApplovinAdapter {
}
