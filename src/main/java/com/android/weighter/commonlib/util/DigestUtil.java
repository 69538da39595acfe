/*
 * Turns strings into hexadecimal message digests through java.security.MessageDigest. digest
 * hashes the platform-default bytes of its input and maps each byte to two characters from the
 * hexDigits table. hash encodes the text as UTF-8 and builds the hex string with
 * Integer.toHexString instead.
 */
package com.android.weighter.commonlib.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {

	private static final char[] hexDigits = new char[]{};

	private static MessageDigest getMessageDigest(final String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (final NoSuchAlgorithmException e) {
            // Wraps the checked exception so callers of digest need no try block.
            throw new RuntimeException(e.getMessage());
        }
    }

	public static String digest(String message) {
		return new String(toHex(getMessageDigest("").digest(message.getBytes())));
	}

	private static char[] toHex(byte[] b) {
        int idx = 0;
        final int len = b.length;
        // Two hex characters per digest byte, so the output is twice the byte count.
        final char[] hexChars = new char[len << 1];
        for (int i = 0; i < len; i++) {
            int v = b[i];
            // Takes the high nibble, then the low one; e.g. byte 0xA7 gives indexes 10 and 7.
            hexChars[idx++] = hexDigits[(v & 0xF0) >>> 4];
            hexChars[idx++] = hexDigits[v & 0x0F];
        }
        return hexChars;
    }

	public static String hash(String text){
		return hashUtf8(text);
	}

	private static String hashUtf8(String text){
		String hash = null;
		try {
			hash = hashBytes(text.getBytes("utf8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Null when the UTF-8 charset is reported as unsupported.
		return hash;
	}

	private static String hashBytes(byte[] datas){
        String ret = null;
        try {
            // 创建一个提供信息摘要算法的对象
            MessageDigest md = MessageDigest.getInstance("");
            // 计算后获得字节数组
            md.update(datas);
            byte[] bytes = md.digest();
            // 把数组每一字节换成16进制连成字符串
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset<bytes.length; offset++) {
            	i = bytes[offset];
                if(i < 0){
                	i+= 256;
                }
                // Zero-pads values below 16 so each byte gives exactly two digits: 10 becomes
                // "0a", and byte -1 becomes 255, "ff".
                if(i<16){
                	buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            ret = buf.toString();
        } catch (NoSuchAlgorithmException e) {
        	e.printStackTrace();
        }
        // Null when the algorithm is unavailable.
        return ret;
	}
}
