/*
 * Holds one raw column value as bytes together with its Odbc.datatype tag, and decodes it only
 * when a getter is called. The typed getters call the Utilities little-endian decoders. Each one
 * accepts only the tags listed in its switch and throws SQLDataException for any other. getString
 * and getObject pick the getter that matches the tag, so a value is read as its natural Java type.
 * Integer tags are widened, with unsigned tags decoded as non-negative.
 */
package com.draravia.jdbc;

import java.math.BigDecimal;
import java.sql.SQLDataException;
import java.sql.SQLException;
import java.sql.Timestamp;

import odbc.v1.Odbc;

public class Value {

    /**
     * Stored as given by the constructor, and getBytes returns this same array.
     */
    private byte[] bytes;

    private Odbc.datatype dataType;

    public Value(byte[] bytes, Odbc.datatype dataType) {

        this.bytes = bytes;
        this.dataType = dataType;
    }

    public byte[] getBytes() throws SQLException {

        return bytes;
    }

    public String getString() throws SQLException {

        switch (dataType) {
            case STRING:
            case BYTEARRAY:
                // Uses the platform default charset, so non-ASCII text depends on the JVM's
                // settings.
                return new String(bytes);
            case INT8:
                return String.valueOf(getByte());
            case INT16:
            case UINT8:
                return String.valueOf(getShort());
            case UINT16:
            case INT32:
                return String.valueOf(getInt());
            case INT64:
            case UINT32:
                return String.valueOf(getLong());
            case UINT64:
                // Goes through BigDecimal because unsigned 64-bit values above Long.MAX_VALUE do
                // not fit any primitive.
                return getBigDecimal().toString();
            case FLOAT32:
                return String.valueOf(getFloat());
            case FLOAT64:
                return String.valueOf(getDouble());
            case BOOL:
                return String.valueOf(getBoolean());
            case TIMESTAMP:
                return getTimestamp().toString();
            default:
                throw new SQLDataException();
        }
    }

    public byte getByte() throws SQLException {

        if (dataType == Odbc.datatype.INT8) {
            return Utilities.int8ToByte(bytes);
        } else {

            throw new SQLDataException();
        }
    }

    public short getShort() throws SQLException {

        switch (dataType) {
            case UINT8:
                // UINT8 is widened to 0..255, while INT8 below is sign-extended, so byte 0xFF
                // gives 255 and -1 respectively.
                return Utilities.uint8ToShort(bytes);
            case INT8:
                return Utilities.int8ToByte(bytes);
            case INT16:
                return Utilities.int16ToShort(bytes);
            default:
                throw new SQLDataException();
        }
    }

    public int getInt() throws SQLException {

        switch (dataType) {
            case UINT8:
                // The cases follow the same unsigned-widening pattern as getShort, adding UINT16
                // (0..65535) and INT32. Wider tags throw.
                return Utilities.uint8ToShort(bytes);
            case INT8:
                return Utilities.int8ToByte(bytes);
            case INT16:
                return Utilities.int16ToShort(bytes);
            case UINT16:
                return Utilities.uint16ToInt(bytes);
            case INT32:
                return Utilities.int32ToInt(bytes);
            default:
                throw new SQLDataException();
        }
    }

    public long getLong() throws SQLException {

        // UINT64 is not accepted here and falls to the default throw, since its upper range
        // exceeds a long.
        switch (dataType) {
            case UINT8:
                return Utilities.uint8ToShort(bytes);
            case INT8:
                return Utilities.int8ToByte(bytes);
            case INT16:
                return Utilities.int16ToShort(bytes);
            case UINT16:
                return Utilities.uint16ToInt(bytes);
            case INT32:
                return Utilities.int32ToInt(bytes);
            case UINT32:
                return Utilities.uint32ToLong(bytes);
            case INT64:
                return Utilities.int64ToLong(bytes);
            default:
                throw new SQLDataException();
        }

    }

    public BigDecimal getBigDecimal() throws SQLException {

        switch (dataType) {
            case UINT8:
                return new BigDecimal(Utilities.uint8ToShort(bytes));
            case INT8:
                return new BigDecimal(Utilities.int8ToByte(bytes));
            case INT16:
                return new BigDecimal(Utilities.int16ToShort(bytes));
            case UINT16:
                return new BigDecimal(Utilities.uint16ToInt(bytes));
            case INT32:
                return new BigDecimal(Utilities.int32ToInt(bytes));
            case UINT32:
                return new BigDecimal(Utilities.uint32ToLong(bytes));
            case INT64:
                return new BigDecimal(Utilities.int64ToLong(bytes));
            case UINT64:
                return new BigDecimal(Utilities.uint64ToBigInt(bytes));
            case FLOAT32:
                // The float is turned into a string first, so BigDecimal gets the short decimal
                // form. For example, 0.1f gives 0.1 instead of the widened binary expansion
                // 0.100000001490116119384765625. NaN or infinity makes the BigDecimal(String)
                // constructor throw NumberFormatException.
                return new BigDecimal(String.valueOf(Utilities.float32ToFloat(bytes)));
            case FLOAT64:
                return new BigDecimal(String.valueOf(Utilities.float64ToDouble(bytes)));
            default:
                throw new SQLDataException();
        }
    }

    public float getFloat() throws SQLException {

        // UINT32, INT64, UINT64 and FLOAT64 are not accepted. Large INT32 values may lose
        // precision, since a float has a 24-bit significand.
        switch (dataType) {
            case UINT8:
                return Utilities.uint8ToShort(bytes);
            case INT8:
                return Utilities.int8ToByte(bytes);
            case INT16:
                return Utilities.int16ToShort(bytes);
            case UINT16:
                return Utilities.uint16ToInt(bytes);
            case INT32:
                return Utilities.int32ToInt(bytes);
            case FLOAT32:
                return Utilities.float32ToFloat(bytes);
            default:
                throw new SQLDataException();
        }
    }

    public double getDouble() throws SQLException {

        switch (dataType) {
            case UINT8:
                return Utilities.uint8ToShort(bytes);
            case INT8:
                return Utilities.int8ToByte(bytes);
            case INT16:
                return Utilities.int16ToShort(bytes);
            case UINT16:
                return Utilities.uint16ToInt(bytes);
            case INT32:
                return Utilities.int32ToInt(bytes);
            case UINT32:
                return Utilities.uint32ToLong(bytes);
            case INT64:
                return Utilities.int64ToLong(bytes);
            case FLOAT32:
                // The string round trip gives the shortest decimal form: 0.1f becomes 0.1 rather
                // than 0.10000000149011612.
                return Double.parseDouble(String.valueOf(Utilities.float32ToFloat(bytes)));
            case FLOAT64:
                return Utilities.float64ToDouble(bytes);
            default:
                throw new SQLDataException();
        }
    }

    public boolean getBoolean() throws SQLException {

        if (dataType == Odbc.datatype.BOOL) {
            // Only the first byte is read, and any non-zero value counts as true.
            return bytes[0] != 0x00;
        } else {
            throw new SQLDataException();
        }
    }

    public Timestamp getTimestamp() throws SQLException {

        if (dataType == Odbc.datatype.TIMESTAMP) {
            // The stored int64 is a nanosecond count, and Timestamp(long) expects milliseconds
            // since the epoch. Integer division drops the sub-millisecond part, so 1500000000 ns
            // gives 1500 ms.
            long nanoSeconds = Utilities.int64ToLong(bytes);
            return new Timestamp(nanoSeconds / 1000000);
        } else {
            throw new SQLDataException();
        }
    }

    /**
     * Returns boxed primitives, the BigDecimal for UINT64 and the Timestamp for TIMESTAMP. The
     * Java type chosen for each tag matches the getString mapping.
     */
    public Object getObject() throws SQLException {

        switch (dataType) {
            case STRING:
                return getString();
            case BYTEARRAY:
                // BYTEARRAY returns the internal array itself rather than a decoded string.
                return bytes;
            case INT8:
                return getByte();
            case INT16:
            case UINT8:
                return getShort();
            case UINT16:
            case INT32:
                return getInt();
            case INT64:
            case UINT32:
                return getLong();
            case UINT64:
                return getBigDecimal();
            case FLOAT32:
                return getFloat();
            case FLOAT64:
                return getDouble();
            case BOOL:
                return getBoolean();
            case TIMESTAMP:
                return getTimestamp();
            default:
                throw new SQLDataException();
        }
    }
}
