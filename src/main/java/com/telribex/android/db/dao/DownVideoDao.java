/*
 * Wraps an ORMLite DAO for DownVideoBean rows and offers synchronized insert, query, update and
 * delete calls, all built on one DAO fetched from the shared DatabaseHelper when the object is
 * constructed. Every query sorts by create_time, newest first, and filters on user_id, course_id,
 * status or id. The single-row lookups add a limit of one and unwrap the first element. Each
 * method catches its own exceptions, so callers get false for writes and null for reads instead of
 * an SQLException.
 */
package com.telribex.android.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.telribex.android.db.DatabaseHelper;
import com.telribex.android.db.bean.DownVideoBean;

import java.sql.SQLException;
import java.util.List;

/**
 * 离线视频DAO
 *
 */
public class DownVideoDao {

    /**
     * ORMLite DAO keyed by an Integer id. Every method below goes through it, and all public
     * methods synchronize on this instance, so calls from different threads run one at a time.
     */
    private Dao<DownVideoBean, Integer> downVideoDao;


    public DownVideoDao(Context context){
        DatabaseHelper helper = DatabaseHelper.getHelper(context);
        try {
            // The DAO is obtained only once, here. If getDao throws, the error is printed and the
            // field keeps its default value.
            downVideoDao = helper.getDao(DownVideoBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加
     * @param downVideo
     */
    public synchronized boolean add(DownVideoBean downVideo){
        // Inserts a new row. Returns true when create completes, and false after printing any
        // SQLException.
        try {
            downVideoDao.create(downVideo);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询
     * @return
     */
    public synchronized List<DownVideoBean> findDownVideoListByUserIdAndCourseId(int courseId,int useId){
        List<DownVideoBean> downVideoList = null;
        try {
            // orderBy("create_time", false) sorts descending, so the newest download for this
            // course and user comes first. If the query throws, the method returns null rather
            // than an empty list.
            downVideoList = downVideoDao
                    .queryBuilder()
                    .orderBy("create_time",false)
                    .where()
                    .eq("course_id",courseId)
                    .and()
                    .eq("user_id",useId)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return downVideoList;
    }


    public synchronized List<DownVideoBean> findDownVideoListByUserId(int userId){
        List<DownVideoBean> downVideoList = null;
        try {
            downVideoList = downVideoDao
                    .queryBuilder()
                    .orderBy("create_time",false)
                    .where()
                    .eq("user_id",userId)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return downVideoList;
    }

    /**
     *  根据用户id和下载状态查询最新创建的一个视频
     * @param userId
     * @param status
     * @return
     */
    public synchronized DownVideoBean findOneDownVideoByUserIdAndStatus(int userId,int status){
        // Uses the same filters as the list queries, but limit(1) keeps only the newest row with
        // the given status for this user. An empty result and a failed query both yield null.
        List<DownVideoBean> downVideoList = null;
        try {
            downVideoList = downVideoDao
                    .queryBuilder()
                    .orderBy("create_time",false)
                    .limit(1l)
                    .where()
                    .eq("status",status)
                    .and()
                    .eq("user_id",userId)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if(downVideoList != null && downVideoList.size() >= 1){
            return downVideoList.get(0);
        }
        return null;
    }
    /**
     * 根据下载列表id查询状态为3的视频
     * @param id
     * @return
     */
    public synchronized DownVideoBean findOneDownVideoByDownIdAndStatus(int id){
        List<DownVideoBean> downVideoList = null;
        try {
            // Matches the row with this id only while its status column equals 3. Otherwise, or on
            // an SQLException, it returns null.
            downVideoList = downVideoDao
                    .queryBuilder()
                    .orderBy("create_time",false)
                    .limit(1l)
                    .where()
                    .eq("id",id)
                    .and()
                    .eq("status", 3)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if(downVideoList != null && downVideoList.size() >= 1){
            return downVideoList.get(0);
        }
        return null;
    }

    /**
     * 根据用户ID和下载状态查询下载列表
     * @param userId
     * @param status
     * @return
     */
    public synchronized List<DownVideoBean> findDownVideoListByUserIdAndStatus(int userId,int status){
        // Unlike the methods above, a failed query is not printed; the method returns null
        // directly.
        try {
            return  downVideoDao
                    .queryBuilder()
                    .orderBy("create_time",false)
                    .where()
                    .eq("user_id",userId)
                    .and()
                    .eq("status",status)
                    .query();
        } catch (SQLException e) {
            return null;
        }
    }
    /**
     * 根据用户ID查询下载列表,只查询不是某种状态的
     * @param userId
     * @param status
     * @return
     */
    public synchronized List<DownVideoBean> findDownVideoListByUserIdAndNoStatus(int userId,int status){
        // ne drops rows whose status equals the given value and keeps rows with every other
        // status, newest first.
        try {
            return  downVideoDao
                    .queryBuilder()
                    .orderBy("create_time",false)
                    .where()
                    .eq("user_id",userId)
                    .and()
                    .ne("status",status)
                    .query();
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * 修改
     * @param downVideo
     */
    public synchronized boolean updateDownVideo(DownVideoBean downVideo){
        // A null bean is rejected up front and reported as false without touching the database.
        // ORMLite update matches the row by the bean's id field.
        if(downVideo != null){
            try {
                downVideoDao.update(downVideo);
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 删除
     * @param downVideo
     */
    public synchronized boolean deleteDownVideo(DownVideoBean downVideo){
        // Catches Exception rather than only SQLException, so a runtime error from delete also
        // turns into false.
        try {
            downVideoDao.delete(downVideo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Deletes all the given beans in one DAO call. Any exception gives false.
     */
    public synchronized boolean deleteDownVideoByList(List<DownVideoBean> list){
        try {
            downVideoDao.delete(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * Deletes by primary key. True only means no exception was thrown, not that a row with this id
     * existed, because the count returned by deleteById is ignored.
     */
    public synchronized boolean deleteDownVideoById(int id){
        try {
            downVideoDao.deleteById(id);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
