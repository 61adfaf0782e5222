/*
 * Converts between byte arrays and primitives in little-endian (LE) and big-endian (BE) order, and
 * encodes bytes as hex text. The conversions mask each byte with 0xFF before shifting so that
 * Java's signed bytes do not sign-extend into higher bits. No method checks array length or
 * offset, so short input throws ArrayIndexOutOfBoundsException.
 */
package com.evsatix.fileshare.util;

/**
 * 字节数组操作工具类
 */

public class ByteUtils {

    /**
     * 将Byte[]转化为16进制表示的字符串
     */
    public static String toHex(byte[] buf) {
        // Each byte becomes two chars, high nibble first, so 0x3C becomes "3C".
        byte[] baKeyword = new byte[buf.length * 2];
        String table = "0123456789ABCDEF";
        byte[] baTable = table.getBytes();
        for (int i = 0; i < buf.length; i++) {
            baKeyword[i * 2] = baTable[(buf[i] >> 4) & 0x0f];
            baKeyword[i * 2 + 1] = baTable[buf[i] & 0x0f];
        }
        return new String(baKeyword);
    }

    /**
     * 将16进制表示字符串还原成Byte[]
     */
    public static byte[] fromHex(String hex) {
        // Characters are read in high/low pairs; an odd final character is ignored because the
        // length is halved with integer division.
        byte[] baKeyword = new byte[hex.length() / 2];
        int pos = 0;
        for (int i = 0; i < baKeyword.length; i++) {
            char high = hex.charAt(pos++);
            char low = hex.charAt(pos++);
            baKeyword[i] = (byte) (hexValue(low) | hexValue(high) << 4);
        }
        return baKeyword;
    }

    private static int hexValue(char c) {
        // Matches lowercase letters first, then uppercase, then digits, by char range; the & 0x0F
        // keeps any input in 0..15.
        if (c >= 'a') {
            return ((c - 'a') + 10) & 0x0F;
        } else if (c >= 'A') {
            return ((c - 'A') + 10) & 0x0F;
        } else {
            return (c - '0') & 0x0F;
        }
    }

    public static short bytesToShortLE(byte[] bytes) {
        // The first byte is the low byte, so {0x34, 0x12} gives 0x1234.
        return (short) ((short) (bytes[0] & 0xFF) | (short) ((bytes[1] & 0xFF) << 8));
    }

    /**
     * The least significant byte goes first, so 0x12345678 becomes 78 56 34 12.
     */
    public static byte[] intToBytesLE(int s) {
        byte[] buf = new byte[4];
        buf[0] = (byte) ((s & 0x000000ff));
        buf[1] = (byte) ((s & 0x0000ff00) >> 8);
        buf[2] = (byte) ((s & 0x00ff0000) >> 16);
        buf[3] = (byte) ((s & 0xff000000) >> 24);
        return buf;
    }

    public static int bytesToIntLE(byte[] buf) {
        int i = 0;
        i |= buf[0] & 0xff;
        // The mask is applied after the shift because the byte sign-extends: (byte) 0x80 << 8 is
        // 0xFFFF8000, and masking leaves 0x8000.
        i |= (buf[1] << 8) & 0xff00;
        i |= (buf[2] << 16) & 0xff0000;
        i |= (buf[3] << 24) & 0xff000000;
        return i;
    }

    public static byte[] longToBytesLE(long n) {
        byte b[] = new byte[8];
        for (int i = 0; i < b.length; i++) {
            // Takes the low byte, then shifts right; the arithmetic shift does not matter because
            // exactly 8 bytes are taken.
            b[i] = new Long(n & 0xff).byteValue();
            n = n >> 8;
        }
        return b;
    }

    public static long bytesToLongLE(byte[] b) {
        long s = 0;
        // Each byte is masked to 0..255 before it is widened and shifted, so the eight parts never
        // overlap.
        long s0 = b[0] & 0xff;
        long s1 = b[1] & 0xff;
        long s2 = b[2] & 0xff;
        long s3 = b[3] & 0xff;
        long s4 = b[4] & 0xff;
        long s5 = b[5] & 0xff;
        long s6 = b[6] & 0xff;
        long s7 = b[7] & 0xff;

        s1 <<= 8;
        s2 <<= 16;
        s3 <<= 24;
        s4 <<= 8 * 4;
        s5 <<= 8 * 5;
        s6 <<= 8 * 6;
        s7 <<= 8 * 7;
        s = s0 | s1 | s2 | s3 | s4 | s5 | s6 | s7;
        return s;
    }

    public static byte[] shortToBytesLE(short n) {
        byte b[] = new byte[2];
        for (int i = 0; i < b.length; i++) {
            // Writes the low byte first, giving the same layout as the other LE writers.
            b[i] = new Integer(n & 0xff).byteValue();
            n = (short) (n >> 8);
        }
        return b;
    }

    public static byte [] charToBytes(char c){
        byte [] b=new byte[2];
        // Writes the high byte first, so this pair is big-endian, unlike the LE helpers.
        b[0] = (byte) ((c&0xff00 ) >> 8);
        b[1] = (byte) (c&0x00ff);
        return b ;
    }
    public static char bytesToChar(byte [] c){
        int num =((c[0]&0xff) << 8 )| (c[1] & 0x00ff);
        return (char)num ;
    }
    public static byte intToByte(int v) {
        return (byte) v;
    }

    public static int unsignedByte(byte v) {
        // Maps -1 to 255 and leaves 0..127 unchanged.
        return v < 0 ? v + 256 : v;
    }

    public static byte[] intToBytes(int v) {
        byte[] dst = new byte[4];
        // Writes the same little-endian layout as intToBytesLE.
        dst[3] = (byte) (v >> 24 & 255);
        dst[2] = (byte) (v >> 16 & 255);
        dst[1] = (byte) (v >> 8 & 255);
        dst[0] = (byte) (v & 255);
        return dst;
    }

    /**
     * 将4个byte数转为int(大序)
     */
    public static int bytesToIntBE(byte[] b, int index) {
        // Reads b[index] through b[index + 3], so 00 00 01 00 gives 256; this is how
        // SocketConnection reads frame lengths.
        return ((b[index] & 0xff) << 24) | ((b[index + 1] & 0xff) << 16)
                | ((b[index + 2] & 0xff) << 8) | ((b[index + 3] & 0xff));
    }

    public static byte[] intToBytesBE(int i) {
        byte[] b = new byte[4];
        b[0] = (byte) ((i >> 24) & 0xFF);
        b[1] = (byte) ((i >> 16) & 0xFF);
        b[2] = (byte) ((i >> 8) & 0xFF);
        b[3] = (byte) (i & 0xFF);
        return b;
    }

    public static short bytesToShortBE(byte[] b, int index) {
        // The cast to short makes values of 0x8000 or more negative, so FF FE gives -2.
        return (short) (((b[index] & 0xff) << 8) | ((b[index + 1] & 0xff)));
    }

    public static byte[] shortToBytesBE(short s) {
        byte[] b = new byte[2];
        b[0] = (byte) ((s >> 8) & 0xFF);
        b[1] = (byte) (s & 0xFF);
        return b;
    }

    public static int bytesToIntLEOffset(byte[] src, int offset) {
        int value;
        // Gives the same result as bytesToIntLEAt.
        value = (src[offset] & 0xFF)
                | ((src[offset + 1] & 0xFF) << 8)
                | ((src[offset + 2] & 0xFF) << 16)
                | ((src[offset + 3] & 0xFF) << 24);
        return value;
    }

    /**
     * 将byte[]转换为int（小序） b 待转换的byte数组
     *
     * @param index 从数组的第几位开始转换，因为int占4个byte所以范围要在[0,len(b)-3)区间
     */
    public static int bytesToIntLEAt(byte[] b, int index) {
        return b[index] & 0xff | (b[index + 1] & 0xff) << 8
                | (b[index + 2] & 0xff) << 16 | (b[index + 3] & 0xff) << 24;
    }

    public static long bytesToLongBE(byte[] bytes, int offset) {
        // Each byte is widened to long before shifting, because an int shift uses only the
        // distance mod 32, which would wrap the upper bytes.
        return (((long) bytes[offset] & 0xff) << 56)
                | (((long) bytes[offset + 1] & 0xff) << 48)
                | (((long) bytes[offset + 2] & 0xff) << 40)
                | (((long) bytes[offset + 3] & 0xff) << 32)
                | (((long) bytes[offset + 4] & 0xff) << 24)
                | (((long) bytes[offset + 5] & 0xff) << 16)
                | (((long) bytes[offset + 6] & 0xff) << 8)
                | (((long) bytes[offset + 7]) & 0xff);
    }


    public static byte[] longToBytesBE(long l) {
        byte[] b = new byte[8];
        b[0] = (byte) ((l >> 56) & 0xFF);
        b[1] = (byte) ((l >> 48) & 0xFF);
        b[2] = (byte) ((l >> 40) & 0xFF);
        b[3] = (byte) ((l >> 32) & 0xFF);
        b[4] = (byte) ((l >> 24) & 0xFF);
        b[5] = (byte) ((l >> 16) & 0xFF);
        b[6] = (byte) ((l >>  8) & 0xFF);
        b[7] = (byte) (l & 0xFF);
        return b;
    }

    /**
     * Bytes转十六进制字符串字符串（无需分隔符）
     */
    public static String bytesToHexString(byte[] bs) {
        String str = "";
        // Output is lowercase with each byte zero-padded to two digits; null or empty input
        // returns null rather than an empty string.
        if (bs != null && bs.length > 0) {
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < bs.length; i++) {
                String hexStr = Integer.toHexString(bs[i] & 0xFF);
                if (hexStr.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hexStr);
            }
            str = stringBuilder.toString();
        } else {
            str = null;
        }
        return str;
    }

    public static String bytesToHexStringWithSeparator(byte[] bs,String separator) {
        String str = "";
        if (bs != null && bs.length > 0) {
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < bs.length; i++) {
                String hexStr = Integer.toHexString(bs[i] & 0xFF);
                if (hexStr.length() < 2) {
                    stringBuilder.append(0);
                }
                // The separator follows every byte, including the last, so {0x0A, 0xFF} with " "
                // gives "0a ff ".
                stringBuilder.append(hexStr).append(separator);
            }
            str = stringBuilder.toString();
        } else {
            str = null;
        }
        return str;
    }
}
