package strings;

import kotlin.jvm.internal.Intrinsics;

/**
 * The outlined string concatenation: prefix + value, where value must not be null and is checked
 * under the parameter name given. The callers know it as concat and join.
 */
public final class StringUtils {
    public static String concat(String prefix, String value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
        return prefix + value;
    }

    public static String join(String prefix, String value, String name) {
        return concat(prefix, value, name);
    }
}
