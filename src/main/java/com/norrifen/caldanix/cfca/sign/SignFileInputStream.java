/*
 * Reads a .sign file: the constructor checks two magic bytes, takes the 256-byte substitution
 * table from the header and inverts it, and each three-argument read maps the returned bytes back
 * through that inverse, undoing what SignFileOutputStream wrote.
 */
package com.norrifen.caldanix.cfca.sign;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SignFileInputStream extends FileInputStream {

    /**
     * Inverse table filled by the constructor; a stored byte v reads back as table[v].
     */
    byte[] table = new byte[256];

    public SignFileInputStream(String name) throws IOException {
        this(new File(name));
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int readCount = super.read(b, off, len);
        // At end of stream readCount is -1, so the loop bound falls below off, nothing is mapped
        // and -1 is passed on.
        for (int i = off; i < off + readCount; i++) {
            b[i] = table[b[i] & 0xff];
        }
        return readCount;
    }

    public SignFileInputStream(File file) throws IOException {
        super(file);
        // A file of 256 bytes or fewer is rejected before any header read.
        if (file.length() <= 256) {
            throw new IOException("Not a .sign File");
        }

        byte[] magic = new byte[2];
        // super.read is used so the header bytes are not passed through the still-empty table.
        super.read(magic, 0, 2);
        if (magic[0] != 0x1a || magic[1] != 0x2a) {
            throw new IOException("Not a .sign File,Magic num not 0x1A,0x2A");
        }

        byte[] localTable = new byte[256];
        super.read(localTable, 0, 256);

        // 由文件头中的置换表生成逆表，用于还原数据
        for (int i = 0; i < 256; i++) {
            // Example: if header byte 5 is 0x80, table[0x80] becomes 5, so a stored 0x80 reads
            // back as 5.
            table[localTable[i] & 0xff] = (byte) i;
        }
    }

}
