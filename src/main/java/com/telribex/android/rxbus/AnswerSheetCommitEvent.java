package com.telribex.android.rxbus;

/**
 * 答题卡提交成功
 */

public class AnswerSheetCommitEvent {

}
