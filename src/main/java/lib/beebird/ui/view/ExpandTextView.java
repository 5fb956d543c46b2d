/*
 * A text view that cuts mText to maxLineCount lines with a trailing "..." unless expanded, and can
 * color every case-insensitive match of a search key red. The setText overloads store the full
 * text, the expanded flag, the callback and the key. onMeasure then lays out the full text with a
 * StaticLayout and picks collapsed, expanded or fits-anyway display. It reports that choice
 * through the Callback and sets the height to the sum of the shown lines. setChanged switches mode
 * and forces a new measure pass.
 */
package lib.beebird.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.beebird.ui.R;

/**
 * 多行文本收缩/扩展
 */

public class ExpandTextView extends AppCompatTextView {

    final String ellipsizeText = "...";

    /**
     * Default limit; init overwrites it with the maxLineCount attribute, whose default is also 3.
     */
    int maxLineCount = 3;

    String mText = "";
    boolean mExpanded;
    Callback mCallback = Callback.instance;
    private String mWords = "";
    private boolean mNews = false;

    public ExpandTextView(Context context) {
        super(context);
        init(null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        int maxLineCount = typedArray.getInt(R.styleable.ExpandTextView_maxLineCount, 3);

        setMaxLineCount(maxLineCount);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super pass supplies getMeasuredWidth, which is used as the layout width below; only
        // the height is replaced at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The layout is built from the full stored mText, not the possibly shortened text on
        // screen, so line counts and offsets always index into mText.
        StaticLayout layout = new StaticLayout(mText, getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1,
                getLineSpacingExtra(), true);

        int lineCount = layout.getLineCount();
        if (lineCount > maxLineCount) {
            if (!mExpanded) { //收缩
                float ellipsizeTextWidth = getPaint().measureText(ellipsizeText);

                int lastLineStart = layout.getLineStart(maxLineCount - 1);
                int lastLineEnd = layout.getLineEnd(maxLineCount - 1);

                String lastLineText = mText.substring(lastLineStart, lastLineEnd);
                int lastLineLength = lastLineText.length();
                int offset = 0;
                // Scans back from the end of the line for the shortest suffix at least as wide as
                // "...". Example: if "..." is 12px, the last character is 8px and the last two are
                // 14px, offset stops one earlier and both characters are dropped. If no suffix is
                // wide enough, offset stays 0 and the whole line becomes "...".
                for (int i = lastLineLength - 1; i >= 0; --i) {
                    String subStr = lastLineText.substring(i);
                    float width = getPaint().measureText(subStr);
                    if (width >= ellipsizeTextWidth) {
                        offset = i;
                        break;
                    }
                }
                String newText = lastLineText.substring(0, offset) + "...";
                if(mNews){
                    setText(findSearch(mText.substring(0, lastLineStart)+newText, mWords));
                }else {
                    setText(mText.substring(0, lastLineStart) + newText);
                }
                Log.i("onMeasure", "onCollapse: "+mText.substring(0, lastLineStart)+newText);
                mCallback.onCollapse();
                // In collapsed mode the height counts only the first maxLineCount lines; in
                // expanded mode lineCount keeps the full count.
                lineCount = maxLineCount;
            } else { //展开
                if(mNews){
                    Log.i("onMeasure", "search:mNews--> "+mNews);
                    setText(findSearch(mText, mWords));
                }else {
                    Log.i("onMeasure", "news:mNews--> "+mNews);
                    setText(mText);
                }
                Log.i("onMeasure", "onExpand: "+mText);
                mCallback.onExpand();
            }
        } else {
            // The text fits, so it is shown whole whatever mExpanded says, and onLoss is reported.
            if(mNews){
                setText(findSearch(mText, mWords));
            }else {
                setText(mText);
            }
            Log.i("onMeasure", "onLoss: "+mText);
            mCallback.onLoss();
        }

        //计算高度
        int height = 0;
        // Sums the bounds of each counted line from the full-text layout, then adds vertical
        // padding.
        for (int i = 0; i < lineCount; ++i) {
            Rect lineBounds = new Rect();
            layout.getLineBounds(i, lineBounds);
            height += lineBounds.height();
        }
        height += getPaddingTop() + getPaddingBottom();

        // Keeps the width from the super pass and replaces only the height.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public interface Callback {
        /**
         * Shared no-op callback that serves as the default, so onMeasure can report without a
         * listener.
         */
        Callback instance = new Callback() {
            @Override
            public void onExpand() {
            }

            @Override
            public void onCollapse() {
            }

            @Override
            public void onLoss() {
            }
        };

        void onExpand();

        void onCollapse();

        void onLoss();
    }

    /**
     * 设置最大行数
     */
    public void setMaxLineCount(int max) {
        maxLineCount = max;
    }

    /**
     * @param text     文本内容
     * @param expanded 是否扩展
     */
    public void setText(@NonNull String text, boolean expanded, @Nullable Callback callback) {
        mText = text;
        mExpanded = expanded;
        // A null callback falls back to the no-op instance.
        mCallback = callback != null ? callback : Callback.instance;
        // This sets the raw text; the text actually shown is chosen again in onMeasure.
        setText(mText);
    }

    public void setText(String content, boolean isExpand, String key, Callback callback) {
        mText = content;
        mExpanded = isExpand;
        mCallback = callback;
        mWords = key;
        Log.i("onMeasure", "mNews: "+mNews);
        mNews = false;
        if(mWords != null){
            // mNews is set here on every call, true only for a non-empty key.
            if(mWords.length() > 0)mNews = true;
        }
        setText(mText);
    }

    public void setChanged(boolean expand) {
        mExpanded = expand;
        // The new mode is applied in the onMeasure that this layout request triggers.
        requestLayout();
    }

    public static SpannableString findSearch(String content, String key) {
        String copy = content.toLowerCase(); //转小写
        // Pattern.quote makes the key match literally, so characters such as '.' or '*' match
        // themselves. Matching runs on the lowercased copy, and the positions found are applied to
        // the original content.
        Pattern pattern = Pattern.compile(Pattern.quote(key.toLowerCase()));//编译正则表达式
        Matcher matcher = pattern.matcher(copy); //利用正则表达式匹配内容
        SpannableString spannableString = new SpannableString(content);
        // find resumes after each match, so overlaps are not colored separately: key "aa" in "aaa"
        // colors only positions 0 to 2.
        while (matcher.find()) { //逐个标红匹配内容
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
