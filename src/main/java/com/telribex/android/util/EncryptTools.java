/*
 * Computes MD5 digests of strings and writes them as hex text: 32 lower-case characters, a
 * 16-character slice of that, or 32 characters in a chosen case. Input bytes come from
 * String.getBytes(), so the platform default charset decides them.
 */
package com.telribex.android.util;

import java.security.MessageDigest;

/**
 * Md5 32位加密 以及加密
 */
public class EncryptTools {
    public static String encrypt32(String encryption) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] encryptionBytes = encryption.getBytes();
            messageDigest.update(encryptionBytes);
            byte[] digestBytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            int digestLength = digestBytes.length;
            for (int i=0; i<digestLength; i++) {
                // Masking turns the signed byte into 0–255. Values below 0x10 get a leading '0'
                // because toHexString(0x0A) gives only "a", which keeps the output at exactly 32
                // characters.
                int digestUnsignedByte = digestBytes[i] & 0xFF;
                if (digestUnsignedByte < 0x10)
                    sb.append('0');
                sb.append(Integer.toHexString(digestUnsignedByte));
            }
            return sb.toString();
        }
        catch (Exception e) {
            // Any failure, including a null input, surfaces here as an unchecked exception,
            // whereas getMD5 returns null instead.
            throw new RuntimeException(e);
        }
    }

    public static String encrypt16(String encryption) {
        String encrypt32 = encrypt32(encryption);
        // Keeps characters 8 to 23 of the 32-character hex string, which are digest bytes 4 to 11.
        return encrypt32.substring(8,24);
    }


    /**
     * 获取MD5值(32位大写和小写)
     * @param pwd  原密码
     * @param state 1大写  0小写
     * @return
     */
    public static String getMD5(String pwd,int state){
        char[] upperHexDigits =  { '0', '1', '2', '3', '4', '5','6', '7', '8', '9','A', 'B', 'C', 'D', 'E', 'F' };//返回大写
        char[] lowerHexDigits =  {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };//返回小写
        try{
            byte[] pwdBytes = pwd.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(pwdBytes);
            byte[] digestBytes =  messageDigest.digest();
            int j = digestBytes.length;
            char hexChars[] = new char[j*2];
            int k = 0;
            for(int i=0; i < j; i++){
                byte digestByte = digestBytes[i];
                if(state==1){
                    // The byte widens to int with sign extension, so for byte -1 (0xFF) the shift
                    // gives 0x0FFFFFFF and the mask leaves 15, the index of 'F'. The low nibble
                    // comes from the plain mask.
                    hexChars[k++] = upperHexDigits[digestByte >>> 4 & 0xf];
                    hexChars[k++] = upperHexDigits[digestByte & 0xf];
                }else{
                    hexChars[k++] = lowerHexDigits[digestByte >>> 4 & 0xf];
                    hexChars[k++] = lowerHexDigits[digestByte & 0xf];
                }
            }
            return new String(hexChars);
        }catch(Exception e){
            return null;
        }
    }


}
