/*
 * Checks the static helpers that Value and the query code rely on. They read user and password
 * from a connection URL's query string, and they turn little-endian byte arrays into signed,
 * unsigned and floating-point Java values. They also test one bit of a multi-byte null bitmap.
 * Each test compares fixed inputs with hand-worked results.
 */
package com.draravia.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class UtilitiesTest {

    @Test
    void readsTheUrlParameters() throws SQLException {

        Properties props = Utilities.getPropertiesFromUrl(new Properties(),
                "jdbc:mdb://localhost:50051?user=admin&password=secret");
        assertEquals("admin", props.getProperty(Utilities.USER_FIELD));
        assertEquals("secret", props.getProperty(Utilities.PASSWORD_FIELD));
    }

    @Test
    void refusesAMalformedUrl() {

        // A URL with no query part, or a parameter with no '=' value, must fail with SQLException.
        assertThrows(SQLException.class,
                () -> Utilities.getPropertiesFromUrl(new Properties(), "jdbc:mdb://localhost:50051"));
        assertThrows(SQLException.class,
                () -> Utilities.getPropertiesFromUrl(new Properties(), "jdbc:mdb://localhost:50051?user=admin&password"));
    }

    @Test
    void readsLittleEndianSignedAndUnsigned() {

        byte[] int8 = { (byte) 0xFF };
        // Bytes are read lowest first, so {0x01, 0x80} is 0x8001, which is 32769 unsigned and
        // -32767 signed; the longer arrays likewise set only the lowest and highest bits.
        byte[] int16 = { 0x01, (byte) 0x80 };
        byte[] int32 = { 0x01, 0x00, 0x00, (byte) 0x80 };
        byte[] int64 = { 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, (byte) 0x80 };
        assertEquals(-1, Utilities.int8ToByte(int8));
        assertEquals(255, Utilities.uint8ToShort(int8));
        assertEquals(255, Utilities.byteToUnsignedShort(int8[0]));
        assertEquals(-32767, Utilities.int16ToShort(int16));
        assertEquals(32769, Utilities.uint16ToInt(int16));
        assertEquals(-2147483647, Utilities.int32ToInt(int32));
        assertEquals(2147483649L, Utilities.uint32ToLong(int32));
        assertEquals(Long.MIN_VALUE + 1, Utilities.int64ToLong(int64));
        assertEquals(BigInteger.ONE.shiftLeft(63).add(BigInteger.ONE), Utilities.uint64ToBigInt(int64));
        assertEquals(-1.5f, Utilities.float32ToFloat(new byte[] { 0x00, 0x00, (byte) 0xC0, (byte) 0xBF }));
        assertEquals(-1.5, Utilities.float64ToDouble(new byte[] { 0, 0, 0, 0, 0, 0, (byte) 0xF8, (byte) 0xBF }));
    }

    @Test
    void readsTheNullBitPastTheFirstByte() {

        byte[] bitmap = { 0x00, 0x04 };
        // Bit 10 lies in byte 1 at position 2, which 0x04 sets. Bits 2 and 9 stay clear, so the
        // index must choose both the byte and the bit within it.
        assertNotEquals(0, Utilities.getBitFromBytes(bitmap, 10));
        assertEquals(0, Utilities.getBitFromBytes(bitmap, 2));
        assertEquals(0, Utilities.getBitFromBytes(bitmap, 9));
    }
}
