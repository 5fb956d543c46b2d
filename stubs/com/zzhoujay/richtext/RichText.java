// Stand-in for RichText (com.zzhoujay.richtext), not served: renders the HTML with
// android.text.Html.fromHtml into the TextView, loads <img> pictures with Glide (scaled down to the
// view's width) and makes links clickable.
package com.zzhoujay.richtext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        Html.ImageGetter images = src -> loadImage(textView, src);
        Spanned text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, images, null)
                : Html.fromHtml(source, images, null);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Returns an empty placeholder at once; the picture replaces it when Glide has it.
    private static Drawable loadImage(TextView textView, String src) {
        LevelListDrawable holder = new LevelListDrawable();
        holder.addLevel(0, 0, new ColorDrawable(0));
        holder.setBounds(0, 0, 0, 0);
        Glide.with(textView).load(src).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable picture, @Nullable Transition<? super Drawable> transition) {
                int width = picture.getIntrinsicWidth();
                int height = picture.getIntrinsicHeight();
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (max > 0 && width > max) {
                    height = height * max / width;
                    width = max;
                }
                picture.setBounds(0, 0, width, height);
                holder.addLevel(1, 1, picture);
                holder.setLevel(1);
                holder.setBounds(0, 0, width, height);
                textView.setText(textView.getText()); // lays the text out again around the new size
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
