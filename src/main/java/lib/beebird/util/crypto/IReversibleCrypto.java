package lib.beebird.util.crypto;

/**
 * 功能：支持解密的算法的统一接口
 */
public interface IReversibleCrypto {
    /**
     * 加密
     */
    byte[] encrypt(byte[] data, String key);

    /**
     * 加密
     */
    String encrypt(String data, String key);

    /**
     * 解密
     */
    String decrypt(byte[] data, String key);

    /**
     * 解密
     */
    byte[] decrypt2byte(byte[] data, String key);

    /**
     * 获取实现算法的枚举
     */
    Algorithm getAlgorithm();

    /**
     * 设置转置算法
     */
    void setTransformation(Transformation transformation);
}
