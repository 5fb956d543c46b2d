// Stand-in for the Matisse image picker's Glide module (com.zhihu.matisse is not served): the app
// imports only GlideApp, which Glide's annotation processor generates from this module.
package com.zhihu.matisse;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MatisseGlideModule extends AppGlideModule {
}
