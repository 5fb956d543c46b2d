/*
 * Declares a class with no members and no behavior.
 */
package com.telribex.android.activity.my.address;

public class ConfirmDialog {

}
