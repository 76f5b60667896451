/*
 * Wraps a stream whose total length is known in advance and turns an early end of stream into an
 * IOException. Every read path passes its result through countBytes. countBytes adds returned byte
 * counts to bytesRead, and on end of stream (-1) it throws if fewer than expectedLength bytes have
 * arrived.
 */
package app.cache.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {

  public final long expectedLength;

  public int bytesRead;

  public ExpectedLengthInputStream(InputStream other, long length) {
    super(other);
    this.expectedLength = length;
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports at least the bytes still expected. For example, with expectedLength 100 and 40 bytes
    // read, this gives 60 even if the underlying stream reports 0.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int read = super.read();
    // A successful single-byte read counts as 1, and -1 is passed on so the end-of-stream length
    // check runs.
    countBytes(read >= 0 ? 1 : -1);
    return read;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
      throws IOException {
    return countBytes(super.read(buffer, byteOffset, byteCount));
  }

  public final int countBytes(int read) throws IOException {
    if (read >= 0) {
      bytesRead += read;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException("Failed to read all expected data"
          + ", expected: " + expectedLength
          + ", but read: " + bytesRead);
    }
    return read;
  }
}
