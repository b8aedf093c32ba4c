/*
 * Keeps files in a directory under hashed keys, where each key owns numbered files named key.0,
 * key.1 and onward, and tracks them in a size-bounded EntryMap. Callers write into temp files from
 * newTempFiles, move them in with commit and read them back with openInputStreams, which refreshes
 * each file's entry and modification time. load rebuilds the map from the directory, oldest file
 * first. The map's removal callback deletes a file from disk when its entry is removed without a
 * replacement outside a rebuild.
 */
package evnovik.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class DiskCache {

    /**
     * Overwritten by findAvailableDigest with each service algorithm name it tries.
     */
    public static String digestAlgorithm = "MD5";

    public static MessageDigest digest;

    static {
        try {
            // If no digest can be found either, the exception escapes and the class fails to
            // initialize.
            digest = MessageDigest.getInstance(digestAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            digest = findAvailableDigest();

            if (digest == null) {
                throw new RuntimeException(e);
            }
        }

        try {
            digest = (MessageDigest) digest.clone();
        } catch (CloneNotSupportedException noClone) {
            // Keep the shared instance when it cannot be cloned.
        }
    }

    public File directory;

    public EntryMap entries;

    public long maxSize;

    public Random random = new Random();

    public long minEntrySize = 4096;

    public boolean rebuilding;

    public boolean async;

    public Comparator<File> lastModifiedComparator = new Comparator<File>() {

        public int compare(File object1, File object2) {
            long modified1 = object1.lastModified();
            long modified2 = object2.lastModified();

            if (modified1 < modified2) {
                return -1;
            } else if (modified1 > modified2) {
                return 1;
            } else {
                return 0;
            }
        }
    };

    public static MessageDigest findAvailableDigest() {
        if ("MD5".equals(digestAlgorithm)) {
            for (Provider provider : Security.getProviders()) {
                for (Provider.Service service : provider.getServices()) {
                    // Every service of every provider is tried, whatever its type, until
                    // MessageDigest accepts its algorithm name.
                    digestAlgorithm = service.getAlgorithm();

                    try {
                        MessageDigest d = MessageDigest.getInstance(digestAlgorithm);

                        if (d != null) {
                            return d;
                        }
                    } catch (NoSuchAlgorithmException ignored) {
                    }
                }
            }
        }

        return null;
    }

    public static void deleteFiles(File... files) {
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Synchronized because all calls share the one static digest. Items are hashed as the bytes of
     * their toString, in order, and the unsigned value is printed in hex without leading zeros, so
     * an MD5 result can be shorter than 32 characters.
     */
    public static synchronized String hashKey(Object... items) {
        digest.reset();

        for (Object item : items) {
            digest.update(item.toString().getBytes());
        }

        byte[] data = digest.digest();
        BigInteger i = new BigInteger(1, data);

        return i.toString(16);
    }

    public DiskCache(File directory, long maxSize, boolean async) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.async = async;

        // The EntryMap constructor reads maxSize, so maxSize must already be set here; with async
        // true, load returns before the map is filled.
        this.entries = new EntryMap();
        directory.mkdirs();

        load();
    }

    public void commit(String key, File... files) {
        // Old files for the key go first; deletion stops at the first missing index.
        deleteKeyFiles(key);

        for (int i = 0; i < files.length; i++) {
            File current = files[i];
            File destination = getFile(key, i);

            if (!current.renameTo(destination)) {
                // On a failed rename the given temp files are deleted and every entry and file of
                // the key is dropped, so the key ends up absent.
                deleteFiles(files);
                removeKey(key);

                return;
            }

            // Drop anything still registered under the temporary file's name.

            removeKey(current.getName());
            entries.put(buildFileName(key, i), new CacheEntry(destination));
        }
    }

    public final void load() {
        if (async) {
            new Thread() {

                public void run() {
                    readEntries();
                }
            }.start();
        } else {
            readEntries();
        }
    }

    public FileInputStream[] openInputStreams(String key, int length) throws FileNotFoundException {
        FileInputStream[] streams = new FileInputStream[length];

        for (int i = 0; i < length; i++) {
            try {
                // touch refreshes the entry and modification time before each open. If any file
                // fails, the streams opened so far are closed, the whole key is removed and the
                // error is rethrown; with length 2 and key.1 missing, the key.0 stream is closed.
                streams[i] = new FileInputStream(touch(getFile(key, i)));
            } catch (IOException e) {
                for (int j = 0; j < length; j++) {
                    IoUtils.closeQuietly(streams[j]);
                }

                removeKey(key);
                throw e;
            }
        }

        return streams;
    }

    public File getFile(String key, int index) {
        return new File(directory, buildFileName(key, index));
    }

    public String buildFileName(String key, int index) {
        return key + "." + index;
    }

    public File newTempFile() {
        File file;

        do {
            // A random 128-bit hex name has no dot, so it cannot clash with key.index names; the
            // loop retries while the name exists.
            file = new File(directory, new BigInteger(128, random).toString(16));
        } while (file.exists());

        return file;
    }

    public File[] newTempFiles(int count) {
        File[] files = new File[count];

        for (int i = 0; i < count; i++) {
            files[i] = newTempFile();
        }

        return files;
    }

    public void readEntries() {
        rebuilding = true;

        try {
            File[] files = directory.listFiles();

            if (files == null) {
                return;
            }

            List<File> fileList = new ArrayList<File>();
            Collections.addAll(fileList, files);
            // Sorted oldest first so entries enter the map in modification-time order; map keys
            // are full file names such as abc.0, matching buildFileName.
            Collections.sort(fileList, lastModifiedComparator);

            for (File current : fileList) {
                String key = current.getName();
                CacheEntry entry = new CacheEntry(current);

                entries.put(key, entry);

                // Access the entry to mark it as recently used.

                entries.get(key);
            }
        } finally {
            rebuilding = false;
        }
    }

    public void removeKey(String key) {
        // Removes key.0, key.1 and onward, stopping at the first index with no entry.
        for (int i = 0; entries.remove(buildFileName(key, i)) != null; i++) {
        }

        deleteKeyFiles(key);
    }

    public void deleteKeyFiles(String key) {
        for (int i = 0; ; i++) {
            File file = getFile(key, i);

            if (!file.exists()) {
                return;
            }

            file.delete();
        }
    }

    public File touch(File file) {
        entries.get(file.getName());

        file.setLastModified(System.currentTimeMillis());

        return file;
    }

    public class EntryMap extends SizedCache<String, CacheEntry> {

        @Override
        public void entryRemoved(boolean evicted, String key, CacheEntry oldValue, CacheEntry newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);

            // A replacement or a rebuild keeps the file; only a removal with no new value deletes
            // it.
            if (newValue != null) {
                return;
            } else if (rebuilding) {
                return;
            }

            new File(directory, key).delete();
        }

        @Override
        public long sizeOf(String key, CacheEntry value) {
            // Each entry counts at least minEntrySize bytes: a 100-byte file counts 4096, a
            // 10000-byte file counts 10000.
            return Math.max(minEntrySize, value.size);
        }

        public EntryMap() {
            super(maxSize);
        }
    }

    public class CacheEntry {

        public final long size;

        public CacheEntry(File file) {
            // The size is read once here; later changes to the file do not update it.
            this.size = file.length();
        }
    }
}
