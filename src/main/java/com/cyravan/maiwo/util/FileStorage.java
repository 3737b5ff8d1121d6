/*
 * Stores and reads one string per key in the app's private internal storage. The key goes through
 * Md5Utils.md5 to form the file name, so both methods resolve the same file. Both use the platform
 * default charset, and both print and swallow any exception.
 */
package com.cyravan.maiwo.util;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class FileStorage {

    private FileStorage() {
    }

    /**
     * 将文本内容写入到存储中
     *
     * @param context   上下文
     * @param fileName  文件名
     * @param ipAddress 文件内容
     */
    public static void writeFile(Context context, String fileName, String ipAddress) {

        try {

            // MODE_PRIVATE replaces any existing content; the third parameter is the text that
            // gets written.
            fileName = Md5Utils.md5(fileName);
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                OutputStreamWriter writer = new OutputStreamWriter(fos);
                BufferedWriter bufferedWriter = new BufferedWriter(writer);
                bufferedWriter.write(ipAddress);
                // Closing the buffered writer flushes the text, and the finally block closes the
                // stream even if writing throws.
                bufferedWriter.close();
                writer.close();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file is missing or reading fails; otherwise it returns the whole file,
     * read in 1 KB chunks.
     */
    public static String readFile(Context context, String fileName) {

        String ipAddress = null;
        try {
            fileName = Md5Utils.md5(fileName);
            FileInputStream fis = context.openFileInput(fileName);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            ipAddress = bos.toString();
            bos.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

}
