/*
 * Wraps Glide so callers can put an image from a URL string, File, Uri, resource id or
 * cookie-carrying URL into an ImageView with one call. Each load method builds a fresh
 * RequestOptions with its own mix of placeholder, error image, crop, transform, size and cache
 * settings. It then gets a RequestManager through Glide.with and ends with into(view), which
 * replaces any earlier request on that view. Methods taking an Activity, Fragment or Context tie
 * the request to it, and the rest use the context or appContext held by App.getInstance(). The
 * shared instance keeps no state, and the pause, resume, trim and clear calls act on Glide's
 * manager or caches.
 */
package app.glide;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.App;
import app.image.transform.RotateTransform;

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideUtils {
    /**
     * Written once under the class lock and read without it; volatile makes the fully built object
     * visible to any thread that sees a non-null value, which the unlocked check in getInstance
     * relies on.
     */
    private static volatile GlideUtils instance = null;
    /**
     * Compared with equals in loadWithTag and loadFragmentWithTag, so an equal string works as
     * well as the field itself, and there it behaves exactly like null.
     */
    public static String BITMAP_TAG = "GLIDEUTILS_GLIDE_LOAD_BITMAP";
    /**
     * The only value that makes loadWithTag and loadFragmentWithTag start an animated GIF request.
     */
    public static String GIF_TAG = "GLIDEUTILS_GLIDE_LOAD_GIF";

    private GlideUtils() {
    }

    private static void createInstance(){
        instance = new GlideUtils();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static GlideUtils getInstance(){
        if(instance == null){
            synchronized (GlideUtils.class){
                if(instance == null){
                    createInstance();
                }
            }
        }
        return instance;
    }
    /**
     * The cookie is sent as a request header of the GlideUrl, but Glide keys a GlideUrl in its
     * caches by the URL string alone. With both caches at their defaults, two calls with the same
     * URL and different cookies can be served the same cached image.
     */
    public void loadUrlWithCookie(String url, String cookie, ImageView gifImageView,int placeHolder,int errImage) {
        // 请求头中带上cookie
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("cookie", cookie)
                .build()
        );
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeHolder)
                .error(errImage);
        Glide.with(App.getInstance().context)
                .asDrawable().load(glideUrl).apply(requestOptions).into(gifImageView);

    }

    /**
     * Loads a base64-encoded bitmap image.
     *
     * @param base64ImageData the base64-encoded image data
     * @param viewInto the image view to load the image into
     * @param placeHolder the placeholder and error image
     */
    public void loadBase64(String base64ImageData, ImageView viewInto,int placeHolder) {
        // Both caches are off, so every call decodes the string again and keeps nothing for a
        // later call with the same data.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder)
                .error(placeHolder);
        // Uses App's appContext, where most other methods use App's context, so the request
        // follows whatever lifecycle Glide attaches to that object.
        Glide.with(App.getInstance().appContext)
                .asBitmap()
                .load(base64ImageData)
                .apply(requestOptions)
                .into(viewInto);
    }


    @Deprecated
    public void loadActivityPath(Activity activity, String url, ImageView viewInto, int placeHolder, int errImage) {
        // centerCrop is set explicitly, so the image fills the view and is cropped whatever
        // scaleType the ImageView has.
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .placeholder(placeHolder)
                .error(errImage);
        Glide
                .with(activity)
                .load(url)
                .apply(requestOptions)
                .into(viewInto);
    }

    /**
     @brief 加载指定路径的图片，并显示占位图
     */
    public void loadPathWithPlaceholderOnly(String url, ImageView imageView, int placeHolder) {
        // Shown from the caches like any image; the placeholder stays when loading fails.
        Glide.with(App.getInstance().context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeHolder))
                .into(imageView);
    }

    /**
     @brief 加载指定路径的图片，并显示占位图（不缓存）
     */
    public void loadPathWithPlaceholder(String url, ImageView gifImageView,int placeHolder) {
        // With the memory and disk caches both off, every call fetches and decodes the source
        // again, so a changed image at the same path shows up; no error drawable is set here.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder);
        Glide.with(App.getInstance().context)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(gifImageView);
    }

    @Deprecated
    public void loadGifFile(File file,ImageView gifImageView,int duration,int errImage){
        // The crossfade runs for duration milliseconds; the load has no asBitmap, so it yields a
        // Drawable and a GIF file plays animated.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(errImage);
        Glide.with(App.getInstance().context)
                .load(file)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade(duration))
                .into(gifImageView);
    }
    @Deprecated
    public void loadGifPath(String url,ImageView gifImageView,int duration,int errImage) {
        // Same request as loadGifFile, with a path or URL string in place of a File.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(errImage);
        Glide.with(App.getInstance().context)
                .load(url)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade(duration))
                .into(gifImageView);
    }

    @Deprecated
    public void loadPathWithError(String url,ImageView gifImageView,int errImage){
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(errImage);
        // asBitmap decodes one still frame, so a GIF at this URL shows only its first frame; both
        // caches keep their defaults.
        Glide.with(App.getInstance().context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(gifImageView);
    }

    @Deprecated
    public void loadActivityFile(Activity activity, File file, ImageView viewInto){
        // Bound to the activity, so Glide cancels the request when that activity is destroyed; the
        // file is decoded as a still bitmap.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        Glide
                .with(activity)
                .asBitmap()
                .load(file)
                .apply(requestOptions)
                .into(viewInto);
    }

    @Deprecated
    public void loadFileWithPlaceholder(File file,ImageView gifImageView,int placeHolder){
        // One resource serves as both placeholder and error image, so a failed load leaves the
        // placeholder on screen.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeHolder)
                .error(placeHolder);
        Glide.with(App.getInstance().context)
                .asBitmap()
                .load(file)
                .apply(requestOptions)
                .into(gifImageView);
    }


    public void loadPathWithBothPlaceholders(String url,ImageView gifImageView,int placeHolder,int errImage){
        // Uncached like loadPathWithPlaceholder, but with a separate image shown on failure.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder)
                .error(errImage);
        Glide.with(App.getInstance().context)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(gifImageView);
    }

    /**
    @brief 使用Glide加载指定资源ID的图片资源到ImageView中。

     @param gifImageView 目标ImageView控件，用于显示图片
     @param resourceId 待加载图片的资源ID
    */
    public void loadResourceId(ImageView gifImageView,int resourceId) {
        // No options are applied, so Glide's defaults hold: both caches are used, there is no
        // placeholder or error image, and the view's scaleType decides the fit.
        Glide.with(App.getInstance().context)
                .load(resourceId)
                .into(gifImageView);
    }

    @Deprecated
    public void loadUri(Activity activity, Uri uri, ImageView viewInto) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        Glide
                .with(activity)
                .asBitmap()
                .load(uri)
                .apply(requestOptions)
                .into(viewInto);
    }

    public void resumeRequests() {
        // Acts on the RequestManager Glide returns for App's context and starts again the requests
        // that pauseRequests held back on it.
        Glide.with(App.getInstance().context).resumeRequests();
    }

    public void pauseRequests() {
        // Pausing cancels loads in progress on that manager and holds new ones until
        // resumeRequests; while App's context is null the call does nothing.
        if(App.getInstance().context  != null){
            Glide.with(App.getInstance().context ).pauseRequests();
        }

    }

    public void trimMemory(int level) {
        // level is an Android ComponentCallbacks2 trim level, passed on so Glide shrinks its
        // memory cache and bitmap pool to match; nothing happens while App's context is null.
        if(App.getInstance().context  != null){
            Glide.get(App.getInstance().context ).trimMemory(level);
        }

    }



    /**
     * 按标签以静态图或动图方式加载图片
     *
     * @param bitmapOrgif BITMAP_TAG或null时加载静态图，GIF_TAG时加载动图，其他值不加载
     */
    public void loadWithTag(Context context, String imageUrl_s, ImageView imageView_view, int placeholderDrawable, int errorResourceId, String bitmapOrgif ) {

        // Case trace: null or BITMAP_TAG reaches the else branch and loads a bitmap, GIF_TAG loads
        // a GIF, and any other string such as "png" starts no request, so the view keeps what it
        // showed.
        if(bitmapOrgif != null && !bitmapOrgif.equals(BITMAP_TAG)){
            if(bitmapOrgif.equals(GIF_TAG)){//gif

                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(placeholderDrawable)
                        .error(errorResourceId);
                // asGif accepts only GIF data, so a URL that points at a still image ends in the
                // error image. Calling apply before load gives the same request as the order used
                // in the bitmap branch.
                Glide.with(context)
                        .asGif()
                        .apply(requestOptions)
                        .load(imageUrl_s)
                        .into(imageView_view);

            }
        } else{//bitmap
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(placeholderDrawable)
                    .error(errorResourceId);
            // asBitmap shows only the first frame of an animated source, so GIF URLs arrive as
            // still images on this path.
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl_s)
                    .apply(requestOptions)
                    .into(imageView_view);

        }

    }

    /**
     * Loads an image from the given URL into the specified ImageView using Glide.
     *
     * @param context The context.
     * @param imageUrl_s The URL of the image to load.
     * @param imageView_view The ImageView to load the image into.
     */
    public void loadPathBasic(Context context, String imageUrl_s, ImageView imageView_view) {
        // No placeholder and no caching: the view is empty while each fresh download runs, and a
        // failure leaves it empty.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(context)
            .load(imageUrl_s)
            .apply(requestOptions)
            .into(imageView_view);
    }

    /**
     * 加载图片
     * @param imageUrl_s 图片url
     * @param imageView_view 图片显示控件
     * @param placeHolder 占位图
     * @param errImage 错误图
     */
    public void loadCachedPath(String imageUrl_s, ImageView imageView_view, int placeHolder, int errImage) {

        // Both caches are off, so each call reads the source again even when the same URL was
        // shown before.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(placeHolder)
                .error(errImage);

        Glide.with(App.getInstance().context)
            .load(imageUrl_s)
            .apply(requestOptions)
            .into(imageView_view);
    }

    public void loadRotated(Context context, String imageUrl_s, ImageView imageView_view, Float angleValue) {

        // bitmapTransform makes the rotation the only transformation, so Glide adds no centerCrop
        // or fitCenter based on the ImageView's scaleType.
        Glide.with(context)
            .load(imageUrl_s)
            .apply(RequestOptions.bitmapTransform(new RotateTransform(angleValue)))
            .into(imageView_view);
    }

    //半径小于0时不做圆角处理
    public void loadRounded(Context context, String imageUrl_s, ImageView imageView_view, int radiusValue) {
        // Example: radiusValue -1 loads with default options; 16 rounds each corner of the decoded
        // bitmap with a 16-pixel radius.
        if(radiusValue < 0 ){
            Glide.with(context)
                    .load(imageUrl_s)
                    .into(imageView_view);
        }else{

            Glide.with(context)
                    .load(imageUrl_s)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusValue)))
                    .into(imageView_view);
        }

    }

    /**
     * Mirrors loadWithTag with the request bound to the fragment: null or BITMAP_TAG gives a
     * bitmap, GIF_TAG a GIF, and any other string no request.
     */
    public void loadFragmentWithTag(Fragment fragment, String imageUrl_s, ImageView imageView_view, int placeHolder, int errImage, String bitmapOrgif ) {

        if(bitmapOrgif != null && !bitmapOrgif.equals(BITMAP_TAG)){
            if(bitmapOrgif.equals(GIF_TAG)){//gif

                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(placeHolder)
                        .error(errImage);
                Glide
                        .with(fragment)
                        .asGif()
                        .load(imageUrl_s)
                        .apply(requestOptions)
                        .into(imageView_view);

            }
        } else{//bitmap
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(placeHolder)
                    .error(errImage);
            Glide
                    .with(fragment)
                    .asBitmap()
                    .load(imageUrl_s)
                    .apply(requestOptions)
                    .into(imageView_view);

        }

    }

    public  void loadActivityCached(Activity activity, String imageUrl_s, ImageView imageView_view, int placeHolder, int errImage, boolean isLruCache ) {

        // isLruCache true keeps the memory cache on and false skips it. The disk cache stays at
        // its default either way, so a repeat load with false can still come from disk.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(!isLruCache)
                .placeholder(placeHolder)
                .error(errImage);
        Glide
                .with(activity)
                .asDrawable()
                .load(imageUrl_s)
                .apply(requestOptions)
                .into(imageView_view);

    }

    /**
     * Skips both caches, so every call downloads again; the activity decides when Glide pauses and
     * clears this request.
     */
    public  void loadActivityWithDefaults(Activity activity, String photoUrl, ImageView targetImageView, int placeholder, int error) {

        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholder)
                .error(error);
        Glide
            .with(activity)
            .asDrawable()
            .load(photoUrl)
            .apply(requestOptions)
            .into(targetImageView);

    }

    public void loadBaseActivityPath(ProjectAppBaseActivity loadActivity, String photoUrl, ImageView targetImageView, int placeholder) {
        // The check runs before Glide.with, so an activity whose isActive is false gets no request
        // and the view keeps its current content.
        if(!loadActivity.isActive){
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(loadActivity)
            .asDrawable()
            .load(photoUrl)
            .apply(requestOptions)
            .into(targetImageView);
    }

    public void loadFragmentWithPlaceholder(Fragment fragment, String imageUrl_s, ImageView imageView_view, int placeHolder, int errImage) {

        // Both caches stay at their defaults, unlike loadFragmentWithError, which turns them off.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeHolder)
                .error(errImage);
       Glide
            .with(fragment)
            .asDrawable()
            .load(imageUrl_s)
            .apply(requestOptions)
            .into(imageView_view);

    }

    public void loadFragmentCached(Fragment fragment, String imageUrl_s, ImageView imageView_view, int placeHolder, int errImage, boolean isLruCache ) {

        // Same cache rule as loadActivityCached: isLruCache only switches the memory cache, and
        // disk caching stays at its default.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(!isLruCache)
                .placeholder(placeHolder)
                .error(errImage);
        Glide
                .with(fragment)
                .asDrawable()
                .load(imageUrl_s)
                .apply(requestOptions)
                .into(imageView_view);

    }
    public void loadFragmentWithPlaceholderOnly(Fragment fragment, String imageUrl_s, ImageView imageView_view, int placeHolder) {

        // Uncached, with the placeholder doubling as the error image.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder)
                .error(placeHolder);
        Glide
                .with(fragment)
                .asDrawable()
                .load(imageUrl_s)
                .apply(requestOptions)
                .into(imageView_view);
    }

    public void loadFragmentWithError(Fragment fragment, String imageUrl_s, ImageView imageView_view, int placeHolder, int errImage) {

        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder)
                .error(errImage);
        Glide
                .with(fragment)
                .asDrawable()
                .load(imageUrl_s)
                .apply(requestOptions)
                .into(imageView_view);
    }

    public void loadFragmentPath(Fragment fragment, String imageUrl_s, ImageView imageView_view) {
        // Starts from the options built by new RequestOptions() and adds nothing to them.
        Glide
                .with(fragment)
                .load(imageUrl_s)
                .apply(new RequestOptions())
                .into(imageView_view);
    }

    /**
     * 加载旋转后的图片
     *
     * @param imageUrl_s      图片url
     * @param imageView_view 图片显示控件
     * @param angleValue     旋转角度
     */
    public void loadFragmentRotated(Fragment fragment, String imageUrl_s, ImageView imageView_view, Float angleValue) {
        // Same rotation request as loadRotated, bound to the fragment's lifecycle.
        Glide
                .with(fragment)
                .load(imageUrl_s)
                .apply(RequestOptions.bitmapTransform(new RotateTransform(angleValue)))
                .into(imageView_view);
    }
    /**
     * Applies the same rule as loadRounded: below 0 loads with no transform, and 0 or more applies
     * RoundedCorners with the given radius.
     */
    public void loadFragmentRounded(Fragment fragment, String imageUrl_s, ImageView imageView_view, int radiusValue) {
        //半径小于0时不做圆角处理
        if(radiusValue < 0 ){
            Glide
                    .with(fragment)
                    .load(imageUrl_s)
                    .into(imageView_view);
        }else{
            Glide
                    .with(fragment)
                    .load(imageUrl_s)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusValue)))
                    .into(imageView_view);
        }
    }

    public void loadResized(String imageUrl_s, ImageView imageView_view, int placeHolder, int errImage, int expectedMaxWidth, int expectedMaxHeight) {

        // override makes Glide size the target as expectedMaxWidth by expectedMaxHeight pixels,
        // for example 200 by 100, in place of the ImageView's measured size.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeHolder)
                .error(errImage)
                .override(expectedMaxWidth, expectedMaxHeight);

        Glide
            .with(App.getInstance().context)
            .asDrawable()
            .load(imageUrl_s)
            .apply(requestOptions)
            .into(imageView_view);
    }

    public void preload(Context context, String imageUrl_s, ImageView viewInto) {
        // 空实现
    }


    public void preloadFragment(Fragment fragment, String imageUrl_s, ImageView viewInto) {
        // 空实现
    }

    public void clearMemory() {
        if(App.getInstance().context  != null){
            // Glide requires this on the main thread; it empties the memory cache and bitmap pool
            // but leaves the disk cache alone.
            Glide.get(App.getInstance().context ).clearMemory();
        }

    }

    public void clearView(Context context,View viewInto) {
        // Cancels any request on the view and frees its resources; Glide's ImageView target then
        // sets the view to its placeholder, or to nothing.
        Glide.with(context).clear(viewInto);

    }


    public void clearFragmentView(Fragment fragment,View viewInto) {
        // Same as clearView, through the fragment's request manager.
        Glide.with(fragment).clear(viewInto);

    }

    public void loadPath(String imageUrl_s, ImageView imageView_view, int placeHolder){
        // Default caching, with the placeholder also shown on failure.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeHolder)
                .error(placeHolder);
        Glide.with(App.getInstance().context)
                .asDrawable()
                .load(imageUrl_s)
                .apply(requestOptions)
                .into(imageView_view);
    }

    public void loadPathWithErrorPlaceholder(String imageUrl_s, ImageView imageView_view, int placeHolder, int errImage){
        // Differs from loadPathWithBothPlaceholders only in caching: here both caches keep their
        // defaults.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeHolder)
                .error(errImage);
        Glide.with(App.getInstance().context)
                .asDrawable()
                .load(imageUrl_s)
                .apply(requestOptions)
                .into(imageView_view);
    }
}
