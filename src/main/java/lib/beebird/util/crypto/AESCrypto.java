/*
 * Encrypts and decrypts with AES, using the key string's raw bytes as the key. Byte results come
 * straight from the Cipher. The String encrypt wraps its result in single-line Base64, and decrypt
 * turns the plain bytes back into a String. Every cipher failure is printed and turned into a null
 * return, so callers must check for null.
 */
package lib.beebird.util.crypto;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import lib.beebird.util.data.DataUtil;
import lib.beebird.util.log.LogSvr;

/**
 * 功能：AES算法的实现
 */
public class AESCrypto implements IReversibleCrypto{
    private static final String TAG = "AESCrypto";

    /**
     * The constructor and setTransformation never leave this null; both fall back to AES_PKCS5.
     */
    private Transformation mTransformation;

    @Override
    public byte[] encrypt(byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(mTransformation.value());
            // Key and data strings become bytes in the platform default charset, so both sides
            // must share it. Null data or key is not checked and throws NullPointerException.
            cipher.init(Cipher.ENCRYPT_MODE, toKey(key.getBytes()));
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String encrypt(String data, String key){
        byte[] encrypted = encrypt(data.getBytes(), key);
        if (null == encrypted) {
            return null;
        }
        // NO_WRAP keeps the text on one line with no trailing newline. decrypt takes raw bytes, so
        // callers must Base64-decode this text before passing it back.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP));
    }

    @Override
    public String decrypt(byte[] data, String key) {
        try {
            // A failed decrypt2byte returns null, and new String(null) then throws the
            // NullPointerException caught below, so a failed decrypt also yields null.
            return new String(decrypt2byte(data, key));
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] decrypt2byte(byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(mTransformation.value());
            cipher.init(Cipher.DECRYPT_MODE, toKey(key.getBytes()));
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Algorithm getAlgorithm() {
        return Algorithm.AES;
    }

    @Override
    public void setTransformation(Transformation transformation) {
        mTransformation = transformation;
        // A null argument restores the default rather than leaving the field null, which
        // Cipher.getInstance would reject.
        if(null == transformation){
            mTransformation = Transformation.AES_PKCS5;
        }
    }

    public AESCrypto(){
        mTransformation = Transformation.AES_PKCS5;
    }

    /*
    将字节数组转换成java中用的key类
     */
    private Key toKey(byte[] key) throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(getAlgorithm().value());

        //利用一个随机数(源)初始化密钥生成器
        keyGenerator.init(128, new SecureRandom(key));
        //产生原始的密钥
        SecretKey secretKey = keyGenerator.generateKey();
        String s = DataUtil.byte2HexString(secretKey.getEncoded());
        LogSvr.i(TAG, "十六进制密钥长度为" + s.length());
        // 获取二进制密钥编码形式
        LogSvr.i(TAG, "二进制密钥的长度为" + s.length() * 4);

        // The returned key wraps the given bytes directly, so the key string must encode to 16, 24
        // or 32 bytes. With any other length cipher.init throws InvalidKeyException and the caller
        // returns null.
        return new SecretKeySpec(key, getAlgorithm().value());
    }
}
