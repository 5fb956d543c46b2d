package lib.beebird.util.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lib.beebird.util.Callback;
import lib.beebird.util.threadpool.ThreadPool;

/**
 * 功能：IMAGE&OTHER缓存的管理类，主要是针对ICache的各具体实现类进行统一的管理；
 *【注意】各ICache的具体实现需要调用regCacheImpl将自己加入到管理列表中，在不需要使用的地方方便及时清理无效资源
 */
public class CacheManager{

    private List<ICache> mCacheList;

    private CacheManager(){
        mCacheList = new ArrayList<>();
    }

    /**
     * 单例模式
     * @return
     */
    public static CacheManager instance(){
        return CacheManager.Instance.instance;
    }

    /**
     * 注册需要被管理的ICache实现类
     * @param impl 需要被管理ICache的实现类
     * @return 注册是否成功
     */
    public boolean regCacheImpl(ICache impl){
        if(null == impl || mCacheList.contains(impl)){
            return false;
        }
        return mCacheList.add(impl);
    }

    /**
     * 解除管理的指定已注册的ICache实现类
     * @param impl 将要被管理ICache的实现类
     * @return 解除管理指定已注册的ICache实现类是否成功
     */
    public boolean unregCacheImpl(ICache impl){
        if(null == impl){
            return false;
        }
        return mCacheList.remove(impl);
    }

    /**
     * 清除所有注册过的ICache实现的资源文件。放置在POOL中处理，防止阻塞主线程
     * @param callback 清除完毕后的回调接口
     */
    public void clearAllCache(final Callback callback){
        ThreadPool threadPool = ThreadPool.instance();
        threadPool.execLogic(new Runnable() {
            @Override
            public void run() {
                // Each cache may clear in the background: the callback waits for every one of
                // them, and the extra count is this loop's own, so it also fires with no cache.
                final AtomicInteger pending = new AtomicInteger(mCacheList.size() + 1);
                Callback cleared = new Callback() {
                    @Override
                    public void callback(Object o) {
                        if(pending.decrementAndGet() == 0 && null != callback){
                            callback.callback(null);
                        }
                    }
                };
                for (ICache cache : mCacheList) {
                    cache.clearCache(cleared);
                }
                cleared.callback(null);
            }
        });
    }

    /**
     * 获取所有注册过的ICache实现的资源文件缓存的大小
     * @return 资源缓存的大小(单位：Byte)
     */
    public long getAllCacheSize(){
        long size = 0;
        for (ICache cache : mCacheList) {
            size += cache.getCacheSize();
        }
        return size;
    }

    //static：jvm加载class文件的时候初始化，所以实现线程安全
    private static class Instance{
        static CacheManager instance = new CacheManager();
    }

}
