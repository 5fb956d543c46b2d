/*
 * Encrypts with an RSA public key and decrypts with the matching private key, each passed as
 * Base64 text. encrypt expects an X.509 encoded public key and decrypt2byte a PKCS#8 encoded
 * private key. The String encrypt Base64-encodes its output, and decrypt builds a String from the
 * plain bytes. Null arguments throw IllegalArgumentException, while cipher and key errors are
 * printed and returned as null.
 */
package lib.beebird.util.crypto;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSACrypto implements IReversibleCrypto {

    private Transformation mTransformation;

    @Override
    public byte[] encrypt(byte[] data, String key) throws IllegalArgumentException{
        if(null == data || null == key){
            throw new IllegalArgumentException("data or key should not be null");
        }
        try {
            Cipher cipher = Cipher.getInstance(mTransformation.value());
            // Malformed Base64 key text makes decode throw IllegalArgumentException, which is not
            // caught here and reaches the caller.
            byte[] keyBytes = Base64.decode(key, Base64.NO_WRAP);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Only a public key parses here. A private key string fails X.509 parsing with
            // InvalidKeySpecException, and null is returned.
            Key publicK = keyFactory.generatePublic(keySpec);
            cipher.init(Cipher.ENCRYPT_MODE, publicK);
            // RSA handles a single block per call, so data longer than the key size and padding
            // allow makes doFinal throw, and null is returned.
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String encrypt(String data, String key) {
        if(null == data || null == key){
            throw new IllegalArgumentException("data or key should not be null");
        }
        // The text is encrypted as its default-charset bytes, and decrypt rebuilds a String the
        // same way, so both ends must share a charset.
        byte[] result = encrypt(data.getBytes(), key);
        if(null == result){
            return null;
        }
        // NO_WRAP gives single-line text. decrypt takes raw bytes, so this text must be
        // Base64-decoded before it is passed back.
        return new String(Base64.encode(result, Base64.NO_WRAP));
    }

    @Override
    public String decrypt(byte[] data, String key) {
        if(null == data || null == key){
            throw new IllegalArgumentException("data or key should not be null");
        }
        try {
            // A null result from decrypt2byte makes new String throw the NullPointerException
            // caught below, so a failed decrypt returns null.
            return new String(decrypt2byte(data, key));
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public byte[] decrypt2byte(byte[] data, String key) {
        if(null == data || null == key){
            throw new IllegalArgumentException("data or key should not be null");
        }
        try {
            Cipher cipher = Cipher.getInstance(mTransformation.value());
            byte[] keyBytes = Base64.decode(key, Base64.NO_WRAP);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key must be PKCS#8 encoded. A public key or another private key format fails
            // with InvalidKeySpecException, and null is returned.
            Key privateK = keyFactory.generatePrivate(keySpec);
            cipher.init(Cipher.DECRYPT_MODE, privateK);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Algorithm getAlgorithm() {
        return Algorithm.RSA;
    }

    @Override
    public void setTransformation(Transformation transformation) {
        mTransformation = transformation;
        if(null == transformation){
            // A null argument falls back to Transformation.RSA, while a new instance starts with
            // RSA_NONE_PKCS1Padding.
            mTransformation = Transformation.RSA;
        }
    }

    public RSACrypto(){
        mTransformation = Transformation.RSA_NONE_PKCS1Padding;
    }
}
