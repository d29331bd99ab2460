package app.io.file;

import java.io.IOException;

/**
 * Sink that writes bytes into a file; instances come from a {@code FileSinks.SinkFactory}.
 */
public interface FileSink {
  /**
   * Sets the length of the file.
   * @param length the new length of the file
   * @throws IOException Other external IO error
   */
  void setLength(long length) throws IOException, IllegalAccessException;

  /**
   * Flushes buffered bytes to the file, then forces them to the storage device.
   */
  void sync() throws IOException;

  /**
   * Moves the write position to the given offset.
   * @param offset location in the file to write at
   * @throws IOException Other external IO error
   */
  void seek(long offset) throws IOException, IllegalAccessException;

  void close() throws IOException;

  /**
   * Write the buffer to the file at the current position.
   * @param source Buffer to be written
   * @param offset Offset of the buffer to start writing
   * @param size Number of bytes to write
   */
  void write(byte[] source, int offset, int size) throws IOException;
}
