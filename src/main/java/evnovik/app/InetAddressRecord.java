/*
 * Stores raw address bytes and writes them out unchanged. The first call to getAddress builds an
 * InetAddress from those bytes and caches it, and later calls return the cached object.
 */
package evnovik.app;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class InetAddressRecord extends ByteBase {
  public InetAddress cachedAddress;
  public final byte[] rawAddress;

  public InetAddressRecord(byte[] rawAddress) {
    this.rawAddress = rawAddress;
  }

  @Override
  public final void writeTo(DataOutputStream dos) throws IOException {
    dos.write(rawAddress);
  }

  /**
   * Returns a copy so that callers cannot change the stored bytes.
   */
  public final byte[] copyOfRawAddress() {
    return rawAddress.clone();
  }

  public final InetAddress getAddress() {
    InetAddress address = cachedAddress;
    if (address == null) {
      try {
        // getByAddress accepts only 4-byte or 16-byte input. Any other length surfaces here as an
        // IllegalStateException.
        address = cachedAddress = InetAddress.getByAddress(rawAddress);
      } catch (UnknownHostException e) {
        throw new IllegalStateException(e);
      }
    }
    return address;
  }

}
