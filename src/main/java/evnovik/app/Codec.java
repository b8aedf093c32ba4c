/*
 * Writes a PairKey as three byte arrays (first square, second square, mode) and reads them back in
 * that same order; the order must match, because the fields carry no tags.
 */
package evnovik.app;

public class Codec {
    public static void serialize(PairKey pairKey, ByteWriter dataWriter) {
        dataWriter.writeBytes(pairKey.getFirst().toString().getBytes());
        dataWriter.writeBytes(pairKey.getSecond().toString().getBytes());
        dataWriter.writeBytes(pairKey.getMode().toString().getBytes());
    }

    public static PairKey deserialize(DataReader dataReader) {
        return new PairKey(
                Square.parse(new String(dataReader.readBytes())),
                Square.parse(new String(dataReader.readBytes())),
                ChessPiece.fromName(new String(dataReader.readBytes())));
    }
}
