/*
 * An empty view model for QuestionBankFragment, which makes no requests of its own.
 */
package com.telribex.android.activity.practice.questionbank;

import com.telribex.android.base.RxViewModel;

public class QuestionbankViewModel extends RxViewModel {
}
