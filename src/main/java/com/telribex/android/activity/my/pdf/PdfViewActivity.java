/*
 * Shows a document whose path arrives in the intent extra "path". initData classifies it by
 * extension, initViews then picks the display, and onDestroy and the share button act on the same
 * path. Files ending in .pdf (any case) go to the WebView running the bundled pdf.js viewer from
 * assets, and so do paths with no dot after the first character. Any other extension goes to
 * SuperFileView. fileType is the shared switch, so initData must run before initViews and
 * onDestroy read it.
 */
package com.telribex.android.activity.my.pdf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;

import com.telribex.android.R;
import com.telribex.android.base.BaseActivity;
import com.telribex.android.databinding.ActivityPdfViewBinding;
import com.telribex.android.httplib.utils.StringUtils;
import com.telribex.android.util.FileTools;
import com.telribex.android.util.ToastHelper;
import com.telribex.android.view.SuperFileView;

import java.io.File;

import lib.beebird.util.log.LogSvr;

public class PdfViewActivity extends BaseActivity<ActivityPdfViewBinding, PdfViewViewModel> {

    private static final String TAG = "PdfViewActivity";

    private String filePath;
    /**
     * Stays 0 unless initData finds a non-pdf extension; initViews reads it to choose the viewer
     * and onDestroy reads it to tear that viewer down.
     */
    private int fileType = 0;  // 文件类型: 0: Pdf; 1: 非PDF


    @Override
    protected void initData() {
        filePath = getIntent().getStringExtra("path");
        if (!StringUtils.isEmpty(filePath)) {
            // Only the text after the last dot counts, so "notes.v2.PDF" gives "PDF", which
            // matches. index > 0 leaves paths with no dot (-1), or whose only dot is the first
            // character, as PDF. A dot in a directory name also counts: "/a.b/file" yields
            // "b/file" and type 1.
            int index = filePath.lastIndexOf('.');
            if (index > 0) {
                String fileSuffix = filePath.substring(index + 1);
                if (!"pdf".equalsIgnoreCase(fileSuffix)) {
                    fileType = 1;
                }
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_pdf_view;
    }

    @Override
    protected void initViews() {
        binding.topBar.tvTitle.setText("讲义");
        LogSvr.i(TAG, "the fileType--->" + fileType);
        LogSvr.i(TAG, "pdf path-->" + filePath);
        if (fileType == 1) {
            binding.webView.setVisibility(View.GONE);
            binding.superFileView.setVisibility(View.VISIBLE);
            // The WebView is hidden, so only SuperFileView shows the file.
            getFilePathAndShowFile(binding.superFileView);
        } else {
            //启用javascript
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            //允许访问文件
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            //是否启用缩放
            webSettings.setBuiltInZoomControls(true);
            //设置缩放
            webSettings.setSupportZoom(true);
            // 隐藏原生的缩放控件
            webSettings.setDisplayZoomControls(false);
            binding.webView.setVisibility(View.VISIBLE);
            binding.superFileView.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(filePath)) {
                // The path is percent-encoded because it becomes a query parameter of the viewer
                // URL, e.g. "/sdcard/a b.pdf" becomes "%2Fsdcard%2Fa%20b.pdf". With an empty path
                // nothing is loaded and the page stays blank.
                binding.webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(filePath));
            }
        }
    }

    @Override
    protected void initListener() {
        binding.topBar.ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });
        // The right icon shares the same file that is on display.
        binding.topBar.ivRightIcon.setOnClickListener(v -> sharePdf());
    }

    /**
     * Only reached when fileType is 1, which requires a suffix, so filePath is non-empty here.
     */
    private void getFilePathAndShowFile(SuperFileView mSuperFileView) {
        mSuperFileView.displayFile(new File(filePath));
    }

    @Override
    protected PdfViewViewModel getViewModel() {
        return new PdfViewViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the SuperFileView branch started a display, so only that branch is stopped.
        if (fileType == 1) {
            if (binding.superFileView != null) {
                binding.superFileView.onStopDisplay();
            }
        }
    }

    public void sharePdf() {
        try {
            // Without a path there is nothing to attach, so a toast is shown instead of the
            // chooser.
            if (StringUtils.isEmpty(filePath)) {
                ToastHelper.showToast(mContext, "请授权APP读写权限");
                return;
            }
            Intent share_intent = new Intent(Intent.ACTION_SEND);
            // The MIME type is left wide so the same chooser serves PDFs and other documents.
            share_intent.setType("*/*");  // 此处可发送多种文件
            share_intent.putExtra(Intent.EXTRA_STREAM, FileTools.getFileProvider(getApplicationContext(), new File(filePath)));
            startActivity(Intent.createChooser(share_intent, "分享"));

        } catch (Exception e) {
            // Any failure while building or starting the share intent is only printed, and the
            // screen stays open.
            e.printStackTrace();
        }
    }
}
