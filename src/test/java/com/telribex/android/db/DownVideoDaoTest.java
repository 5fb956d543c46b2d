/*
 * Exercises DownVideoDao against the database behind MyApplication. Four rows are added, three for
 * user 1 and one for user 2. List, status and single-row queries, an update and a delete are then
 * checked by counts and titles.
 */
package com.telribex.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telribex.android.MyApplication;
import com.telribex.android.db.bean.DownVideoBean;
import com.telribex.android.db.dao.DownVideoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline-video table: rows stored, queried by user and status, updated and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownVideoDaoTest {

    private static DownVideoBean video(int user, int clazz, int status, long created) {
        // Only the user, class number, status and created time vary. The class number also forms
        // the title, URL and file names, so rows are told apart by title.
        return new DownVideoBean(user, 3, clazz, "数学", "第" + clazz + "课", 0, 100, status, created,
                "http://x/v" + clazz + ".mp4", "/v/" + clazz, "v" + clazz + ".mp4", "", 1);
    }

    @Test
    public void storesQueriesUpdatesAndDeletes() {
        DownVideoDao dao = new DownVideoDao(MyApplication.getInstance());
        assertTrue(dao.add(video(1, 1, 3, 10)));
        assertTrue(dao.add(video(1, 2, 3, 20)));
        assertTrue(dao.add(video(1, 3, 1, 30)));
        assertTrue(dao.add(video(2, 4, 3, 40)));

        assertEquals(3, dao.findDownVideoListByUserId(1).size());
        assertEquals(2, dao.findDownVideoListByUserIdAndStatus(1, 3).size());
        // Of user 1's two status-3 rows, created at 10 and 20, the test expects the one at 20
        // (class 2).
        DownVideoBean newest = dao.findOneDownVideoByUserIdAndStatus(1, 3);
        assertEquals("第2课", newest.getClass_title());

        newest.setStatus(2);
        assertTrue(dao.updateDownVideo(newest));
        // Once class 2 moves to status 2, only class 1 remains with status 3 for user 1.
        assertEquals("第1课", dao.findOneDownVideoByUserIdAndStatus(1, 3).getClass_title());

        assertTrue(dao.deleteDownVideoById(newest.getId()));
        assertEquals(2, dao.findDownVideoListByUserId(1).size());
        // A user with no rows yields null rather than an exception.
        assertNull(dao.findOneDownVideoByUserIdAndStatus(3, 3));
    }
}
