/*
 * Sets Glide's startup options: a disk cache kept in the app's external cache directory and a
 * preferred decode format. It registers no extra components.
 */
package shop.wlxyc.com.wlxycshop.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context,GlideBuilder builder){
        ExternalCacheDiskCacheFactory externalCacheDiskCacheFactory=new ExternalCacheDiskCacheFactory(context);
        builder.setDiskCache(externalCacheDiskCacheFactory);
        // RGB_565 uses 2 bytes per pixel and has no alpha channel, which halves bitmap memory
        // compared with ARGB_8888.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(Context context,Glide glide){
    }
}
