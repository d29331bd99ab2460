package app.io.file;

import permissionset.FileSinks;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes go through a buffer over the file's descriptor, so they land at the descriptor's position
 * only once flushed.
 */
public class RandomAccessFileSink implements FileSink {
  public final BufferedOutputStream output;
  public final FileDescriptor fileDescriptor;
  public final RandomAccessFile file;

  public RandomAccessFileSink(File file) throws IOException {
    this.file = new RandomAccessFile(file, "rw");
    fileDescriptor = this.file.getFD();
    // The stream shares the descriptor with the RandomAccessFile, so seek and setLength act on the
    // same position and length the flushed bytes use.
    output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
  }

  @Override
  public void sync() throws IOException {
    // The flush must come before the descriptor sync, or bytes still in the buffer would not reach
    // the device.
    output.flush();
    fileDescriptor.sync();
  }

  @Override
  public void close() throws IOException {
    // Closing the buffered stream flushes pending bytes first; the file is closed after so that
    // flush has an open descriptor.
    output.close();
    file.close();
  }

  @Override
  public void setLength(long length) throws IOException {
    file.setLength(length);
  }

  @Override
  public void seek(long offset) throws IOException {
    // Bytes still buffered are written at the new offset when flushed, not where they were queued.
    file.seek(offset);
  }

  @Override
  public void write(byte[] source, int offset, int size) throws IOException {
    output.write(source, offset, size);
  }

  /**
   * Factory for {@link RandomAccessFileSink}.
   */
  public static class Factory implements FileSinks.SinkFactory {
    /**
     * Whether this sink is supported.
     * @return always true
     */
    @Override
    public boolean isSupported() {
      // A plain file is writable on every platform this runs on, so no check is made.
      return true;
    }

    /**
     * Create an instance of the sink for the given file.
     * @param file File to be create the sink for
     * @return sink writing into the given file
     * @throws IOException Could not open the file for sink
     */
    @Override
    public FileSink create(File file) throws IOException {
      return new RandomAccessFileSink(file);
    }
  }
}
