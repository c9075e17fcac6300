/*
 * Builds a TLS socket factory and its X.509 trust manager from one TrustManagerFactory, then
 * returns the pair together. Which certificates the factory trusts depends only on whether
 * certificate streams are passed in.
 */
package com.calnevio.base.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory for HTTPS: with no certificates the platform's trusted authorities, otherwise
 * only the given certificates.
 */
class SSLUtils {

    /**
     * Holds the factory together with the trust manager that backs it.
     */
    static class SSLParams {
        SSLSocketFactory sSLSocketFactory;
        X509TrustManager trustManager;
    }

    static SSLParams getSslSocketFactory(InputStream... certificates) {
        try {
            KeyStore keyStore = null;
            // With a null or empty array, keyStore stays null, and tmf.init(null) uses the
            // platform's default trust store.
            if (certificates != null && certificates.length > 0) {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty keystore, which must happen before entries are set.
                keyStore.load(null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                // Aliases follow the index ("certificate0", "certificate1", and so on), so each
                // certificate gets its own entry. try-with-resources closes each stream once it
                // has been read.
                for (int i = 0; i < certificates.length; i++) {
                    try (InputStream in = certificates[i]) {
                        Certificate certificate = factory.generateCertificate(in);
                        keyStore.setCertificateEntry("certificate" + i, certificate);
                    }
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // Exactly one X509TrustManager is required, because it is cast and returned alongside
            // the factory.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected trust managers: " + Arrays.toString(trustManagers));
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers means no client certificate is presented. A null random source means
            // the default one is used.
            sslContext.init(null, trustManagers, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = (X509TrustManager) trustManagers[0];
            return params;
        } catch (IOException | java.security.GeneralSecurityException e) {
            // Any I/O or security failure, such as an unparsable certificate, is rethrown
            // unchecked, so setup fails at once.
            throw new IllegalStateException(e);
        }
    }
}
