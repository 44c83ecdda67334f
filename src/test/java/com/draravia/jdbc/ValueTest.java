/*
 * Checks how Value turns little-endian bytes tagged with a datatype into Java values. Each getter
 * serves its own type and narrower ones, while getString and getObject convert according to the
 * type. TIMESTAMP bytes hold nanoseconds since the epoch. A getter that is too narrow or of the
 * wrong kind throws SQLDataException.
 */
package com.draravia.jdbc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.sql.SQLDataException;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

import odbc.v1.Odbc.datatype;

class ValueTest {

    /**
     * This is -2 in two's complement, lowest byte first. Any prefix of it reads as -2 when signed
     * and as 2^n-2 when unsigned: 254, 65534 or 4294967294.
     */
    private static final int[] MINUS_TWO = { 0xFE, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF };

    // the first count bytes of MINUS_TWO, or the given bytes
    private static Value value(datatype type, int count, int... bytes) {

        // Taking ints lets callers write 0xFE without casts, and the (byte) cast keeps the low 8
        // bits. When bytes are given, there must be at least count of them.
        int[] from = bytes.length > 0 ? bytes : MINUS_TWO;
        byte[] data = new byte[count];
        for (int i = 0; i < count; i++) {
            data[i] = (byte) from[i];
        }
        return new Value(data, type);
    }

    @Test
    void readsEachDatatype() throws SQLException {

        assertEquals(-2, value(datatype.INT8, 1).getByte());
        // Wider getters accept narrower types, such as UINT16 through getLong and INT64 through
        // getDouble. UINT8 needs getShort because 254 does not fit a byte.
        assertEquals(254, value(datatype.UINT8, 1).getShort());
        assertEquals(-2, value(datatype.INT16, 2).getInt());
        assertEquals(65534, value(datatype.UINT16, 2).getLong());
        assertEquals(-2, value(datatype.INT32, 4).getLong());
        assertEquals(4294967294L, value(datatype.UINT32, 4).getLong());
        assertEquals(-2, value(datatype.INT64, 8).getDouble());
        assertEquals(new BigDecimal("18446744073709551614"), value(datatype.UINT64, 8).getBigDecimal());
        assertEquals(-1.5f, value(datatype.FLOAT32, 4, 0x00, 0x00, 0xC0, 0xBF).getFloat());
        // a float read as double keeps its decimal value
        assertEquals(0.1, value(datatype.FLOAT32, 4, 0xCD, 0xCC, 0xCC, 0x3D).getDouble());
        assertEquals(-1.5, value(datatype.FLOAT64, 8, 0, 0, 0, 0, 0, 0, 0xF8, 0xBF).getDouble());
        assertTrue(value(datatype.BOOL, 1, 0x01).getBoolean());
        assertFalse(value(datatype.BOOL, 1, 0x00).getBoolean());
    }

    @Test
    void convertsToStringAndObject() throws SQLException {

        byte[] text = "mdb".getBytes();
        assertEquals("mdb", new Value(text, datatype.STRING).getString());
        assertEquals("65534", value(datatype.UINT16, 2).getString());
        assertEquals("18446744073709551614", value(datatype.UINT64, 8).getString());
        assertEquals("true", value(datatype.BOOL, 1, 0x01).getString());
        assertEquals("mdb", new Value(text, datatype.STRING).getObject());
        assertArrayEquals(text, (byte[]) new Value(text, datatype.BYTEARRAY).getObject());
        // Unsigned types box one size up, so UINT8 254 becomes a Short and UINT32 4294967294
        // becomes a Long.
        assertEquals(Short.valueOf((short) 254), value(datatype.UINT8, 1).getObject());
        assertEquals(Long.valueOf(4294967294L), value(datatype.UINT32, 4).getObject());
        assertEquals(Double.valueOf(-1.5), value(datatype.FLOAT64, 8, 0, 0, 0, 0, 0, 0, 0xF8, 0xBF).getObject());
    }

    @Test
    void readsTimestampFromNanoseconds() throws SQLException {

        // read back a millisecond early while the nanoseconds went through a double
        long millis = 1682016162298L;
        // The count 1682016162298000000 is above 2^53, where a double no longer holds every
        // integer.
        byte[] nanos = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(millis * 1000000).array();
        assertEquals(new Timestamp(millis), new Value(nanos, datatype.TIMESTAMP).getTimestamp());
    }

    @Test
    void refusesAMismatchedType() {

        // Each read here is one the type cannot serve: a narrower Java type, a different kind of
        // value, or a value with no type at all.
        assertThrows(SQLDataException.class, () -> value(datatype.INT16, 2).getByte());
        assertThrows(SQLDataException.class, () -> value(datatype.UINT32, 4).getInt());
        assertThrows(SQLDataException.class, () -> value(datatype.STRING, 1).getLong());
        assertThrows(SQLDataException.class, () -> value(datatype.INT32, 4).getBoolean());
        assertThrows(SQLDataException.class, () -> value(datatype.INT64, 8).getTimestamp());
        assertThrows(SQLDataException.class, () -> value(datatype.UNSPECIFIED, 0).getString());
    }
}
