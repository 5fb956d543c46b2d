package lib.beebird.util.sound;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 *  声音管理
 *  就是对 SoundPool 的二次封装
 */
public class SoundMgr {
    /**
     * These values match the AudioManager stream types, so they can be passed as type to init.
     */
    public static final int SYSTEM = 1;
    public static final int RING = 2;
    public static final int MUSIC = 3;

    private SoundPool mSoundPool;
    private SparseIntArray mPrepareSound = new SparseIntArray();
    private SparseIntArray mLoadedSound = new SparseIntArray();
    private Context mContext;
    private List<Integer> mPlayWhiledLoaded = new ArrayList<>();

    public SoundMgr(Context context) {
        super();
        mContext = context;
    }

    /**
     * Must run before prepare or play, which use mSoundPool. num is the most streams played at
     * once; type is the audio stream type.
     */
    public void init(int num, int type) {
        mSoundPool = new SoundPool(num, type, 0);
        //设置 OnLoadCompleteListener 监听
        mSoundPool.setOnLoadCompleteListener(mOnLoadCompleteListener);
    }

    /**
     * 准备（加载）音频文件，不播放
     * @param resid R.raw 目录下的资源文件
     */
    public void prepare(int resid) {
        //加载音频资源，并以资源 ID 为 key 存入 mPrepareSound
        int id = mSoundPool.load(mContext, resid, 1);
        // The sound ID from load is kept under the resource ID, so a resource can later be found
        // by its raw ID.
        mPrepareSound.put(resid, id);

    }

    /**
     * 加载并播放
     * @param resid R.raw 目录下的资源文件
     */
    public void play(int resid) {
        //加载音频资源，加载完成后由 mOnLoadCompleteListener 播放
        final int id = mSoundPool.load(mContext, resid, 1);
        // The ID returned by this load call is played once the shared listener reports it loaded.
        mPlayWhiledLoaded.add(id);
    }
    /**
     * 针对 SoundPool.OnLoadCompleteListener 进行处理
     * 音频文件加载完成后，记录到已加载集合中，找到对应的 ID 时播放
     */
    private SoundPool.OnLoadCompleteListener mOnLoadCompleteListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
            //加载完成的音频文件id值
            int id = mPrepareSound.get(soundId);
            //存到加载完成列表中（LoadedSound）
            mLoadedSound.put(soundId, id);
            // SparseIntArray.get returns 0 for a missing key, so 0 means no entry and nothing is
            // played.
            if(id != 0) {
                //播放对应的音频资源
                mSoundPool.play(id, 1.0f, 1.0f, 1, 0, 1.0f);
            }
            if(mPlayWhiledLoaded.remove(Integer.valueOf(soundId))) {
                mSoundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }
    };

    /**
     * 资源回收
     */
    public void release() {
        // Guarded so release is harmless if init was never called.
        if(mSoundPool != null) {
            mSoundPool.release();
        }
    }
}
