/*
 * Hashes data with MD5 and gives the 16-byte digest either raw or as a hex string. A null input
 * gives null in both forms.
 */
package lib.beebird.util.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lib.beebird.util.data.DataUtil;

public class Md5Crypto implements IIrreversibleCrypto {
    @Override
    public byte[] encrypt(byte[] data) {
        byte[] r = null;
        if(null == data){
            return null;
        }
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance(getAlgorithm().value());
            // 计算md5函数
            md.update(data);
            // digest()返回md5 hash值的字节数组
            r = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // r is still null here if the digest algorithm was unavailable.
        return r;
    }

    @Override
    public String encrypt(String data) {
        if(null == data){
            return null;
        }
        // The text is hashed as its default-charset bytes, so the same text in another charset
        // gives a different hash.
        return DataUtil.byte2HexString(encrypt(data.getBytes()));
    }

    @Override
    public Algorithm getAlgorithm() {
        return Algorithm.MD5;
    }
}
