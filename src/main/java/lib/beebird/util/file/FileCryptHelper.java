/*
 * Encrypts a file in place-preserving segments and restores it. clipAndCryptFile splits the source
 * into up to count blocks, AES-encrypts at most the first ENCRYPT_DATA_SIZE bytes of each block
 * through CryptoManager, copies the rest of the block unchanged, and appends a trailer that
 * records the original length and each encrypted segment's offset and length. decryptFile reads
 * that trailer back from the end of the file, decrypts each recorded segment and copies the plain
 * bytes between segments. Both methods report results as integer codes rather than exceptions. The
 * byte conversions share two static ByteBuffers.
 */
package lib.beebird.util.file;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Arrays;

import lib.beebird.util.crypto.Algorithm;
import lib.beebird.util.crypto.CryptoManager;
import lib.beebird.util.crypto.IReversibleCrypto;
import lib.beebird.util.log.LogSvr;

public class FileCryptHelper {



    /**
     * Returns 0 on success, -1 for an empty argument or non-positive count, -2 for a missing or
     * empty source, -3 when a file cannot be opened and -4 on other I/O errors; any existing
     * destination is replaced.
     */
    public static int clipAndCryptFile(String srcFilePath , String dstFile , String key , int count, boolean deleteSrcFile ) {

        if (isEmpty(srcFilePath) || isEmpty(dstFile) || count <= 0  || isEmpty(key)){
            return -1 ;
        }

        File srcFile = new File(srcFilePath);

        if (!srcFile.exists() || !srcFile.isFile()){
            return -2;
        }


        if (srcFile.length() == 0)
            return -2;


        RandomAccessFile raf = null;

        FileOutputStream fos = null ;
        try {
            File dstFile_ = new File(dstFile);
            if(dstFile_.exists()) {
                dstFile_.delete();
            }
            dstFile_.getParentFile().mkdirs();
            dstFile_.createNewFile();

            // A source shorter than count bytes would give a block size of zero, so it is treated
            // as one block.
            if(srcFile.length() < count) {
                count = 1;
            }

            // Example: a 1000-byte file with count 3 gives blockSize 333 and blocks [0,333),
            // [333,666) and [666,1000), the last one absorbing the remainder.
            long blockSize = srcFile.length() /count ;

            // Holds one pair per block: the encrypted segment's offset in the output, then its
            // encrypted length.
            long iv[] = new long[count*2];
            raf = new RandomAccessFile(srcFile, "r");

            fos = new FileOutputStream(dstFile_);
            byte[] sb = new byte[1024];

            long wsize = 0 ;


            for (int i = 0; i < count; i++) {
                long pos = i * blockSize;
                long endPos = (i+1)*blockSize;
                if (endPos > srcFile.length() || i == count - 1){
                    endPos = srcFile.length();
                }
                long readSize = endPos - pos ;
                // Only the head of each block is encrypted; for a 100000-byte block the first
                // 51200 bytes are encrypted and the other 48800 are copied plain.
                if (readSize > ENCRYPT_DATA_SIZE){
                    readSize = ENCRYPT_DATA_SIZE ;
                }

                byte[] b = new byte[(int)readSize];

                raf.seek(pos);
                raf.read(b);

                IReversibleCrypto cryptor = CryptoManager.getReversible(Algorithm.AES);
                byte[] encB = cryptor.encrypt(b,key);

                fos.write(encB,0,encB.length);
                // The offset is taken before wsize grows, so it points at the start of this
                // segment in the output file.
                iv[i*2] = wsize;
                iv[i*2+1] = encB.length ;
                wsize = wsize + encB.length ;

                int readCount = 0;

                // Copies the unencrypted tail of the block in 1024-byte chunks, stopping at
                // endPos.
                pos = pos + readSize ;
                raf.seek(pos);
                while ((readCount = raf.read(sb)) != -1) {
                    pos = pos + readCount;
                    if (pos < endPos) {
                        fos.write(sb);
                        wsize = wsize + readCount;
                    } else {
                        // last
                        int offset = (int) (endPos - (pos - readCount));
                        if (offset > 0) {
                            fos.write(sb, 0, offset);
                            wsize = wsize + offset;
                        }
                        break;
                    }
                }
            }
            // 写入分段加密信息
            writeEncryptInfoToFile(srcFile.length() , iv , fos);
            fos.flush();

            // The source is removed only after the trailer has been written and flushed.
            if (deleteSrcFile){
                srcFile.delete();
            }
            return 0 ;
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            return -3 ;
        }
        catch (IOException e) {
            e.printStackTrace();
            return -4 ;
        }finally {
            close(fos);
            close(raf);
        }



    }

    /**
     * Returns 0 on success, -1 for an empty source path or key, -2 for a missing or empty file, -5
     * for a trailer, bounds or size mismatch and -100 on I/O errors, including a file shorter than
     * four bytes, where the seek goes negative.
     */
    public static int decryptFile(String srcFile , String dstFile , String key){

        if (isEmpty(srcFile) || isEmpty(key)){
            return -1 ;
        }
        File enCryPtFile = new File(srcFile);
        if(!enCryPtFile.exists()  || !enCryPtFile.isFile()){
            return -2 ;
        }
        if (enCryPtFile.length() == 0)
            return -2;

        RandomAccessFile raf = null;
        FileOutputStream fos = null ;
        File dstFile_ = null ;
        try {
            dstFile_ = new File(dstFile);
            if(dstFile_.exists()) {
                dstFile_.delete();
            }
            dstFile_.getParentFile().mkdirs();
            dstFile_.createNewFile();

           fos =  new FileOutputStream(dstFile_);
           raf = new RandomAccessFile(enCryPtFile, "r");

            // 检查文件尾部加密记录数据
            int intByteSize = 4 ;

            // The last four bytes hold the size of the info block written by
            // writeEncryptInfoToFile.
            raf.seek(enCryPtFile.length() -  intByteSize);

            byte[] intByte = new byte[intByteSize];
            raf.read(intByte , 0 , intByteSize);

            int ivSize = bytes2int(intByte);

            // A valid info block is the 8-byte original length plus 8-byte entries and must fit
            // before the size field; three segments give 8 + 6 * 8 = 56.
            if(ivSize > 0 && (ivSize % 8) == 0 && ivSize <= enCryPtFile.length() - intByteSize){

                // 检测到加密数据 同时还原加密信息
                raf.seek(enCryPtFile.length()  - intByteSize - ivSize);

                byte[] infoByte = new byte[ivSize];
                raf.read(infoByte , 0 , infoByte.length);

                byte[] OffSet = new byte[8];
                System.arraycopy(infoByte,0 ,OffSet,0,OffSet.length);
                long originFileLength = bytes2Long(OffSet);


                if (originFileLength < 0){
                    return -5 ;
                }

                long[] info = new long[(infoByte.length - 8 ) / 8];

                for (int i = 0; i<info.length ;i++) {
                    System.arraycopy(infoByte, 8 + i * 8, OffSet, 0, OffSet.length);
                    info[i] = bytes2Long(OffSet);
                }

                LogSvr.i(TAG, "originFileLength "+originFileLength + " enCrypt info "+ Arrays.toString(info));
                int count = info.length / 2 ;
                long lastReadEndPos = 0 ;
                byte[] sb = new byte[1024];
                // End of the data region, where the trailer begins; plain copying never goes past
                // it.
                long originFileNeedLen = enCryPtFile.length() - 4 - ivSize;
                long readLen = 0 ;
                long desFileSize = 0;

                for (int i = 0; i < count; i++) {

                    long pos = info[i*2];
                    long length = info[i*2+1];
                    // Rejects entries whose segment would reach into the trailer or exceed an
                    // array size.
                    if (pos < 0 || length < 0 || length > Integer.MAX_VALUE
                            || pos > originFileNeedLen - length) {
                        return -5;
                    }
                    raf.seek(pos);
                    byte[] abse = new byte[(int)length];
                    int readSize = raf.read(abse);
                    int readCount = 0;

                    IReversibleCrypto reversible = CryptoManager.getReversible(Algorithm.AES);
                    byte[] en = reversible.decrypt2byte(abse, key);
                    fos.write(en);
                    readLen = readLen + readSize ;
                    desFileSize = desFileSize + en.length ;

                    long readEndPos ;
                    // Plain bytes after a segment run up to the next segment's offset, or to the
                    // trailer for the last one.
                    if (i >= count-1){
                        readEndPos = originFileNeedLen ;
                    }else{
                        // 后续文件段数据
                        readEndPos = info[(i +1)*2];
                    }

                    LogSvr.i(TAG, "decrypt, pos " + pos + " len " + length + " readSize " + readSize + " readEndPos " + readEndPos);

                    // Reads until end of file, writing only bytes before readEndPos; the next
                    // segment's seek repositions the file.
                    while ((readCount = raf.read(sb, 0, sb.length)) != -1) {
                        lastReadEndPos = readLen + readCount;
                        if (lastReadEndPos > readEndPos) {
                            // last
                            int offset = (int) (readEndPos - (lastReadEndPos - readCount));
                            if (offset > 0) {
                                fos.write(sb, 0, offset);
                                readLen = readLen + offset;
                                desFileSize = desFileSize + offset ;
                            }
                        }else {
                            fos.write(sb);
                            desFileSize = desFileSize + readCount ;
                            readLen = lastReadEndPos;
                        }
                    }
                }

                // The rebuilt size must equal the recorded original length, otherwise the partial
                // output is closed and deleted.
                if(desFileSize != originFileLength){
                    close(fos);
                    dstFile_.delete();
                    Log.i(TAG , "decrypt data error, data size not match ! "
                            +  " 源文件大小 " + originFileLength
                            +  " 加密文件大小 " + enCryPtFile.length()
                            + " 源文件数据加密大小 "+originFileNeedLen
                            + " 已复制加密数据大小 "+readLen
                            + " 解密后文件大小 " + desFileSize);
                    return -5;
                }

                fos.flush();

                Log.i(TAG , "decrypt finished !  源文件大小 " +  originFileLength + " 加密文件大小 " +  enCryPtFile.length()
                        + " 源文件数据加密大小 "+originFileNeedLen + " 已复制加密数据大小 "+readLen  + " 解密后文件大小 " + desFileSize);
                return 0;
            }
            return -5;
        }catch (IOException e){
            e.printStackTrace();
            return -100;
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
            return -5;
        }
        finally {
            close(fos);
            close(raf);
        }
    }


    private static final String TAG = "FileCryptHelper";

    /**
     * Shared conversion buffers in the default big-endian order; each helper clears its buffer
     * after use so the next call starts at position zero.
     */
    private static final ByteBuffer sLongByte = ByteBuffer.allocate(8);
    private static final ByteBuffer sIntByte = ByteBuffer.allocate(4);
    /**
     * 读写的数据大小
     */
    private static final int ENCRYPT_DATA_SIZE = 50 * 1024;

    // 尾部格式: 原文件长度(8) + 各段偏移与长度(各8) + 信息长度(4)
    private static int writeEncryptInfoToFile(long originFileSize, long []ivs  , FileOutputStream fos)throws IOException{
        // Trailer layout: original length, then each offset/length pair, then the 4-byte info
        // size, which excludes itself.
        fos.write(long2Bytes(originFileSize),0,8);
        for (int i = 0 ; i < ivs.length ; i++){
            fos.write(long2Bytes(ivs[i]),0,8);
        }
        // With three blocks this writes 56, and the method returns 60, the total trailer length.
        fos.write(int2Bytes(ivs.length * 8 + 8));
        return ivs.length * 8 + 8 + 4;
    }

    private static byte[] long2Bytes(long a) {
        // Returns the buffer's backing array, which the next call overwrites, so callers write the
        // bytes out immediately.
        byte[] b = sLongByte.putLong(a).array();
        sLongByte.clear();
        return b;
    }


    private static long bytes2Long(byte b[]){
        // Expects exactly eight bytes; flip makes the written bytes readable for getLong.
        sLongByte.put(b,0,b.length);
        sLongByte.flip();
        long a = sLongByte.getLong();
        sLongByte.clear();
        return a;
    }


    private static byte[] int2Bytes( int a) {
        byte[] b = sIntByte.putInt(a).array();
        sIntByte.clear();
        return b;
    }

    private static int bytes2int(byte b[]){
        sIntByte.put(b,0,b.length);
        sIntByte.flip();
        int a = sIntByte.getInt();
        sIntByte.clear();

        return a;
    }


    /**
     * Close failures are only printed, so cleanup in finally blocks never throws.
     */
    private static void close(Closeable closeable) {
        try {
            if (null != closeable) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean isEmpty(String str) {
        if (null == str || 0 == str.length()) {
            return true ;
        }
        return false;
    }

}
