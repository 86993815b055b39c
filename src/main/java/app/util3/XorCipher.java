/*
 * Combines bytes by XOR with a key stream derived from the key string given at construction, and
 * returns one char per input byte. The key stream is built with the same length as the data, so
 * each position has its own key byte.
 */
package app.util3;

public class XorCipher {
    private String key;

    public XorCipher(String key){
        this.key=key;
    }

    // derives one key byte per data position from the characters of the key
    private byte[] generateKeyStream(int keySize) {
        byte[] keyStream = new byte[keySize];
        for (int i=0; i < keySize; i++){
            int keyCharAsInt = (int)key.charAt(i % key.length());
            keyCharAsInt = ((byte)keyCharAsInt)% key.length();
            byte keyByte = (byte)(key.charAt(keyCharAsInt)% keySize);
            keyStream[i]=keyByte;
        }
        return keyStream;
    }

    public String xorCrypt(byte[] data){
        byte[] keyStream = generateKeyStream(data.length);
        String ciphered = "";
        for (int i= 0; i < data.length; i++) {
            byte dataByte = (byte)data[i];
            int keyByteIdx = i % data.length;
            byte validKeyByte = keyStream[keyByteIdx];
            // XOR of two bytes is a sign-extended int, so negative results become chars above
            // 0xFF.
            char ciphedByte = (char)(dataByte ^ validKeyByte);
            ciphered+=ciphedByte;
        }
        return ciphered;
    }
}
