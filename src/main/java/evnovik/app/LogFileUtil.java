/*
 * Helpers for diagnostic files in the app cache. getLogPath builds one target path, dumpLogcat
 * writes the logcat output there, and saveLogQuietly copies the private file vc-store.bks to that
 * same path. Whichever of the two runs last leaves its content in the file.
 */
package evnovik.app;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class LogFileUtil {

  public static void copyStoredFile(Context context, File outFile) throws IOException {
    try (InputStream inputStream = context.openFileInput("vc-store.bks")) {
      try (OutputStream outputStream = new FileOutputStream(outFile)) {
        byte[] buffer = new byte[1024];
        int read = 0;
        // Reads 1024-byte chunks until read returns 0 or less; the try-with-resources blocks close
        // both streams even on failure.
        while ((read = inputStream.read(buffer)) > 0) {
          outputStream.write(buffer, 0, read);
        }
      }
    }
  }

  public static String getLogPath(Context context) {
    // Resolves to the cache directory followed by voice/tmp/my_app.log.
    return context.getCacheDir().getPath() + File.separator + "voice" + File.separator + "tmp" + File.separator + "my_app.log";
  }

  public static void dumpLogcat(Context context) {
    String path = LogFileUtil.getLogPath(context);
    try {
      // -d dumps the current log and exits, and *:V takes every tag at verbose level, so the read
      // loop below reaches its end.
      Process process = Runtime.getRuntime().exec("logcat -d *:V");
      BufferedReader bufferedReader = new BufferedReader(
          new InputStreamReader(process.getInputStream()));
      try {
        File file = new File(path);
        // createNewFile does not create the voice/tmp directories; if they are absent, the
        // IOException is caught and printed below.
        file.createNewFile();
        FileWriter writer = new FileWriter(file);
        String line;
        while ((line = bufferedReader.readLine()) != null) {
          // readLine strips line endings, so one newline is added back per line.
          writer.write(line + "\n");
        }
        writer.flush();
        writer.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static void saveLogQuietly(Context context) {
    try {
      // Any IOException, such as a missing vc-store.bks, is only printed.
      copyStoredFile(context, new File(LogFileUtil.getLogPath(context)));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
