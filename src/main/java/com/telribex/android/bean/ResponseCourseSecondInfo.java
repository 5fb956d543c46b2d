package com.telribex.android.bean;

/**
 * @ClassName ResponseCourseSecondInfo
 */
public class ResponseCourseSecondInfo {
}
