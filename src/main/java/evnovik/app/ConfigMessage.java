/*
 * Holds an enabled flag and a card value, serialized as a boolean followed by a short. The no-arg
 * constructor starts enabled with ShortValue.DEFAULT, and the other constructor starts disabled.
 */
package evnovik.app;

public class ConfigMessage implements Streamable {
   public boolean enabled;
   public Card value;

   public ConfigMessage() {
      super();
      enabled = true;
      value = ShortValue.DEFAULT;
   }

   public ConfigMessage(Card value) {
      super();
      enabled = false;
      this.value = value;   
   }

   @Override
   public int getType() {
      return 0;
   }

   @Override
   public void read(DataReader reader) {
      this.enabled = reader.readBool();
      // Reading always replaces value with a new ShortValue; write needs value to be a ShortValue.
      this.value = new ShortValue(reader.readShort());
   }

   @Override
   public void write(ByteWriter writer) {
      writer.writeBool(enabled);
      writer.writeShort(((ShortValue) value).shortValue());
   }
}
