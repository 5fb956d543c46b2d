/*
 * Single-field text editor screen. It preloads text from the "text" parameter, falling back to the
 * intent extra of the same name, and puts the cursor at the end. Tapping the right-hand button
 * returns the typed content to the caller under "content" with RESULT_OK.
 */
package lib.beebird.base.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import lib.beebird.base.BaseActivity;
import lib.beebird.base.R;

public class EditActivity extends BaseActivity {
    EditText mInput;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        setRight("完成");
        mInput = (EditText) findViewById(R.id.input);
        String text = getStringParameter("text");
        if (TextUtils.isEmpty(text)) text = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            mInput.setText(text);
            mInput.setSelection(mInput.getText().length());
        }
    }

    @Override
    protected void handleClick(View v) {
        if (v.getId() == R.id.right) {
            String content = mInput.getText().toString();
            // Empty input is ignored: the screen stays open and no result is set.
            if (TextUtils.isEmpty(content)) return;
            Intent intent = new Intent();
            intent.putExtra("content", content);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
