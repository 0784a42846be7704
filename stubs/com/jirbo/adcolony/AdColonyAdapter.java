// Stand-in for AdColony's adapter class, the key of its network extras in an ad request.
package com.jirbo.adcolony;

public final class AdColonyAdapter {
}
