/*
 * Kinds of field value, each given a default: zero, false, empty, or null for ENUM and MESSAGE.
 */
package evnovik.app;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(0.0f),
    DOUBLE(0.0d),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),
    ENUM(null),
    MESSAGE(null);

    FieldType(Object defaultDefault) {
    }
}
