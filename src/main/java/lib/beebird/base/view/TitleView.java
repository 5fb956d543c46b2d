/*
 * A title bar that inflates its layout into a vertical LinearLayout, reads its mode, text,
 * background and divider visibility from XML attributes, and passes clicks on its title, left,
 * right and back views to one optional FuncCallback. On API 19 and above it first adds a spacer as
 * tall as the status bar, so the inflated bar sits below it. Setters change the text and
 * visibility of the side views after construction.
 */
package lib.beebird.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lib.beebird.base.R;
import lib.beebird.util.statusbar.StatusBarTools;

public class TitleView extends LinearLayout {

	@BindView(R.id.title) TextView mTitle;
	@BindView(R.id.left) TextView mLeft;
	@BindView(R.id.right) TextView mRight;
	@BindView(R.id.back) ImageView mBack;
	/**
	 * Not bound by ButterKnife; init looks it up with findViewById instead.
	 */
	EditText mEdit;

	private Context mContext;
	private FuncCallback mFuncCallback;
	private int mBackgroundColor;

	public TitleView(Context context) {
		super(context);
		init(context, null);
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		mContext = context;
		setOrientation(LinearLayout.VERTICAL);
		// Added before inflation so the spacer stays at the top of the vertical stack.
		if (Build.VERSION.SDK_INT >= 19) {
			addView(new View(context), new LayoutParams(
					LayoutParams.MATCH_PARENT, StatusBarTools.statusBarHeight(context)));
		}
		LayoutInflater.from(mContext).inflate(R.layout.frame_title, this, true);
		// Must come after inflate, because binding looks up views by id and throws if a required
		// one is missing.
		ButterKnife.bind(this);
		mEdit = (EditText) findViewById(R.id.edittext);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0);
		// A function value of 0 shows the title text and 1 shows the edit box; any other value
		// hides both.
		int titleType = typedArray.getInteger(R.styleable.TitleView_function, 0);
		String titleTv = typedArray.getString(R.styleable.TitleView_tv_title);
		mBackgroundColor = typedArray.getColor(R.styleable.TitleView_android_background,
				getResources().getColor(R.color.C1));
		int dividerVisibility = typedArray.getInt(R.styleable.TitleView_dividerVisibility, 0);
		typedArray.recycle();

		// The attribute goes straight to setVisibility, so it must be a View visibility constant;
		// the default 0 is VISIBLE.
		findViewById(R.id.divider).setVisibility(dividerVisibility);
		mTitle.setVisibility(titleType == 0 ? View.VISIBLE : View.GONE);
		mEdit.setVisibility(titleType == 1 ? View.VISIBLE : View.GONE);
		mTitle.setText(titleTv);
		mTitle.setOnClickListener(mOnClickListener);
		mLeft.setOnClickListener(mOnClickListener);
		mRight.setOnClickListener(mOnClickListener);
		mBack.setOnClickListener(mOnClickListener);
		setBackgroundColor(mBackgroundColor);
	}

	public void setTitle(String title) {
		// Concatenating with "" turns a null title into the text "null".
		mTitle.setText("" + title);
	}

	public void setLeft(String title) {
		// Showing left text replaces the back icon.
		mBack.setVisibility(View.GONE);
		mLeft.setVisibility(View.VISIBLE);
		mLeft.setText("" + title);
	}

	public void setFuncCallback(FuncCallback funcCallback) {
		mFuncCallback = funcCallback;
	}

	public TextView leftText() {
		return mLeft;
	}

	public TextView rightText() {
		return mRight;
	}

	public ImageView backImage() {
		return mBack;
	}

	public void setRight(String title) {
		mRight.setVisibility(View.VISIBLE);
		mRight.setText("" + title);
	}

	public void leftColor(int color) {
		mLeft.setTextColor(color);
	}

	public void rightColor(int color) {
		mRight.setTextColor(color);
	}

	public void hide() {
		setVisibility(GONE);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	/**
	 * A class with empty methods rather than an interface, so callers override only the clicks
	 * they need.
	 */
	public static class FuncCallback {
		public void clickLeft() {

		}

		public void clickTitle() {

		}

		public void clickRight() {

		}

		public void clickBack() {

		}
	}

	private OnClickListener mOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// With no callback set, every click is ignored.
			if (mFuncCallback == null) {
				return;
			}
			int id = v.getId();
			if (id == R.id.back) {
				mFuncCallback.clickBack();
			} else if (id == R.id.left) {
				mFuncCallback.clickLeft();
			} else if (id == R.id.right) {
				mFuncCallback.clickRight();
			} else if (id == R.id.title) {
				mFuncCallback.clickTitle();
			}
		}
	};
}
