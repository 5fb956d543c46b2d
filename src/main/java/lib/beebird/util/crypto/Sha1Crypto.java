/*
 * Computes SHA-1 digests of bytes or of a string, and returns the string form as lower-case hex
 * through DataUtil.byte2HexString.
 */
package lib.beebird.util.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lib.beebird.util.data.DataUtil;

public class Sha1Crypto implements IIrreversibleCrypto {
    @Override
    public byte[] encrypt(byte[] data) {
        if (null == data) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance(getAlgorithm().value());
            md.update(data);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null also comes back when no SHA-1 provider exists, after the stack trace is printed.
        return null;
    }

    @Override
    public String encrypt(String data) {
        if (null == data) {
            return null;
        }
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // it; the 20-byte digest becomes 40 hex characters.
        return DataUtil.byte2HexString(encrypt(data.getBytes()));
    }

    @Override
    public Algorithm getAlgorithm() {
        return Algorithm.SHA1;
    }
}
