package app.inappmessaging.provider;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;
import java.util.Objects;

import app.inappmessaging.provider.g_2;
import app.inappmessaging.provider.l_2;
import c9.b_2;
import g7.e_2;
import tf.a_2;
import zd.f0_2;

/**
 * Returns one value chosen by kind, which is fixed at construction. source must have the type that
 * the chosen case casts to, or get() throws ClassCastException.
 */
public final class DependencyProvider implements a_2 {
  public final Object source;

  public final int kind;

  public DependencyProvider(Object source, int kind) {
    this.source = source;
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        Application application = ((g_2) source).a;
        // Fails fast with this message instead of handing a null Application to callers.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
      }
      case 1:
        return "firebaseinappmessaging.googleapis.com";
      // Builds request headers: the API key, the package name and, when it can be computed, a
      // SHA-1 hash of the signing certificate.
      case 2: {
        l_2 module = (l_2) source;
        f0_2.d_2 marshaller = f0_2.d;
        BitSet bitSet = f0_2.f.d;
        f0_2.c_2 apiKeyHeader = new f0_2.c_2<>("X-Goog-Api-Key", marshaller);
        f0_2.c_2 packageHeader = new f0_2.c_2<>("X-Android-Package", marshaller);
        f0_2.c_2 certHeader = new f0_2.c_2<>("X-Android-Cert", marshaller);
        f0_2 metadata = new f0_2();
        e_2 app = module.a;
        app.a();
        String packageName = app.a.getPackageName();
        e_2 appForKey = module.a;
        appForKey.a();
        metadata.h(apiKeyHeader, appForKey.c.a);
        metadata.h(packageHeader, packageName);
        e_2 appForCert = module.a;
        appForCert.a();
        PackageManager packageManager = appForCert.a.getPackageManager();
        String signatureHash = null;
        try {
          PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
          if (packageInfo != null) {
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed. A missing or empty array leaves signatureHash
            // null.
            if (signatures != null && signatures.length != 0 && signatures[0] != null) {
              byte[] certBytes = signatures[0].toByteArray();
              try {
                byte[] digest = MessageDigest.getInstance("SHA1").digest(certBytes);
                signatureHash = BaseEncoding.b.h().c(digest);
              } catch (NoSuchAlgorithmException e) {
                // without a hash the certificate header is left out
              }
            }
          }
        } catch (PackageManager.NameNotFoundException e) {
          // without a hash the certificate header is left out
        }
        // Null means the lookup or the hashing failed, so the certificate header is omitted rather
        // than sent empty.
        if (signatureHash != null) {
          metadata.h(certHeader, signatureHash);
        }
        return metadata;
      }
      default:
        return new b_2();
    }
  }
}
