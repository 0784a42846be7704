// Stand-in for the in-app messaging library's class that DependencyProvider hands out for any
// other kind: a plain object.
package c9;

public final class b_2 {
}
