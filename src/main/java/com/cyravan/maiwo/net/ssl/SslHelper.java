/*
 * Builds the TLS socket factory and trust manager that an HTTP client needs, returned together as
 * an SslFactoryPair. getSslFactoryPair calls trustManager for the server side and keyManagers for
 * the optional client side. It then initialises one "TLS" SSLContext with both. Any checked
 * failure along the way is rethrown as an IllegalStateException, so callers handle no checked
 * exceptions.
 */
package com.cyravan.maiwo.net.ssl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up for the HTTP clients. Servers are trusted by the given certificates, or by the system's
 * trusted authorities when none are given; a BKS key store with its password adds a client
 * certificate.
 */
public class SslHelper {

    /**
     * The two halves are returned together because a client must be given the same trust manager
     * that the socket factory was built with.
     */
    public static class SslFactoryPair {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslFactoryPair getSslFactoryPair(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = trustManager(certificates);
            KeyManager[] keyManagers = keyManagers(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array leaves the context with no client certificate. A null
            // random source makes it use the default one.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SslFactoryPair pair = new SslFactoryPair();
            pair.socketFactory = sslContext.getSocketFactory();
            pair.trustManager = trustManager;
            return pair;
        } catch (Exception e) {
            throw new IllegalStateException("TLS set-up failed", e);
        }
    }

    /**
     * Returns the first X509TrustManager from the platform's default factory. It is fed either a
     * key store of the given certificates or null.
     */
    private static X509TrustManager trustManager(InputStream[] certificates) throws Exception {
        KeyStore keyStore = null;
        // With no certificates, keyStore stays null, and TrustManagerFactory.init(null) falls back
        // to the system's trusted authorities.
        if (certificates != null && certificates.length > 0) {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A new key store must be loaded, here empty, before entries can be added.
            keyStore.load(null, null);
            int index = 0;
            for (InputStream in : certificates) {
                Certificate certificate = factory.generateCertificate(in);
                // Each certificate gets a distinct alias: "certificate0", "certificate1" and so
                // on. Each stream is closed once it has been read.
                keyStore.setCertificateEntry("certificate" + index++, certificate);
                in.close();
            }
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // A factory can return several managers, and only an X509 one fits the pair.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager: " + Arrays.toString(factory.getTrustManagers()));
    }

    private static KeyManager[] keyManagers(InputStream bksFile, String password) throws Exception {
        // A client certificate needs both the BKS stream and its password. If either is missing,
        // no key managers are returned.
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore keyStore = KeyStore.getInstance("BKS");
        keyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same password both opens the store and unlocks the private keys in it.
        factory.init(keyStore, password.toCharArray());
        return factory.getKeyManagers();
    }
}
