/*
 * Turns JDBC URL query parameters into Properties entries and decodes fixed-width little-endian
 * byte arrays into Java numbers. Each decoder reads only the leading bytes it needs, with bytes[0]
 * as the least significant. The float decoders reuse the integer decoders to get the raw IEEE 754
 * bits. The public static fields are mutable.
 */
package com.draravia.jdbc;

import java.math.BigInteger;
import java.sql.SQLException;
import java.util.Properties;

public class Utilities {

    public static String USER_FIELD = "user";

    public static String PASSWORD_FIELD = "password";

    public static String START_URL = "jdbc:mdb://";

    public static int DEFAULT_FETCH_SIZE = 10;

    public static int DEFAULT_MAX_ROWS = -1;

    public static final Properties getPropertiesFromUrl(Properties props, String url) throws SQLException {

        String[] parts = url.split("\\?");
        if (parts.length != 2) {
            throw new SQLException("Invalid URL");
        }
        String[] params = parts[1].split("&");
        for (String data : params) {
            parts = data.split("=");
            if (parts.length != 2) {
                throw new SQLException("Invalid URL");
            }
            props.setProperty(parts[0], parts[1]);
        }
        return props;
    }

    /**
     * Bit 0 is the lowest bit of data[0]. The result is the masked bit, not 0 or 1. For example,
     * pos 10 reads data[1] bit 2 and returns 4 when that bit is set, so callers should test for
     * non-zero.
     */
    public static final int getBitFromBytes(byte[] data, int pos) {

        final int posByte = pos / 8;
        final int posBit = pos % 8;
        final byte valByte = data[posByte];
        return valByte & (1 << posBit);
    }

    // little endian
    public static final byte int8ToByte(byte[] bytes) {

        return bytes[0];
    }

    // little endian
    public static final short int16ToShort(byte[] bytes) {

        short result = 0;
        // The & 0xFF stops sign extension of the byte, so {0x34, 0x12} yields 0x1234, and a high
        // byte of 0xFF yields a negative short.
        result |= bytes[1] & 0xFF;
        result <<= 8;
        result |= bytes[0] & 0xFF;
        return result;
    }

    // little endian
    public static final int int32ToInt(byte[] bytes) {

        // Builds the value from the most significant byte down, shifting 8 bits before each lower
        // byte is ORed in.
        int result = 0;
        result |= bytes[3] & 0xFF;
        result <<= 8;
        result |= bytes[2] & 0xFF;
        result <<= 8;
        result |= bytes[1] & 0xFF;
        result <<= 8;
        result |= bytes[0] & 0xFF;
        return result;
    }

    // little endian
    public static final long int64ToLong(byte[] bytes) {

        long result = 0;
        result |= bytes[7] & 0xFF;
        result <<= 8;
        result |= bytes[6] & 0xFF;
        result <<= 8;
        result |= bytes[5] & 0xFF;
        result <<= 8;
        result |= bytes[4] & 0xFF;
        result <<= 8;
        result |= bytes[3] & 0xFF;
        result <<= 8;
        result |= bytes[2] & 0xFF;
        result <<= 8;
        result |= bytes[1] & 0xFF;
        result <<= 8;
        result |= bytes[0] & 0xFF;
        return result;
    }

    public static final short byteToUnsignedShort(byte b) {
        // Widens to 0..255, so (byte) -1 becomes 255.
        return (short) (b & 0xFF);
    }

    public static final short uint8ToShort(byte[] bytes) {

        return (short) (bytes[0] & 0xFF);
    }

    // little endian
    public static final int uint16ToInt(byte[] bytes) {

        int result = 0;
        result |= bytes[1] & 0xFF;
        result <<= 8;
        result |= bytes[0] & 0xFF;
        return result;
    }

    // little endian
    public static final long uint32ToLong(byte[] bytes) {

        // A long holds the full unsigned range 0..4294967295, which an int cannot.
        long result = 0;
        result |= bytes[3] & 0xFF;
        result <<= 8;
        result |= bytes[2] & 0xFF;
        result <<= 8;
        result |= bytes[1] & 0xFF;
        result <<= 8;
        result |= bytes[0] & 0xFF;
        return result;
    }

    // little endian
    public static final BigInteger uint64ToBigInt(byte[] bytes) {

        // BigInteger keeps values up to 2^64-1 non-negative, whereas a long would turn them
        // negative.
        BigInteger result = BigInteger.ZERO;
        result = result.or(BigInteger.valueOf(bytes[7] & 0xFF));
        result = result.shiftLeft(8);
        result = result.or(BigInteger.valueOf(bytes[6] & 0xFF));
        result = result.shiftLeft(8);
        result = result.or(BigInteger.valueOf(bytes[5] & 0xFF));
        result = result.shiftLeft(8);
        result = result.or(BigInteger.valueOf(bytes[4] & 0xFF));
        result = result.shiftLeft(8);
        result = result.or(BigInteger.valueOf(bytes[3] & 0xFF));
        result = result.shiftLeft(8);
        result = result.or(BigInteger.valueOf(bytes[2] & 0xFF));
        result = result.shiftLeft(8);
        result = result.or(BigInteger.valueOf(bytes[1] & 0xFF));
        result = result.shiftLeft(8);
        result = result.or(BigInteger.valueOf(bytes[0] & 0xFF));
        return result;
    }

    // little endian
    public static final float float32ToFloat(byte[] bytes) {

        // Reinterprets the 32 decoded bits as an IEEE 754 float rather than converting the
        // integer's value.
        int bits = int32ToInt(bytes);
        return Float.intBitsToFloat(bits);
    }

    // little endian
    public static final double float64ToDouble(byte[] bytes) {

        long bits = int64ToLong(bytes);
        return Double.longBitsToDouble(bits);
    }
}
