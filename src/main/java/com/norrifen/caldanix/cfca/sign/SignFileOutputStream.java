/*
 * Writes a .sign file: the constructor builds a random byte permutation and writes the two magic
 * bytes and the 256-byte table as a header, then each three-argument write maps bytes through the
 * table before storing them.
 */
package com.norrifen.caldanix.cfca.sign;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * 基于.sign文件格式的FileOutputStream
 * 实现功能: 用随机置换表加密输出的数据内容，SignFileInputStream可用于解密数据
 */
public class SignFileOutputStream extends FileOutputStream {

    byte[] table = new byte[256];

    public SignFileOutputStream(String name) throws IOException {
        this(new File(name));
    }

    @Override
    public void write(byte[] b, int offset, int length) throws IOException {
        for (int i = offset; i < offset + length; i++) {
            // Maps the caller's array in place, so after the call the buffer holds the substituted
            // bytes.
            b[i] = table[b[i] & 0xff];
        }
        super.write(b, offset, length);
    }

    public SignFileOutputStream(File file) throws IOException {
        super(file);
        for (int i = 0; i < 256; i++) {
            table[i] = (byte) i;
        }
        Random rnd = new SecureRandom();

        // Each index swaps with a random one from 0 to 255, so the table stays a permutation of
        // all 256 values, which the reader needs in order to invert it.
        for (int i = 0; i < table.length; i++) {
            int number = rnd.nextInt(256);
            byte tmp = table[i];
            table[i] = table[number];
            table[number] = tmp;
        }

        // super.write is used so the header is stored unmapped.
        super.write(new byte[]{0x1a, 0x2a}, 0, 2);
        super.write(table, 0, 256);
    }
}
