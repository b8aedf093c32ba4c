package evnovik.app;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * The voice server certificates the user trusts, kept in a key store file of the app.
 */
public final class TrustStoreUtils {
    public static final String FILE = "vc-store.bks";
    public static final char[] PASSWORD = "evnovik".toCharArray();

    public static String getTrustStorePath(Context context) {
        return new File(context.getFilesDir(), FILE).getAbsolutePath();
    }

    public static String getTrustStorePassword() {
        // Gives a new String on each call. The shared char array must not be changed, since loads
        // and saves use it.
        return new String(PASSWORD);
    }

    public static String getTrustStoreFormat() {
        // The platform's default type. A file written under one type loads only with that same
        // type.
        return KeyStore.getDefaultType();
    }

    public static KeyStore loadTrustStore(Context context) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
        KeyStore store = KeyStore.getInstance(getTrustStoreFormat());
        File file = new File(getTrustStorePath(context));
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                store.load(in, PASSWORD);
            }
        } else {
            // With no file yet, load with null makes an empty store, so callers always get a store
            // to add to.
            store.load(null, PASSWORD);
        }
        return store;
    }

    public static void saveTrustStore(Context context, KeyStore store) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
        // Writes the whole store over the file, so the next load sees only what this store held.
        try (FileOutputStream out = new FileOutputStream(getTrustStorePath(context))) {
            store.store(out, PASSWORD);
        }
    }
}
