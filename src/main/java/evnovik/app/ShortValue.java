package evnovik.app;

/**
 * An uno card: its face as Card has it (the colour in the high nibble: 0..3; the value in the low:
 * 0..8 the numbers, 9 skip, 10 reverse, 11 draw two, 12 wild, 13 wild draw four) and its number in
 * the deck, which tells two cards of one face apart, so a wild whose colour was chosen is still the
 * card of the hand. On the wire a short: the face byte, then the number. A card whose number is -1 is
 * no particular card: a card of another player's hand, which only counts.
 */
public class ShortValue extends Card {
    /** The card a message carries when it names none. */
    public static final ShortValue DEFAULT = new ShortValue((byte) 0, (byte) -1);
    /** A card of another player's hand. */
    public static final ShortValue EMPTY = new ShortValue(Card.EMPTY.getRaw(), (byte) -1);

    public final byte number;

    public ShortValue(byte face, byte number) {
        super(face);
        this.number = number;
    }

    public ShortValue(short value) {
        // The high byte is the face and the low byte the number: 0x0203 gives face 2, number 3.
        this((byte) (value >> 8), (byte) value);
    }

    public byte firstByte() {
        return getRaw();
    }

    public byte secondByte() {
        return number;
    }

    public short shortValue() {
        // Masking stops a -1 number sign-extending over the face byte: face 2 with number -1 gives
        // 0x02FF.
        return (short) ((getRaw() & 0xff) << 8 | number & 0xff);
    }

    /** The same card of the deck, whatever colour a wild was given; cards of no number by face. */
    @Override
    public boolean equals(Object obj) {
        // Any two cards with number -1 and one face are equal, so hidden cards in another hand
        // count alike.
        if (!(obj instanceof ShortValue) || number < 0)
            return super.equals(obj);
        return ((ShortValue) obj).number == number;
    }
}
