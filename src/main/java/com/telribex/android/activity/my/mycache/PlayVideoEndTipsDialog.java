/*
 * Shows a centered, cancelable dialog that counts down from 5 to 0 once per second. When the
 * countdown completes, the dialog dismisses itself and asks the listener to play the next video.
 * Tapping the restart view instead clears isNext, calls onRestart and dismisses. The countdown's
 * Disposable is stored so the timer can be stopped when the dialog leaves the window.
 */
package com.telribex.android.activity.my.mycache;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.telribex.android.R;
import com.telribex.android.view.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class PlayVideoEndTipsDialog extends BaseDialog {
    private Context mContext;
    private IOnRestartListener mInter;

    /**
     * Cleared only by the restart tap, so that if the countdown still completes, onComplete skips
     * onPlayNext.
     */
    private boolean isNext = true;

    private Disposable mDisposable;

    private TextView tvNumber, tvRestart;
    public PlayVideoEndTipsDialog(Context context, IOnRestartListener mInter) {
        super(context);
        this.mContext = context;
        this.mInter = mInter;
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_video_end_tips);
        initViews();
    }

    private void initViews() {
        tvNumber = findViewById(R.id.tvNumber);
        tvRestart = findViewById(R.id.tvRestart);
        tvRestart.setOnClickListener(view -> {
            isNext = false;
            mInter.onRestart();
            dismiss();
        });
        updateNumberState();
    }

    private void updateNumberState() {
        // interval emits 0, 1, 2 and so on with no initial delay, and take(6) stops after six
        // values. The map turns them into 5, 4, 3, 2, 1, 0, so the first number shows at once and
        // completion comes about five seconds later.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(6)
        .map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return (5 - aLong);
            }
        }).observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so onDetachedFromWindow can stop the timer.
                mDisposable = disposable;
            }

            @Override
            public void onNext(Long number) {
                tvNumber.setText(number + "秒");
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                // Runs on the main thread because of observeOn, so the dialog and the listener are
                // touched from the UI thread.
                dismiss();
                if (isNext) mInter.onPlayNext();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops further text updates and prevents onComplete from dismissing or calling
        // onPlayNext after the dialog has detached.
        if (mDisposable != null) mDisposable.dispose();
    }


    public interface IOnRestartListener {
        void onRestart();
        void onPlayNext();
    }
}
