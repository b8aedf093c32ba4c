/*
 * Declares a sink for values keyed by a field number, with one method per value kind: ints, longs,
 * booleans, floats, doubles, strings, ByteSequence payloads, objects written with or without a
 * MessageSchema, maps described by MapEntryMetadata, and lists. Fourteen list methods take a
 * packed flag; writeListC and writeListOnlyB take only the field number and the list.
 */
package evnovik.app;

import java.util.List;
import java.util.Map;

public interface EventSink {
    void writeLongA(int fieldNumber, long value) ;

    void writeListB(int fieldNumber, List values, boolean packed) ;

    void writeListC(int fieldNumber, List values) ;

    void writeMessage(int fieldNumber, ByteSequence value) ;

    void writeListE(int fieldNumber, List values, boolean packed) ;

    void writeIntF(int fieldNumber, int value) ;

    void writeListG(int fieldNumber, List values, boolean packed) ;

    void writeLongH(int fieldNumber, long value) ;

    /**
     * Takes the schema to use for the nested value; writeObject takes the value alone.
     */
    void writeObjectI(int fieldNumber, Object value, MessageSchema schema) ;

    void writeListJ(int fieldNumber, List values, boolean packed) ;

    void writeListK(int fieldNumber, List values, boolean packed) ;

    void writeIntL(int fieldNumber, int value) ;

    void writeListA(int fieldNumber, List values, boolean packed) ;

    void writeListOnlyB(int fieldNumber, List values) ;

    /**
     * Deprecated, like writeObjectLegacy and writeEmptyLegacy; it carries only a field number and
     * no value.
     */
    @Deprecated
    void writeEmpty(int fieldNumber) ;

    void writeListD(int fieldNumber, List values, boolean packed) ;

    /**
     * Writes a whole map under one field number; the metadata describes its entries.
     */
    void writeMap(int fieldNumber, MapEntryMetadata metadata, Map map) ;

    void writeIntFlag(int fieldNumber, int value) ;

    void writeBoolean(int fieldNumber, boolean value) ;

    @Deprecated
    void writeObjectLegacy(int fieldNumber, Object value, MessageSchema schema) ;

    void writeLongI(int fieldNumber, long value) ;

    void writeLongJ(int fieldNumber, long value) ;

    void writeListKk(int fieldNumber, List values, boolean packed) ;

    void writeIntLl(int fieldNumber, int value) ;

    void writeListM(int fieldNumber, List values, boolean packed) ;

    void writeListN(int fieldNumber, List values, boolean packed) ;

    void writeIntO(int fieldNumber, int value) ;

    void writeListP(int fieldNumber, List values, boolean packed) ;

    void writeString(int fieldNumber, String value) ;

    void writeIntR(int fieldNumber, int value) ;

    void writeLongS(int fieldNumber, long value) ;

    void writeDouble(int fieldNumber, double value) ;

    void writeObject(int fieldNumber, Object value) ;

    void writeListV(int fieldNumber, List values, boolean packed) ;

    void writeFloat(int fieldNumber, float value) ;

    @Deprecated
    void writeEmptyLegacy(int fieldNumber) ;

    void writeListY(int fieldNumber, List values, boolean packed) ;

    void writeListZ(int fieldNumber, List values, boolean packed) ;
}
