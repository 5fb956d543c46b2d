/*
 * Builds zip archives from files and directories, and reads the comment stored in a zip archive.
 * compress(List, dst) opens one ZipOutputStream on the destination and passes each readable source
 * to compressByType. compressByType sends files to compressFile and directories to compressDir,
 * which recurses with a longer name prefix so entry names follow the directory tree below each
 * source's parent. getZipComment uses ZipFile.getComment from KitKat onward; otherwise it scans
 * the raw bytes for the end-of-central-directory record. main prints the paths
 * FileUtil.getRecentDayFilePath returns for a path and a long read from standard input.
 */
package lib.beebird.util.zip;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import lib.beebird.util.data.CollectionsUtil;
import lib.beebird.util.data.DataUtil;
import lib.beebird.util.file.FileUtil;

public class ZipUtil {
    /**
     * Reads a path token and then a long from standard input, and prints nothing after the header
     * when the lookup returns null.
     */
    public static void main(String[] args) {
        Scanner in = new Scanner(System.in);
        System.out.println("path:  ");
        String s = in.next();
        System.out.println("recent milis:   ");
        long time = in.nextLong();
        List<String> files = FileUtil.getRecentDayFilePath(s, time);
        System.out.println("recent File : ");
        if (files != null) {
            for (String path : files) {
                System.out.println(path);
            }
        }
    }

    /**
     * Wraps the single path in a one-element list so both overloads share one code path.
     */
    public static void compress(String src, String dst) {
        compress(Arrays.asList(new String[]{src}), dst);
    }

    /**
     * baseDir is the entry-name prefix, "" for top-level sources; a missing source is skipped
     * without notice.
     */
    private static void compressByType(File src , ZipOutputStream zos , String baseDir){
        if(!src.exists()){
            return;
        }
        System.out.println("压缩路径" + baseDir + src.getName());
        if(src.isFile()){
            compressFile(src, zos, baseDir);
        }else if (src.isDirectory()){
            compressDir(src, zos, baseDir);
        }
    }

    private static void compressFile(File file , ZipOutputStream zos , String baseDir){
        if (!file.exists()){
            return;
        }
        BufferedInputStream is = null;
        try{
            is =new BufferedInputStream(new FileInputStream(file));
            // Example: a file a.txt inside top-level directory docs arrives with baseDir "docs" +
            // File.separator and is stored under that prefix plus "a.txt".
            ZipEntry entry = new ZipEntry(baseDir + file.getName());
            // putNextEntry closes any entry still open, so consecutive files need no explicit
            // closeEntry.
            zos.putNextEntry(entry);
            int count ;
            byte[] buf =new byte[1024];
            while((count = is.read(buf)) != -1){
                zos.write(buf,0, count);
            }
            is.close();
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            DataUtil.close(is);
        }
    }

    private static void compressDir(File src ,ZipOutputStream zos ,String baseDir){
        if(!src.exists()){
            return;
        }
        File[] temps = src.listFiles();
        // listFiles yields null when the path is not a listable directory, and then nothing is
        // added.
        if(temps == null){
            return;
        }
        // An empty directory gets an entry whose name ends in the separator, so the directory
        // still appears in the archive.
        if(temps.length == 0){
            try {
                zos.putNextEntry(new ZipEntry(baseDir + src.getName() + File.separator));
            }catch (IOException e){
                e.printStackTrace();
            }

        }
        // Children receive this directory's name appended to the prefix, for example "" plus
        // "docs" gives "docs" + File.separator.
        for (File temp : temps) {
            compressByType(temp ,zos , baseDir + src.getName() + File.separator);
        }
    }

    public static void compress(List<String> src, String dst){
        if(CollectionsUtil.isEmpty(src) || TextUtils.isEmpty(dst)){
            return;
        }

        // Creates the parent directories and an empty file first; a failure here is only printed.
        File dstFile = new File(dst);
        if(!dstFile.exists()){
            File parent = dstFile.getParentFile();
            if(parent != null){
                parent.mkdirs();
            }
            try {
                dstFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        ZipOutputStream zos = null;
        try {
            fos = new FileOutputStream(dstFile);
            zos = new ZipOutputStream(fos);
            for (String srcPath : src) {
                File srcFile = new File(srcPath);
                // Sources that are missing or unreadable are skipped silently.
                if(srcFile.exists() && srcFile.canRead()){
                    compressByType(srcFile , zos , "");
                }
            }
            // Closing the ZipOutputStream finishes the archive by writing its central directory
            // after the entries.
            zos.close();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            DataUtil.close(fos);
            DataUtil.close(zos);
        }



    }


    private static final long ZIP_HEAD = 0x04034b50;
    private static final long ZIP_EOCD = 0x06054b50;

    public static String getZipComment(String src){
        // ZipFile.getComment exists from API 19. This branch returns null when the archive cannot
        // be opened.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            ZipFile zipFile= null;
            try {
                zipFile = new ZipFile(src);
                String comment = zipFile.getComment();
                System.out.println("file comment : " + comment);
                return comment;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                DataUtil.close(zipFile);
            }
            return null;

        }else {
            return readFileComment(src);
        }
    }
    /**
     * Returns null when no signature is found, when the comment length is zero, or on any I/O
     * error.
     */
    private static String readFileComment(String src){
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(src, "r");


            long length = raf.length();

            System.out.println("file length " + length);
            // the end-of-central-directory record is at least 22 bytes long
            long position = length - 22;
            int b  = raf.read();
            byte[] magic_code = { 0x50, 0x4B, 0x05, 0x06};

            System.out.println((int)magic_code[0] + " " + (int)magic_code[1] + " " +(int)magic_code[2] + " " + (int)magic_code[3]);

            System.out.println("80 75 5 6");

            // The scan starts at length - 22, the latest offset where the record can begin, and
            // moves back one byte per pass.
            raf.seek(position);
            b = raf.read();

            // scan backwards for the end-of-central-directory signature
            boolean firstFind = false;
            while (b != -1){
                // On a first-byte match the next three bytes are compared. Each pass re-seeks to
                // position, so these extra reads do not shift the scan.
                if(b == magic_code[0]){
                    int q1 = raf.read();
                    int q2 = raf.read();
                    int q3 = raf.read();
                    if(q1 == magic_code[1] && q2 == magic_code[2] && q3 == magic_code[3] ){
                        firstFind = true;
                        break;
                    }
                }
                position --;
                raf.seek(position);
                b = raf.read();
            }

            if(firstFind){

                System.out.println("eocd position " + position);

                // little-endian comment length at offset 20 of the record
                raf.seek(position + 20);
                byte[] size = new byte[2];
                raf.readFully(size);
                // The two bytes are little-endian. The first is masked with 0xff to stop sign
                // extension. Example: bytes 0x0A and 0x01 give 10 + 256 = 266.
                int nn = (size[0] & 0x000000ff) + (size[1] << 8 & 0x0000ff00);
                System.out.println("commentLength " + nn  + " byte " + size[0] + " " + size[1] + " " + (size[1] << 8 & 0x0000ff00));

                if(nn > 0){
                    byte[] data = new byte[nn];
                    // The comment starts right after the length field, at offset 22 of the record,
                    // and is decoded as UTF-8.
                    raf.readFully(data);
                    return new String(data , "utf-8");
                }
            }

        }catch (FileNotFoundException e){
            e.printStackTrace();
            System.out.println("ex " + e.getMessage());
        }catch (IOException e){
            e.printStackTrace();
            System.out.println("ex " + e.getMessage());
        } finally {
            DataUtil.close(raf);
        }
        return null;
    }
}
