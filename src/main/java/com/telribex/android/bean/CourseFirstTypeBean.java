/*
 * Models a three-level course category tree: each first-level node lists second-level nodes, and
 * those list third-level leaves. Every level pairs the server's id and name with a public isSelect
 * flag that exists only on the device, so a picker can mark the chosen node at each depth.
 */
package com.telribex.android.bean;

import java.util.List;

/**
 * First level of the course category tree (/api/course/category); each level holds its children.
 */
public class CourseFirstTypeBean {

    private int id;
    private String name;
    /**
     * Null or empty when a category has no children, so check it before walking down to the next
     * level.
     */
    private List<CourseSecondTypeBean> child;
    /**
     * Starts false on every node built through the default constructor; the selection lives only
     * here on the device and is never read from the server.
     */
    public boolean isSelect = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CourseSecondTypeBean> getChild() {
        return child;
    }

    public void setChild(List<CourseSecondTypeBean> child) {
        this.child = child;
    }

    public static class CourseSecondTypeBean {
        private int id;
        private String name;
        private List<CourseThirdTypeBean> child;
        public boolean isSelect = false;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CourseThirdTypeBean> getChild() {
            return child;
        }

        public void setChild(List<CourseThirdTypeBean> child) {
            this.child = child;
        }
    }

    /**
     * This is the leaf level: it has no child list, so the tree ends here.
     */
    public static class CourseThirdTypeBean {
        private int id;
        private String name;
        public boolean isSelect = false;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
