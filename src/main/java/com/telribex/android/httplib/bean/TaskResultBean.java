/*
 * Holds the reply that starts an upload: the upload task in data and the signed post targets in
 * list. The uploader fills two fields of data itself before using it. Nested fields that the reply
 * lacks keep their Java defaults.
 */
package com.telribex.android.httplib.bean;

import java.util.List;

/**
 * Reply of an upload start (api/uploads): the upload task and one signed target per part, in part
 * order (part N uses list entry N-1).
 */
public class TaskResultBean {

    private DataBean data;
    /**
     * This stays null if the reply has no list. With part_num 3, parts 1, 2 and 3 use entries 0, 1
     * and 2.
     */
    private List<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * upload_id, part_num and part_size come from the server; file_size and filePath are set by
     * the uploader.
     */
    public static class DataBean {
        private String upload_id;
        /**
         * This is an int while the two sizes are longs, so the part count and byte sizes never
         * share a type.
         */
        private int part_num;
        private long part_size;
        /**
         * Like filePath, this stays 0 until the uploader sets it. It is not read from the server.
         */
        private long file_size;
        /**
         * This stays null until the uploader sets it.
         */
        private String filePath;

        public String getUpload_id() {
            return upload_id;
        }

        public void setUpload_id(String upload_id) {
            this.upload_id = upload_id;
        }

        public int getPart_num() {
            return part_num;
        }

        public void setPart_num(int part_num) {
            this.part_num = part_num;
        }

        public long getPart_size() {
            return part_size;
        }

        public void setPart_size(long part_size) {
            this.part_size = part_size;
        }

        public long getFile_size() {
            return file_size;
        }

        public void setFile_size(long file_size) {
            this.file_size = file_size;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * Form-post target of one part: host to post to, key = dir + filename, and the signed policy.
     */
    public static class ListBean {
        /**
         * This is only a host; key is formed from dir and filename.
         */
        private String host;
        private String dir;
        private String filename;
        private String accessid;
        private String policy;
        /**
         * The signature goes with policy. Both come from the server and are passed on unchanged.
         */
        private String signature;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getAccessid() {
            return accessid;
        }

        public void setAccessid(String accessid) {
            this.accessid = accessid;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
