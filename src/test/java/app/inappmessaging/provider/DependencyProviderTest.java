/*
 * Checks DependencyProvider under Robolectric, kind by kind. Kind 2 builds request headers from
 * the module's Firebase app, kind 0 returns the module's Application, kind 1 returns a host name,
 * and kind 7 returns a new c9.b_2. A null Application makes kind 0 throw.
 */
package app.inappmessaging.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import c9.b_2;
import g7.e_2;
import io.grpc.Metadata;

@RunWith(RobolectricTestRunner.class)
public class DependencyProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads one header as an ASCII string, or null when it is absent.
     */
    private static String header(Metadata metadata, String name) {
        return metadata.get(Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER));
    }

    @Test
    public void headersCarryTheCertificateHashOnlyWhenThereIsOne() {
        l_2 module = new l_2(new e_2(app, "api-key"));
        Metadata without = (Metadata) new DependencyProvider(module, 2).get();
        assertEquals("api-key", header(without, "X-Goog-Api-Key"));
        assertEquals("com.bird.vpn.birdvpn2023", header(without, "X-Android-Package"));
        // With no signature on the package, the certificate header is left out altogether.
        assertNull(header(without, "X-Android-Cert"));

        // Gives the package one signature of bytes 1, 2 and 3 through the shadow package manager.
        // A fresh provider is built afterwards so that it reads this signature.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3})};
        Metadata with = (Metadata) new DependencyProvider(module, 2).get();
        // The fixed hex value expected for those three bytes.
        assertEquals("7037807198C22A7D2B0807371D763779A84FDFCF", header(with, "X-Android-Cert"));
    }

    @Test
    public void otherKindsGiveTheApplicationTheHostOrANewObject() {
        assertSame(app, new DependencyProvider(new g_2(app), 0).get());
        assertEquals("firebaseinappmessaging.googleapis.com", new DependencyProvider(null, 1).get());
        assertTrue(new DependencyProvider(null, 7).get() instanceof b_2);
        // The module holds a null Application, so get fails rather than return null.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new DependencyProvider(new g_2(null), 0).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }
}
