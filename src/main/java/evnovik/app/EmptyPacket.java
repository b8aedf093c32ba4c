/*
 * A Streamable packet of type 8 with no body, so reading and writing do nothing.
 */
package evnovik.app;

public class EmptyPacket implements Streamable {
   @Override
   public void read(DataReader reader) {
   }

   @Override
   public void write(ByteWriter writer) {
   }

   @Override
   public int getType() {
      return 8;
   }
}
