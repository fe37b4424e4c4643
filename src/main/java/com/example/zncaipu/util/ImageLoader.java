/*
 * Wraps Glide so every load is bound to the application instance from MyAppcation rather than a
 * caller's context, and applies preset RequestOptions. The two-argument with passes radius 0 to
 * the three-argument one, which either adds rounded corners or hands the default placeholder/error
 * options to loadImg; with_head and displayCicle build circular crops instead. The overload taking
 * a Context returns the unfinished builder so callers add their own options and target.
 */
package com.example.zncaipu.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;

/**
 * @Description Image 加载工具类
 */
public class ImageLoader {
    /**
     * 加载图片，返回 RequestBuilder 供调用方继续配置（context 未使用，统一使用 Application）
     *
     * @param context
     * @param obj     要加载的对象
     */
    public static RequestBuilder<Drawable> with(Context context, Object obj) {
        // The context argument is ignored; binding to the application means the request is not
        // tied to an activity's lifecycle.
        return Glide.with(MyAppcation.getInstance())
                .load(obj);
    }


    public static void with(Object object, ImageView imageView) {
        with(object, imageView, 0);
    }

    public static void with(Object object, ImageView imageView, int radius) {
        RequestOptions options = getDifautImg();
        // Zero means no rounding; e.g. radius 16 adds RoundedCorners(16) on top of the
        // placeholder/error drawable, while 0 goes through loadImg with those options alone.
        if (radius != 0) {
            options = options.transform(new RoundedCorners(radius));
            Glide.with(MyAppcation.getInstance())
                    .load(object)
                    .apply(options)
                    .into(imageView);
        } else {
            loadImg(object, imageView, options);
        }


    }


    public static void with_head(Object object, ImageView imageView) {
        // Only a placeholder is set here, so a failed load shows no error drawable.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_account_avatar)
                .circleCrop();

        loadImg(object, imageView, options);

    }


    public static void loadImg(Object object, ImageView imageView, RequestOptions options) {
        Glide.with(MyAppcation.getInstance())
                .load(object)
                .apply(options)
                .into(imageView);
    }


    /**
     * 以圆形加载图片，非 http 开头的路径会拼接图片服务器地址
     *
     * @param view
     * @param imgUrl
     */
    public static void displayCicle(ImageView view, String imgUrl) {
        // A null imgUrl throws here; "https" URLs also match. A relative path such as "/a.jpg" is
        // appended to the fixed image host below.
        if (imgUrl.startsWith("http")) {
            Glide.with(MyAppcation.getInstance())
                    .load(imgUrl)
                    .apply(getCircleImg())
                    .into(view);
        } else {
            Glide.with(MyAppcation.getInstance())
                    .load("http://images.example" + imgUrl)
                    .apply(getCircleImg())
                    .into(view);
        }

    }


    /**
     * The same drawable serves while loading and on failure.
     */
    private static RequestOptions getDifautImg() {
        return new RequestOptions()
                .error(R.drawable.zwt)
                .placeholder(R.drawable.zwt);
    }

    /**
     * No placeholder or error drawable, unlike getDifautImg.
     */
    private static RequestOptions getCircleImg() {
        return new RequestOptions().transform(new CircleCrop());

    }


}
