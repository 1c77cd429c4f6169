/*
 * Reads a whole file as UTF-8 text and writes a fresh random UUID string to a file, both through
 * the shared INSTANCE; each call closes its stream, even when reading or writing throws.
 */
package app.bridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import kotlin.text.Charsets;

public final class FileUtil {
  public static String cachedText;

  public static final FileUtil INSTANCE = new FileUtil();

  public final String readFile(File paramFile) throws IOException {
    try (RandomAccessFile randomAccessFile = new RandomAccessFile(paramFile, "r")) {
      byte[] arrayOfByte = new byte[(int)randomAccessFile.length()];
      randomAccessFile.readFully(arrayOfByte);
      return new String(arrayOfByte, Charsets.UTF_8);
    }
  }

  public final void writeUuid(File paramFile) throws IOException {
    // FileOutputStream truncates any existing content, so the file ends up holding only the
    // 36-character UUID.
    try (FileOutputStream fileOutputStream = new FileOutputStream(paramFile)) {
      String string = UUID.randomUUID().toString();
      byte[] arrayOfByte = string.getBytes(Charsets.UTF_8);
      fileOutputStream.write(arrayOfByte);
    }
  }
}
