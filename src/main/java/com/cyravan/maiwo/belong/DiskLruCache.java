/*
 * Stores text values per key as files named key.index inside a subdirectory for the app version.
 * It drops the least recently read or written entries once the directory grows past maxSize.
 * Editor.set writes each value to a key.index.tmp file; commit checks that every index has a temp
 * file, renames them over the old files and then trims. get reads all values of a key and
 * refreshes their modification times, which trimToSize uses as its recency order. The cache's own
 * methods are synchronized on the instance, and close only marks it unusable.
 */
package com.cyravan.maiwo.belong;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A small disk cache: each key holds valueCount text values, one file each ("key.index") in the
 * cache directory. An Editor writes new values aside and commit makes them current together; once
 * the files pass maxSize bytes, the least recently used entries are removed.
 */
public final class DiskLruCache implements Closeable {

    /**
     * Dots are excluded, so in a value file name the text before the last dot is always the key;
     * trimToSize relies on this.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,120}");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File directory;
    private final int valueCount;
    /**
     * Compared against the summed length of every file in the directory, temp files included.
     */
    private final long maxSize;
    /**
     * Once set it is never cleared; checkUsable and commit then throw IllegalStateException.
     */
    private boolean closed;

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // Zero or negative counts and sizes are rejected before any directory is created.
        if (valueCount <= 0 || maxSize <= 0) {
            throw new IllegalArgumentException("valueCount and maxSize must be positive");
        }
        // Entries written by another app version are not read.
        File versionDir = new File(directory, "v" + appVersion);
        // An existing directory is reused as is, so entries written by an earlier run of the same
        // version stay readable.
        if (!versionDir.isDirectory() && !versionDir.mkdirs()) {
            throw new IOException("can't create " + versionDir);
        }
        return new DiskLruCache(versionDir, valueCount, maxSize);
    }

    /** The entry's values, or null when the key has no complete entry. */
    public synchronized Snapshot get(String key) throws IOException {
        checkUsable(key);
        String[] values = new String[valueCount];
        // One timestamp for all the values keeps an entry's files together in trimToSize's age
        // order.
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            File file = valueFile(key, i);
            // Any missing index makes the whole entry a miss; with valueCount 2 and only key.0
            // present, get returns null.
            if (!file.isFile()) {
                return null;
            }
            values[i] = read(file);
            // Refreshing the time marks the entry as recently used, so trimToSize removes it later
            // than entries that were not read.
            file.setLastModified(now);
        }
        return new Snapshot(values);
    }

    public synchronized Editor edit(String key) throws IOException {
        checkUsable(key);
        // Two editors of the same key write to the same temp file names, since the names depend
        // only on key and index.
        return new Editor(key);
    }

    public synchronized boolean remove(String key) throws IOException {
        checkUsable(key);
        boolean removed = false;
        for (int i = 0; i < valueCount; i++) {
            // Uses |= so every index is tried; the result is true when at least one file was
            // deleted.
            removed |= valueFile(key, i).delete();
        }
        return removed;
    }

    @Override
    public synchronized void close() {
        // Only the flag changes; streams are opened and closed within each call, so nothing else
        // is held open.
        closed = true;
    }

    private synchronized void commit(Editor editor) throws IOException {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
        // All temp files are checked before any value is replaced, so a missing index leaves the
        // current entry untouched and discards this editor's temp files.
        for (int i = 0; i < valueCount; i++) {
            if (!editor.tempFile(i).isFile()) {
                editor.abort();
                throw new IllegalStateException("entry " + editor.key + " has no value " + i);
            }
        }
        for (int i = 0; i < valueCount; i++) {
            File target = valueFile(editor.key, i);
            // The old file is removed first because File.renameTo can fail when the target exists.
            target.delete();
            if (!editor.tempFile(i).renameTo(target)) {
                // A failure here leaves earlier indexes already replaced and later ones still old.
                throw new IOException("can't write " + target);
            }
        }
        // Runs after every commit, so the size bound is enforced only when something is written.
        trimToSize();
    }

    private void trimToSize() {
        // listFiles returns null when the directory is missing or unreadable; trimming is then
        // skipped.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        if (size <= maxSize) {
            return;
        }
        List<File> byAge = new ArrayList<>(Arrays.asList(files));
        // Oldest modification time first. With maxSize 100, a.0 of 60 bytes older than b.0 of 60
        // bytes gives size 120, so a.0 is deleted and size falls to 60.
        Collections.sort(byAge, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : byAge) {
            if (size <= maxSize) {
                break;
            }
            String name = file.getName();
            // Temp files belong to editors that have not committed and are never deleted here.
            if (name.endsWith(".tmp")) {
                continue;
            }
            // Every value of the key is deleted, not just this file, so an entry goes as a whole;
            // its other files later in byAge fail to delete and subtract nothing.
            String key = name.substring(0, name.lastIndexOf('.'));
            for (int i = 0; i < valueCount; i++) {
                File value = valueFile(key, i);
                long length = value.length();
                // The length is taken before deleting because a deleted file reports 0.
                if (value.delete()) {
                    size -= length;
                }
            }
        }
    }

    private void checkUsable(String key) {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
        if (!KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("keys must match " + KEY_PATTERN + ": \"" + key + "\"");
        }
    }

    private File valueFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    private static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // Reads up to the length seen before opening; if the stream ends early, only the bytes
            // read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, UTF_8);
        }
    }

    /** The values of one entry as they were when it was read. */
    public static final class Snapshot {
        private final String[] values;

        private Snapshot(String[] values) {
            this.values = values;
        }

        public String getString(int index) {
            // index must be below valueCount, otherwise the array access throws.
            return values[index];
        }
    }

    /** Writes new values of one entry; nothing changes until commit. */
    public final class Editor {
        private final String key;

        private Editor(String key) {
            this.key = key;
        }

        private File tempFile(int index) {
            // The temp file sits next to its value file, so commit's rename stays within one
            // directory.
            return new File(directory, key + "." + index + ".tmp");
        }

        public void set(int index, String value) throws IOException {
            // Each call replaces any earlier temp value for this index and writes straight to disk
            // without the cache's lock.
            try (OutputStream out = new FileOutputStream(tempFile(index))) {
                // A null value throws NullPointerException here, before anything is written.
                out.write(value.getBytes(UTF_8));
            }
        }

        /** Makes every value set by this editor current; each value of the entry must be set. */
        public void commit() throws IOException {
            // Delegates to the cache so validation and renaming run under its lock and see the
            // closed flag.
            DiskLruCache.this.commit(this);
        }

        /**
         * Deletes only this entry's temp files; the committed values stay as they were.
         */
        public void abort() {
            for (int i = 0; i < valueCount; i++) {
                tempFile(i).delete();
            }
        }
    }
}
