/*
 * Empty class used as a signal; it carries no data.
 */
package com.telribex.android.rxbus;

public class DeleteOfPracticeEvent {}
