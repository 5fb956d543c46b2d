/*
 * A row view that inflates desc_item_view into itself and sets up a category label, a description,
 * an arrow icon, an optional image and a divider from DescItemView XML attributes. All three
 * constructors go through init, which reads the attributes once, applies them and recycles the
 * TypedArray. When the view is built in code with no attributes, the defaults written in init
 * apply. The setters and getters afterward change or expose the child views directly.
 */
package lib.beebird.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.beebird.ui.R;

public class DescItemView extends RelativeLayout {
    TextView mCategory;
    TextView mDesc;
    ImageView mArrow;
    View mDivider;
    ImageView mImage;


    public DescItemView(Context context) {
        super(context);
        init(context, null);
    }

    public DescItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DescItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.desc_item_view, this);
        mCategory = findViewById(R.id.category);
        mDesc = findViewById(R.id.desc);
        mArrow = findViewById(R.id.arrow);
        mDivider = findViewById(R.id.divider);
        mImage = findViewById(R.id.image);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DescItemView);

        String category = typedArray.getString(R.styleable.DescItemView_category);
        String desc = typedArray.getString(R.styleable.DescItemView_desc);
        int categoryColor = typedArray.getColor(R.styleable.DescItemView_category_color, 0xff333333);
        int descColor = typedArray.getColor(R.styleable.DescItemView_desc_color, 0xffa7a7a7);
        int dividerColor = typedArray.getColor(R.styleable.DescItemView_divider_color, 0xffa7a7a7);
        // Default text size is 14dp converted to whole pixels and rounded: at density 2.0 this
        // gives 14 * 2 + 0.5 = 28.5, which the cast turns into 28.
        int textSize = (int) (14 * context.getResources().getDisplayMetrics().density + 0.5f);
        // Sizes are read as pixels and later applied with COMPLEX_UNIT_PX, so setTextSize does no
        // second density scaling.
        float categorySize = typedArray.getDimensionPixelSize(R.styleable.DescItemView_category_size, textSize);
        float descSize = typedArray.getDimensionPixelSize(R.styleable.DescItemView_desc_size, textSize);
        // Divider margins and image size default to 0 pixels, and their float values are truncated
        // when assigned to layout params.
        float dividerMarginLeft = typedArray.getDimension(R.styleable.DescItemView_divider_ml, 0);
        float dividerMarginRight = typedArray.getDimension(R.styleable.DescItemView_divider_mr, 0);
        float imgSize = typedArray.getDimension(R.styleable.DescItemView_img_size, 0);
        // 0 hides the image, any other value shows it
        int imgVisible = typedArray.getInt(R.styleable.DescItemView_img_visible, 0);
        Drawable arrowRes = typedArray.getDrawable(R.styleable.DescItemView_arrow_res);

        // A missing or empty attribute leaves whatever text the inflated layout already holds.
        if (!TextUtils.isEmpty(category)) {
            mCategory.setText(category);
        }
        if (!TextUtils.isEmpty(desc)) {
            mDesc.setText(desc);
        }

        mCategory.setTextColor(categoryColor);
        mCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, categorySize);

        mDesc.setTextColor(descColor);
        mDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);

        mDivider.setBackgroundColor(dividerColor);
        // The cast requires the divider's parent in desc_item_view to give it margin-aware layout
        // params; otherwise it throws ClassCastException.
        MarginLayoutParams dividerLp = (MarginLayoutParams) mDivider.getLayoutParams();
        dividerLp.leftMargin = (int) dividerMarginLeft;
        dividerLp.rightMargin = (int) dividerMarginRight;
        // Setting the params again requests a layout, so the new margins take effect.
        mDivider.setLayoutParams(dividerLp);

        // When img_visible is 0, img_size and img_res are never applied.
        if (imgVisible == 0) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = mImage.getLayoutParams();
            // The image is square with both sides set to img_size, so if img_visible is set but
            // img_size is left at 0, the image is visible at zero size.
            lp.height = lp.width = (int) imgSize;
            mImage.setLayoutParams(lp);

            // img_res is read only on this branch, and it must be read before the recycle below.
            Drawable imgRes = typedArray.getDrawable(R.styleable.DescItemView_img_res);
            mImage.setImageDrawable(imgRes);
        }

        // When arrow_res is missing, the drawable is null, which clears the arrow image.
        mArrow.setImageDrawable(arrowRes);

        // Recycling comes last because no TypedArray read may follow it.
        typedArray.recycle();
    }

    public ImageView getImage() {
        return mImage;
    }

    public void setCategoryText(String category) {
        mCategory.setText(category);
    }

    public void setDesc(String desc) {
        mDesc.setText(desc);
    }

    public void setDescColor(int color) {
        mDesc.setTextColor(color);
    }

    public void setArrowRes(int res) {
        // Takes a drawable resource id, while the XML path supplies an already loaded Drawable.
        mArrow.setImageResource(res);
    }

    public TextView getDesc() {
        return mDesc;
    }
}
