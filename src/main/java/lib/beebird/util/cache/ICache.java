package lib.beebird.util.cache;

import lib.beebird.util.Callback;

/**
 * 功能：OTHER缓存的管理接口，主要是作为一些在封装清理缓存不友好但需要被管理的缓存进行的桥梁
 */
public interface ICache {
    /**
     * 获取缓存的资源数据大小
     * @return 缓存的资源数据大小，单位：Byte
     */
    long getCacheSize();

    /**
     * 清理缓存的资源数据
     */
    void clearCache(Callback callback);

    /**
     * 获取缓存资源的路径
     * @return 缓存文件的地址
     */
    String getCachePath();
}
