/*
 * Encrypts strings with AES under one fixed key held in the class and carries the ciphertext as
 * uppercase hex text. encrypt turns the message into bytes in the platform default charset,
 * encrypts them and hex-encodes the result. decrypt reverses each step: it hex-decodes, decrypts
 * with the same key material and builds a String in the default charset. Both directions ask for
 * the provider's default "AES" transformation, so decrypt accepts what encrypt produced on the
 * same platform.
 */
package com.seltatix.DrabeLioCoreSDK.Utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesHelper {
    // placeholder key
    private static final byte[] keyBytes = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * Writes two hex digits for one byte, high nibble first; masking with 0x0f drops the sign
     * extension of negative bytes, so byte -1 gives "FF".
     */
    private static void appendHexByte(StringBuffer sb, byte byteVal) {
        String hexDigits = "0123456789ABCDEF";
        sb.append(hexDigits.charAt((byteVal >> 4) & 0x0f));
        sb.append(hexDigits.charAt(byteVal & 0x0f));
    }

    /**
     * Expects an even-length hex string such as encrypt returns; a non-hex pair fails in
     * hexToBytes with NumberFormatException, and a wrong key or corrupt data fails in doFinal.
     */
    public static String decrypt(String message) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] valAfterHex = hexToBytes(message);
        byte[] rawEncrypted = decryptBytes(valAfterHex);
        return new String(rawEncrypted);
    }

    private static byte[] decryptBytes(byte[] encodedData) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec sks = new SecretKeySpec(keyBytes, "AES");
        // With only "AES" named, mode and padding are the provider's defaults, which must match
        // those chosen in encryptBytes for the round trip to work.
        Cipher cipher = Cipher.getInstance("AES");  // Transformation of the algorithm
        cipher.init(Cipher.DECRYPT_MODE, sks);

        return cipher.doFinal(encodedData);
    }

    public static String encrypt(String message) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] rawKey = getKey();
        byte[] rawEncrypted = encryptBytes(rawKey, message.getBytes());
        return bytesToHex(rawEncrypted);
    }

    private static byte[] encryptBytes(byte[] rawKey, byte[] clearText) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec sks = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, sks);
        return cipher.doFinal(clearText);
    }

    /**
     * Returns the encoded form of a key spec built from keyBytes, so encryption uses the same key
     * material as decryptBytes.
     */
    private static byte[] getKey() {
        SecretKey skey = new SecretKeySpec(keyBytes, "AES");
        return skey.getEncoded();

    }

    /**
     * Converts a hex String to a byte array .
     */
    public static byte[] hexToBytes(String str) {
        // Two characters make one byte and an odd trailing character is ignored, e.g. "ABC" yields
        // the single byte 0xAB.
        byte[] hexbytes = new byte[str.length() / 2];
        for (int i = 0; i < hexbytes.length; i++) {
            // Parsing as int and then narrowing keeps the bit pattern, so "FF" (255) becomes byte
            // -1.
            hexbytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return hexbytes;
    }

    /**
     * Converts a byte array to a hex String.
     */
    public static String bytesToHex(byte buf[]) {
        // A null array gives an empty string rather than an exception.
        if (buf == null)
            return "";
        StringBuffer strbuf = new StringBuffer(buf.length * 2);
        for (int i = 0; i < buf.length; i++) {
            appendHexByte(strbuf, buf[i]);
        }
        return strbuf.toString();
    }
}
