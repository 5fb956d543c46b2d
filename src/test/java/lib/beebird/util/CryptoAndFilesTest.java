/*
 * Exercises several utilities in turn. It checks an AES round trip and an MD5 digest, and the
 * partial encryption of a cached video and its decryption back to the same bytes. It also covers
 * block-wise file encryption on a length that does not divide evenly and zipping a nested folder.
 * Last come event delivery to registered handlers only, and the cache manager withholding its
 * callback until a slow cache reports done. Asynchronous parts are awaited with CountDownLatch
 * timeouts, so a hang fails the test instead of blocking it.
 */
package lib.beebird.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import lib.beebird.util.cache.CacheManager;
import lib.beebird.util.cache.ICache;
import lib.beebird.util.crypto.Algorithm;
import lib.beebird.util.crypto.CryptoManager;
import lib.beebird.util.crypto.IReversibleCrypto;
import lib.beebird.util.event.EventProceed;
import lib.beebird.util.event.IEventHandler;
import lib.beebird.util.file.FileCryptHelper;
import lib.beebird.util.zip.ZipUtil;

import com.telribex.android.video.crypt.VideoCryptHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crypto, partial file encryption, zip, the event bus and the cache manager. */
@RunWith(RobolectricTestRunner.class)
public class CryptoAndFilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aesRoundTripAndMd5() {
        IReversibleCrypto aes = CryptoManager.getReversible(Algorithm.AES);
        // getBytes uses the platform charset on both the encrypt and compare sides, so the round
        // trip does not depend on which charset that is.
        byte[] data = "课程 lesson 42".getBytes();
        byte[] enc = aes.encrypt(data, "0123456789abcdef");
        assertFalse(Arrays.equals(data, enc));
        // decrypt2byte must return exactly the original bytes with the same 16-character key.
        assertArrayEquals(data, aes.decrypt2byte(enc, "0123456789abcdef"));
        assertEquals("202cb962ac59075b964b07152d234b70", CryptoManager.getIrreversible(Algorithm.MD5).encrypt("123"));
    }

    @Test
    public void cachedVideoIsPartlyEncryptedAndComesBack() throws Exception {
        byte[] video = new byte[300_000];
        // The fixed seed 7 makes the 300,000 bytes the same on every run.
        new Random(7).nextBytes(video);
        File src = tmp.newFile("lesson.mp4");
        Files.write(src.toPath(), video);

        AtomicReference<String> encrypted = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // The callback reports the encrypted file's path and a success flag. The latch is counted
        // down on failure too, so the await below ends either way.
        VideoCryptHelper.cryptCacheVideoData(src.getPath(), (path, ok) -> {
            if (ok) encrypted.set(path);
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The plain source file is expected to be removed once encryption finishes.
        assertFalse(src.exists());
        byte[] stored = Files.readAllBytes(new File(encrypted.get()).toPath());
        // Compares only the first 1024 bytes, which the partial encryption must have changed.
        assertFalse(Arrays.equals(Arrays.copyOf(video, 1024), Arrays.copyOf(stored, 1024)));

        File back = new File(tmp.getRoot(), "back.mp4");
        assertEquals(0, FileCryptHelper.decryptFile(encrypted.get(), back.getPath(), "YOUR_16_CHAR_KEY"));
        assertArrayEquals(video, Files.readAllBytes(back.toPath()));
        // A source path that does not exist is expected to give the return code -2 instead of 0.
        assertEquals(-2, FileCryptHelper.decryptFile(new File(tmp.getRoot(), "none").getPath(), back.getPath(), "k"));
    }

    @Test
    public void fileSplitIntoUnevenBlocksComesBackWhole() throws Exception {
        byte[] data = "0123456789".getBytes();
        File src = tmp.newFile("ten.bin");
        Files.write(src.toPath(), data);
        File enc = new File(tmp.getRoot(), "ten.enc");
        // The 10 bytes are cut with the argument 3. If that is the block size, as the test name
        // suggests, the blocks are 3, 3, 3 and a last block of 1.
        assertEquals(0, FileCryptHelper.clipAndCryptFile(src.getPath(), enc.getPath(), "0123456789abcdef", 3, false));
        File back = new File(tmp.getRoot(), "ten.back");
        assertEquals(0, FileCryptHelper.decryptFile(enc.getPath(), back.getPath(), "0123456789abcdef"));
        assertArrayEquals(data, Files.readAllBytes(back.toPath()));
    }

    @Test
    public void zipKeepsFoldersAndFiles() throws Exception {
        File dir = tmp.newFolder("logs");
        Files.write(new File(dir, "a.log").toPath(), "first".getBytes());
        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "sub/b.log").toPath(), "second".getBytes());
        File zip = new File(tmp.getRoot(), "feedback.zip");
        ZipUtil.compress(dir.getPath(), zip.getPath());
        try (ZipFile z = new ZipFile(zip)) {
            // Entry names include the zipped folder's own name, so the path is logs/sub/b.log and
            // not sub/b.log.
            ZipEntry b = z.getEntry("logs/sub/b.log");
            assertEquals("second", new String(z.getInputStream(b).readAllBytes()));
            assertEquals("first", new String(z.getInputStream(z.getEntry("logs/a.log")).readAllBytes()));
        }
    }

    @Test
    public void eventReachesRegisteredHandlerOnly() throws Exception {
        // Handlers may be called on another thread, so the list is copy-on-write.
        java.util.List<Object> got = new java.util.concurrent.CopyOnWriteArrayList<>();
        CountDownLatch first = new CountDownLatch(1);
        CountDownLatch sentinel = new CountDownLatch(1);
        IEventHandler handler = (what, obj) -> {
            got.add(obj);
            first.countDown();
        };
        IEventHandler last = (what, obj) -> sentinel.countDown();
        EventProceed.regEvent(5, handler);
        EventProceed.regEvent(7, last);
        // Event 6 has no handler and must reach neither of the two handlers.
        EventProceed.getInstance().postEvent(6, "other");
        EventProceed.getInstance().postEvent(5, "refresh");
        assertTrue(first.await(5, TimeUnit.SECONDS));
        EventProceed.unRegEvent(5, handler);
        // Posted after unregistering, so handler must not receive "late".
        EventProceed.getInstance().postEvent(5, "late");
        // A sentinel on event 7. Once it arrives, the earlier "late" post would have been
        // delivered too if events arrive in posting order, so the final list check is meaningful.
        EventProceed.getInstance().postEvent(7, null);
        assertTrue(sentinel.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("refresh"), got);
    }

    /** A cache that clears in the background holds clearAllCache's callback until it is done. */
    @Test
    public void clearAllCacheCallsBackOnlyOnceEveryCacheIsCleared() throws Exception {
        CountDownLatch asked = new CountDownLatch(1);
        AtomicReference<Callback> clearing = new AtomicReference<>();
        ICache background = new ICache() {
            @Override
            public long getCacheSize() {
                return 0;
            }

            @Override
            public void clearCache(Callback callback) {
                // Keeps the callback without calling it, to simulate a cache that is still
                // clearing in the background.
                clearing.set(callback);
                asked.countDown();
            }

            @Override
            public String getCachePath() {
                return "";
            }
        };
        CacheManager.instance().regCacheImpl(background);
        try {
            CountDownLatch done = new CountDownLatch(1);
            CacheManager.instance().clearAllCache(o -> done.countDown());
            assertTrue(asked.await(5, TimeUnit.SECONDS));
            // While the callback is held, clearAllCache's own callback must not fire within 500
            // ms.
            assertFalse(done.await(500, TimeUnit.MILLISECONDS));
            // Completes the background clear, after which the manager's callback should arrive.
            clearing.get().callback(null);
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } finally {
            // Unregisters in finally, so the singleton manager does not keep this cache for other
            // tests.
            CacheManager.instance().unregCacheImpl(background);
        }
    }
}
