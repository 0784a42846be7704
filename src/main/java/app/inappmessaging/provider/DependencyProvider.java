/*
 * Implements javax.inject.Provider with a single class whose kind field picks what get() builds,
 * so one type serves several bindings. Kind 0 returns the Application held by the source, and kind
 * 1 returns a fixed host name. Kind 2 returns a gRPC Metadata carrying the API key, the package
 * name and, when obtainable, the SHA-1 hash of the app's signing certificate. Any other kind
 * returns a new b_2. The source is cast to a different type for each kind, so the pair given to
 * the constructor must match or get() throws ClassCastException.
 */
package app.inappmessaging.provider;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import app.inappmessaging.provider.g_2;
import app.inappmessaging.provider.l_2;
import c9.b_2;
import g7.e_2;
import io.grpc.Metadata;
import javax.inject.Provider;

public final class DependencyProvider implements Provider<Object> {
  /**
   * Held untyped; how get() casts it depends on kind.
   */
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
        // If the field is null, this throws NullPointerException with the given message rather
        // than returning null.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
      }
      case 1:
        return "firebaseinappmessaging.googleapis.com";
      case 2: {
        l_2 module = (l_2) source;
        Metadata.AsciiMarshaller<String> marshaller = Metadata.ASCII_STRING_MARSHALLER;
        Metadata.Key<String> apiKeyHeader = Metadata.Key.of("X-Goog-Api-Key", marshaller);
        Metadata.Key<String> packageHeader = Metadata.Key.of("X-Android-Package", marshaller);
        Metadata.Key<String> certHeader = Metadata.Key.of("X-Android-Cert", marshaller);
        Metadata metadata = new Metadata();
        // The module's field is read three separate times, and a() is called on it before each
        // use.
        e_2 app = module.a;
        app.a();
        String packageName = app.a.getPackageName();
        e_2 appForKey = module.a;
        appForKey.a();
        metadata.put(apiKeyHeader, appForKey.c.a);
        metadata.put(packageHeader, packageName);
        e_2 appForCert = module.a;
        appForCert.a();
        PackageManager packageManager = appForCert.a.getPackageManager();
        // The hash stays null unless every step below succeeds: the package info is found, a first
        // signature is present and SHA1 is available.
        String signatureHash = null;
        try {
          PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
          if (packageInfo != null) {
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length != 0 && signatures[0] != null) {
              byte[] certBytes = signatures[0].toByteArray();
              try {
                byte[] digest = MessageDigest.getInstance("SHA1").digest(certBytes);
                // The 20-byte SHA-1 digest becomes 40 uppercase hex characters; for example, a
                // leading byte 0x0a encodes as "0A".
                signatureHash = BaseEncoding.base16().upperCase().encode(digest);
              } catch (NoSuchAlgorithmException e) {
                // without a hash the certificate header is left out
              }
            }
          }
        } catch (PackageManager.NameNotFoundException e) {
          // without a hash the certificate header is left out
        }
        // Without a hash the X-Android-Cert header is omitted, while the API key and package
        // headers are set on every call.
        if (signatureHash != null) {
          metadata.put(certHeader, signatureHash);
        }
        return metadata;
      }
      default:
        return new b_2();
    }
  }
}
