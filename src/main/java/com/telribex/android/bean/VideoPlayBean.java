/*
 * Serializable bundle of course id, course title and video path for playback.
 */
package com.telribex.android.bean;

import java.io.Serializable;

/**
 * @ClassName VideoPlayBean
 */
public class VideoPlayBean implements Serializable {
    public int courseId;
    public String courseTitle;
    public String videoPath;
}
