/*
 * Holds one course comment read from the server, with the commenter nested as a UserBean.
 * getTimeStr gives a null-safe copy of the creation time for display, while getCreated_at returns
 * the raw value.
 */
package com.telribex.android.bean;

/**
 * One course comment: text, star count (1-5), time and the commenting user.
 */
public class CourseCommentBean {

    private int id;
    private int course_id;
    private String content;
    /**
     * The class stores whatever number arrives and does not clamp it to the 1-5 range.
     */
    private int star_num;
    private String created_at;
    /**
     * May be null when the reply has no user object, so check it before reading the name or head
     * image.
     */
    private UserBean user;

    /**
     * The comment time as the server sends it; null becomes an empty string.
     */
    public String getTimeStr() {
        // Returns the empty string instead of null so the caller can display it directly;
        // getCreated_at still returns null when the server sent none.
        return created_at == null ? "" : created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        private int id;
        private String username;
        private String headimg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
