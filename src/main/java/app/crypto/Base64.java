package app.crypto;

/**
 * Provides Base64 encoding and decoding as defined by RFC 2045.
 * 
 * <p>
 * Note that the implementation here does not concern itself with the <b>CHUNK_SEPARATOR</b>
 * length limit placed on Base64-encoded data in the RFC. Callers are responsible for handling any
 * line-length issues.
 * </p>
 */
public class Base64 {

    /**
     * Only 7-bit ASCII has a slot in the decode table, so isBase64Char checks the range before it
     * indexes the table.
     */
    private static final int ASCII_SIZE = 128;

    private static final int BASE64_RADIX = 64;

    private static final int BLOCK_BITS = 24;

    private static final int BYTE_BITS = 8;

    private static final int NIBBLE_BITS = 4;

    private static final int HALF_WORD_BITS = 16;

    /**
     * As a byte this is 0x80, the top bit, so (b & SIGN_MASK) == 0 tests whether a byte is
     * non-negative before it is shifted.
     */
    private static final int SIGN_MASK = -128;

    /**
     * If we choke on a PAD character part way through a decode we bail
     * and return the null.
     */
    private static final char PAD_CHAR = '=';

    private static final boolean CHUNKED = false;

    /**
     * Decode table for converting Base64 characters into 6-bit values.
     */
    private static final byte[] DECODE_TABLE = new byte[ASCII_SIZE];

    /**
     * Decode table for converting 6-bit values into Base64 characters.
     */
    private static final char[] ENCODE_TABLE = new char[BASE64_RADIX];

    /**
     * Initializes decode and encode tables.
     */
    static {
        int indx;
        int j;
        // Every code starts out invalid (-1). This includes '=', so pad characters never pass
        // isBase64Char and are handled separately.
        for (indx = 0; indx < ASCII_SIZE; indx++) {
            // set all positions to -1 to fill in the invalid character later
            DECODE_TABLE[indx] = -1;
        }
        // set A-Z
        for (indx = 'Z'; indx >= 'A'; indx--) {
            // subtract out the first char offset ('A', capital) and then add
            // the B64 pad to offset the value (0x00)
            DECODE_TABLE[indx] = (byte) (indx - 'A');
        }

        // set a-z
        for (indx = 'z'; indx >= 'a'; indx--) {
            // add the B64 pad for A-Z (0x1A)
            DECODE_TABLE[indx] = (byte) ((indx - 'a') + 26);
        }

        // set 0-9
        for (indx = '9'; indx >= '0'; indx--) {
            // add the B64 pad for A-Z and a-z (0x34)
            DECODE_TABLE[indx] = (byte) ((indx - '0') + 52);
        }

        // set the value for '+'
        DECODE_TABLE['+'] = 62;

        // set the value for '/'
        DECODE_TABLE['/'] = 63;

        // build up encoding table
        for (indx = 0; indx <= 25; indx++) {
            // set A-Z
            ENCODE_TABLE[indx] = (char) ('A' + indx);
        }

        for (indx = 26, j = 0; indx <= 51; indx++, j++) {
            // set a-z
            ENCODE_TABLE[indx] = (char) ('a' + j);
        }

        for (indx = 52, j = 0; indx <= 61; indx++, j++) {
            // set 0-9
            ENCODE_TABLE[indx] = (char) ('0' + j);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * <p>Decodes Base64 data into octets.</p>
     * 
     * @param base64Data String containing Base64 data
     * @return Array containing decoded data, or null if the data is not valid Base64.
     */
    public static byte[] decode(String base64Data) {
        if (base64Data == null) {
            return null;
        }
        char chA[] = base64Data.toCharArray();
        // Only space, CR, LF and tab are removed, in place and in order. Any other stray character
        // stays and makes the decode return null later.
        int len = stripWhitespace(chA);
        
        // The length is counted after whitespace is removed. For example, "QQ==\n" has 4
        // characters left and decodes; "QQ=" has 3 and returns null.
        if (len % 4 != 0) {
            return null; //should be divisible by four
        }
        
        int numberQuadruple = (len / 4);
        // Empty input, or input made only of whitespace, gives an empty array rather than null.
        if (numberQuadruple == 0) {
            return new byte[] {};
        }
        // Space for 3 bytes per quad is allocated up front. If the last quad carries padding, the
        // result is copied into a shorter array below.
        byte[] decodedBytes = new byte[numberQuadruple * 3];
        char chB0, chB1, chB2, chB3;
        byte byte0, byte1, byte2, byte3;
        int k = 0;
        int l = 0;
        // write position in decodedBytes
        int pos = 0;
        // Every quad except the last is decoded here. Only the last may contain '=', so a pad
        // anywhere earlier returns null.
        for(k = 0, l = 0; k < numberQuadruple -1 ; k++) {
            chB0 = chA[l++];
            chB1 = chA[l++];
            chB2 = chA[l++];
            chB3 = chA[l++];
            if (!isBase64Char(chB0) || !isBase64Char(chB1) || !isBase64Char(chB2) || !isBase64Char(chB3)) {
                return null;//if found "no data" just return null
            }
            byte0 = DECODE_TABLE[chB0];
            byte1 = DECODE_TABLE[chB1];
            byte2 = DECODE_TABLE[chB2];
            byte3 = DECODE_TABLE[chB3];
            // This keeps 6 bits of the first char and the top 2 of the second. For "TWFu" the
            // values 19, 22, 5, 46 give 0x4D, 0x61, 0x6E. Table values are 0..63, so the right
            // shifts never bring in sign bits.
            decodedBytes[pos++] = (byte)((byte0 << 2) | (byte1>>4));
            decodedBytes[pos++] = (byte)(((byte1 & 0xf) << 4) | (0xf & (byte2>>2)));
            // byte2 << 6 overflows 8 bits; the cast keeps only its low 2 bits above the 6 of
            // byte3.
            decodedBytes[pos++] = (byte)(((byte2 << 6) | byte3));
            
        }
        chB0 = chA[l++];
        chB1 = chA[l++];
        // A pad is allowed only in the third and fourth positions of the last quad.
        if (!isBase64Char(chB0) || !isBase64Char(chB1)) {
            return null;//if found "no data" just return null
        }
        byte0 = DECODE_TABLE[chB0];
        byte1 = DECODE_TABLE[chB1];
        
        chB2 = chA[l++];
        chB3 = chA[l++];
        
        if (isBase64Char(chB2) && isBase64Char(chB3)) {
            byte2 = DECODE_TABLE[chB2];
            byte3 = DECODE_TABLE[chB3];
            decodedBytes[pos++] = (byte)((byte0 << 2) | (byte1>>4));
            decodedBytes[pos++] = (byte)(((byte1 & 0xf) << 4) | (0xf & (byte2>>2)));
            decodedBytes[pos++] = (byte)(byte3 | (byte2 << 6));
        } else if (isPadChar(chB2) && isPadChar(chB3)) {
            // Two pads leave 12 bits, of which 8 are used. The unused low 4 bits of the second
            // char must be zero. For example, "QQ==" (16, 16) gives the single byte 0x41, while
            // "QR==" returns null.
            if ((byte1 & 0xf) != 0) {
                return null;  // last 4 bits should be 0 if there are two pad char
            }
            // The loop leaves k at numberQuadruple - 1, so k * 3 is exactly the number of bytes
            // already written and equals pos.
            byte[] tmp = new byte[k * 3 + 1];
            System.arraycopy(decodedBytes, 0, tmp, 0 , k * 3);
            tmp[pos++] = (byte)((byte0 << 2) | (byte1>>4));
            decodedBytes = tmp;
        } else if (!isPadChar(chB2) && isPadChar(chB3)) {
            byte2 = DECODE_TABLE[chB2];
            // One pad leaves 18 bits, of which 16 are used, so the low 2 bits of the third char
            // must be zero.
            if ((byte2 & 0x3) != 0) {
                return null;  // last 2 bits should be 0 if there is 1 pad char
            }
            byte[] tmp = new byte[k * 3 + 2];
            System.arraycopy(decodedBytes, 0, tmp, 0, k * 3);
            tmp[pos++] = (byte)((byte0 << 2) | (byte1>>4));
            tmp[pos++] = (byte)(0xf & (byte2>>2)|((byte1 & 0xf) << 4));
            decodedBytes = tmp;
        } else {
            return null;
        }
        return decodedBytes;
    }

    /**
     * <p>
     * Encodes binary data using the base64 algorithm but
     * does not chunk the output.
     * </p> 
     * 
     * @param binaryData Binary data to encode
     * @return Base64 characters
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        // Length is counted in bits, so length * 8 has to fit in an int.
        int byteLen = binaryData.length * BYTE_BITS;
        if (byteLen == 0) {
            return "";
        }

    	// r is 0, 8 or 16 and shows how many bytes (0, 1 or 2) are left over after whole 3-byte
    	// groups. For example, 5 bytes = 40 bits gives q = 1 and r = 16.
    	int r = byteLen % BLOCK_BITS;
    	int q = byteLen / BLOCK_BITS;
        int posix  = 0;
        int posch = 0;
        // Output is 4 chars per started 3-byte group; 5 bytes become 8 chars.
        char[] base64Chars = new char[(r==0)?(4 * q) : (4*(q+1))];
        for(int i = 0; i < q; i++) {
            byte b0 = binaryData[posix++];
            byte b1 = binaryData[posix++];
            byte b2 = binaryData[posix++];
            byte l1 = (byte)(b1 & 0xf);
            byte l0 = (byte)(b0 & 0x3);
            // >> on a negative byte copies the sign bit, and the XOR clears the two copied bits so
            // the index stays within 0..63. For example, 0xFF >> 2 ^ 0xc0 casts to 0x3F, which is
            // 63.
            byte n0 = (byte)((b0 & SIGN_MASK) == 0 ? b0 >> 2 : ((b0>> 2)^0xc0));
            byte n1 = (byte)((b1 & SIGN_MASK) == 0 ? b1 >> 4 : ((b1>> 4)^0xf0));
            byte n2 = (byte)((b2 & SIGN_MASK) == 0 ? b2 >> 6 :((b2>> 6)^0xfc));
            base64Chars[posch++] = ENCODE_TABLE[n0];
            base64Chars[posch++] = ENCODE_TABLE[l0 << 4| n1];
            base64Chars[posch++] = ENCODE_TABLE[l1 << 2| n2];
            // The low six bits of the third byte form the fourth char directly.
            base64Chars[posch++] = ENCODE_TABLE[b2&0x3f];
        }
        // One leftover byte gives 2 chars, with the low 4 bits of the second zero, followed by
        // "==".
        if (r == BYTE_BITS) {
            byte b0 = binaryData[posix++];
            byte l0 = (byte)(b0 & 0x3);
            byte n0 = (byte)((b0 & SIGN_MASK) == 0 ? b0 >> 2 : ((b0>> 2)^0xc0));
            base64Chars[posch++] = ENCODE_TABLE[n0];
            base64Chars[posch++] = ENCODE_TABLE[l0 << 4];
            base64Chars[posch++] = PAD_CHAR;
            base64Chars[posch++] = PAD_CHAR;
        } else if(r == HALF_WORD_BITS) {
            byte b0 = binaryData[posix++];
            byte b1 = binaryData[posix];
            byte l1 = (byte)(b1 & 0xf);
            byte l0 = (byte)(b0 & 0x3);
            byte n0 = (byte)((b0 & SIGN_MASK) == 0 ? b0 >> 2 : ((b0>> 2)^0xc0));
            byte n1 = (byte)((b1 & SIGN_MASK) == 0 ? b1 >> 4 : ((b1>> 4)^0xf0));
            base64Chars[posch++] = ENCODE_TABLE[n0];
            base64Chars[posch++] = ENCODE_TABLE[l0 << 4| n1];
            base64Chars[posch++] = ENCODE_TABLE[l1 << 2];
            base64Chars[posch++] = PAD_CHAR;
        }
        return new String(base64Chars);
    }

    private static boolean isBase64Char(char ch) {
        // '=' maps to -1 in the table, so pad characters are not counted as Base64 characters.
        return ch < ASCII_SIZE && DECODE_TABLE[ch] != -1;
    }
    /**
     * This overwrites the front of the array it is given and returns the count kept. Characters
     * after that count are left as they were.
     */
    private static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        int length = data.length;
        int position = 0;

        for(int k = 0; k < length; k++) {
            if (!isWhitespace(data[k])) {
                data[position++] = data[k];
            }
        }
        return position;
    }
    private static boolean isPadChar(char ch) {
        return (ch == '=');
    }
    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }
}
