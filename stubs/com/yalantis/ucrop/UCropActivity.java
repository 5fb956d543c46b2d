// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity), see UCrop: shows the picture and,
// on 完成, writes it scaled into the requested size, in the requested format, to the output uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop's own screen, this one has no crop frame, rotation or zoom: it always saves the
 * whole decoded picture, only shrunk to fit the max size.
 */
public class UCropActivity extends Activity {
    private Bitmap mPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = "file".equals(input.getScheme()) ? new FileInputStream(input.getPath())
                : getContentResolver().openInputStream(input)) {
            mPicture = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        if (mPicture == null) {
            fail(new IOException("not a picture: " + input));
            return;
        }
        ImageView image = new ImageView(this);
        image.setImageBitmap(mPicture);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> crop());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cancel);
        root.addView(done);
        root.addView(image);
        setContentView(root);
    }

    private void crop() {
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        int maxX = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        float scale = 1f;
        if (maxX > 0 && maxY > 0) {
            scale = Math.min(1f, Math.min((float) maxX / mPicture.getWidth(), (float) maxY / mPicture.getHeight()));
        }
        Bitmap result = scale < 1f ? Bitmap.createScaledBitmap(mPicture, Math.max(1, Math.round(mPicture.getWidth() * scale)),
                Math.max(1, Math.round(mPicture.getHeight() * scale)), true) : mPicture;
        String format = request.getStringExtra(UCrop.EXTRA_FORMAT);
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            result.compress(format != null ? Bitmap.CompressFormat.valueOf(format) : Bitmap.CompressFormat.JPEG,
                    request.getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        // uCrop also returns the crop's aspect ratio, width, height and offsets, but this result
        // holds only the output uri.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
