/*
 * Checks the two joining helpers in StringUtils. join puts the prefix straight before the value,
 * and concat rejects a null value with a NullPointerException whose message ends with the name
 * given as the third argument.
 */
package strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {
    @Test
    public void joinsPrefixAndValueAndRejectsANullValue() {
        assertEquals("ByVPN - Error: code: 1", StringUtils.join("ByVPN - Error: ", "code: 1", "detail"));
        NullPointerException e = assertThrows(NullPointerException.class, () -> StringUtils.concat("WithoutVPN", null, "detail"));
        assertTrue(e.getMessage().endsWith("parameter detail"));
    }
}
