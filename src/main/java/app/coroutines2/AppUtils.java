/*
 * Static helpers shared across the app: Glide registry assembly, checks of the current time
 * against the bounds in TimeWindow, exception suppression and argument checks, Material shape
 * treatments and elevation, screen size lookup, Gson tree reading and writing, an overlay window,
 * and debug text for continuations. The methods are independent of one another. The only shared
 * state they read is outside this class: TimeWindow.start and TimeWindow.end for the three time
 * checks, and AppPreferences.preferences for needsAgreement, which must be set before that method
 * runs. The three time checks also log their result through Logger on every call.
 */
package app.coroutines2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import kotlinx.coroutines.internal.Symbol;
import app.compat.SdkVersion;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder;
import com.google.android.material.shape.CornerTreatment;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import app.input.TouchListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.SuppressedHolder;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.StreamEncoder;
import app.log.Logger;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ResourceLoader;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.kongzue.dialogx.DialogX;
import com.bumptech.glide.Registry;
import app.time.TimeWindow;
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.bumptech.glide.module.GlideModule;
import app.coroutines.Marker;
import app.util.ResultUtils;
import app.window.WindowHelper;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.wangjie.qkjielv.wp.QkjlWallPaperService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder;
import kotlin.ResultKt;
import prefs.AppPreferences;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

/**
 * Declared abstract with only static members, so it is never instantiated and serves as a
 * namespace.
 */
public abstract class AppUtils {

    /**
     * Named Symbol sentinels held as single shared instances. Each call to new Symbol makes a
     * distinct object, so code comparing by reference can tell these apart.
     */
    public final static Symbol resumeToken = new Symbol("RESUME_TOKEN");
    public final static Symbol removedTask = new Symbol("REMOVED_TASK");
    public final static Symbol closedEmpty = new Symbol("CLOSED_EMPTY");
    public final static Symbol completingAlready = new Symbol("COMPLETING_ALREADY");
    public final static Symbol completingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN");
    public final static Symbol completingRetry = new Symbol("COMPLETING_RETRY");
    public final static Symbol tooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL");
    public final static Symbol sealedValue = new Symbol("SEALED");
    /**
     * Two shared Marker constants, built with false and true.
     */
    public final static Marker notDispatched = new Marker(false);
    public final static Marker dispatched = new Marker(true);


    /**
     * Returns true only when the current time lies strictly between TimeWindow.start and
     * TimeWindow.end, so both bounds are excluded. With start 1000 and end 2000, a time of 1000
     * gives false and 1500 gives true. The clock is read twice, so the two comparisons may see
     * slightly different times.
     */
    public static boolean isUsable() {
        boolean r = System.currentTimeMillis() > TimeWindow.start && System.currentTimeMillis() < TimeWindow.end;
        Logger.log("usable:" + r);

        return r;
    }



    /**
     * Kotlin-style null checks make either argument being null throw at once. Adding an exception
     * to itself is skipped, because Throwable.addSuppressed rejects self-suppression with
     * IllegalArgumentException. Any throwable raised here, including reflection errors, is
     * rethrown unwrapped through sneakyThrow.
     */
    public static void addSuppressedCompat(Throwable receiver, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(receiver, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (receiver != exception) {
                Integer sdkInt = SdkVersion.sdkInt;
                // A null sdkInt falls through to the else branch, so the direct call is used when
                // the version is unknown. Below 19, the reflected method from SuppressedHolder is
                // used, and the call does nothing if that method is null.
                if (sdkInt != null && sdkInt < 19) {
                    Method addSuppressed = SuppressedHolder.addSuppressedMethod;
                    if (addSuppressed != null) {
                        addSuppressed.invoke(receiver, exception);
                    }
                } else {
                    receiver.addSuppressed(exception);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never runs. It only lets the
            // compiler see that the catch block ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The message comes first and the condition second. A false condition throws
     * IllegalArgumentException carrying str.
     */
    public static void checkArgument(String str, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Delegates with a fixed message, so callers get the same NullPointerException text.
     */
    public static void checkNotNull(Object obj) {
        checkNotNullWithMessage(obj, "Argument must not be null");
    }

    /**
     * Throws NullPointerException with the caller's text when obj is null, and otherwise returns
     * without effect.
     */
    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Fills a new Registry with header parsers, decoders, encoders, model loaders, rewinders and
     * transcoders, grouped under the bucket names "Bitmap", "BitmapDrawable", "Animation" and
     * "legacy_append". Glide tries appended entries for the same source and target types in the
     * order they were appended, so reordering the appends below changes which loader or decoder is
     * tried first. Some entries depend on the API level and on whether the build fingerprint is
     * "robolectric".
     */
    public static Registry buildGlideRegistry(Glide glide, List componentRegistrars) {

        BitmapPool bitmapPool = glide.getBitmapPool();
        Context glideContext = glide.getContext();
        Context applicationContext = glideContext.getApplicationContext();
        boolean imageDecoderForBitmaps = false; // Glide keeps its experiments package-private; the default (off) applies
        Registry registry = new Registry();
        DefaultImageHeaderParser defaultImageHeaderParser = new DefaultImageHeaderParser();
        synchronized (registry) {

            registry.register(defaultImageHeaderParser);
        }
        // On API 27 and above, the Exif parser is registered after the default one, so the parser
        // list holds both in that order.
        if (Build.VERSION.SDK_INT >= 27) {
            registry.register(new ExifInterfaceImageHeaderParser());
        }
        Resources resources = applicationContext.getResources();
        // The parser list is fetched only after both parsers are registered, so the GIF, animation
        // and stream decoders built from it see the Exif parser too.
        List imageHeaderParsers = registry.getImageHeaderParsers();
        ArrayPool arrayPool = glide.getArrayPool();
        ByteBufferGifDecoder byteGifDecoder = new ByteBufferGifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);
        // This ParcelFileDescriptor video decoder is used again below, for both Bitmap and
        // BitmapDrawable targets.
        ResourceDecoder videoDecoder = VideoDecoder.parcel(bitmapPool);
        // A single Downsampler is shared by the ByteBuffer, InputStream and ParcelFileDescriptor
        // bitmap decoders, so they all scale with the same display metrics and pools.
        Downsampler downsampler = new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder byteBufferBitmapDecoder;
        ResourceDecoder streamBitmapDecoder;
        // On API 28+, with imageDecoderForBitmaps set, both ImageDecoder-based decoders are
        // used. Otherwise both the ByteBuffer and the InputStream paths go through
        // downsampler.
        if (Build.VERSION.SDK_INT >= 28 && imageDecoderForBitmaps) {
            streamBitmapDecoder = new InputStreamBitmapImageDecoderResourceDecoder();
            byteBufferBitmapDecoder = new ByteBufferBitmapImageDecoderResourceDecoder();
        } else {
            // imageDecoderForBitmaps is fixed at false, so this branch is the one taken on every
            // API level.
            byteBufferBitmapDecoder = new ByteBufferBitmapDecoder(downsampler);
            streamBitmapDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
        }
        // On API 28 and above, the animated Drawable decoders go into the "Animation" bucket ahead
        // of the GifDrawable decoders appended later.
        if (Build.VERSION.SDK_INT >= 28) {
            registry.append("Animation", InputStream.class, Drawable.class, AnimatedImageDecoder.streamDecoder(imageHeaderParsers, arrayPool));
            registry.append("Animation", ByteBuffer.class, Drawable.class, AnimatedImageDecoder.byteBufferDecoder(imageHeaderParsers, arrayPool));
        }
        ResourceDrawableDecoder resourceDrawableDecoder = new ResourceDrawableDecoder(applicationContext);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        GifDrawableBytesTranscoder gifDrawableBytesTranscoder = new GifDrawableBytesTranscoder();
        ContentResolver contentResolver = applicationContext.getContentResolver();
        // Encoders for the raw data types, so ByteBuffer and InputStream source data can be
        // written out. The stream encoder borrows buffers from arrayPool.
        registry.append(ByteBuffer.class, new ByteBufferEncoder());
        registry.append(InputStream.class, new StreamEncoder(arrayPool));
        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        registry.append("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        // The fingerprint is read once and tested twice. Under Robolectric, both the
        // ParcelFileDescriptor downsampler decoder and the ParcelFileDescriptor rewinder are left
        // out.
        String fingerprint = Build.FINGERPRINT;
        if (!"robolectric".equals(fingerprint)) {
            ParcelFileDescriptorBitmapDecoder parcelFileDescriptorBitmapDecoder = new ParcelFileDescriptorBitmapDecoder(downsampler);
            registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelFileDescriptorBitmapDecoder);
        }
        ResourceDecoder assetVideoDecoder = VideoDecoder.asset(bitmapPool);
        registry.append("Bitmap", AssetFileDescriptor.class, Bitmap.class, assetVideoDecoder);
        // A second ParcelFileDescriptor to Bitmap decoder. It comes after the downsampler one when
        // that is present, so the video frame decoder is tried later.
        registry.append("Bitmap", ParcelFileDescriptor.class,
                Bitmap.class, videoDecoder);
        // The unit loader passes a Bitmap model through unchanged as data, and UnitBitmapDecoder
        // then wraps that Bitmap as the decoded result.
        registry.append(Bitmap.class, Bitmap.class, UnitModelLoader.Factory.getInstance());
        ResourceDecoder resourceDecoder = new UnitBitmapDecoder();
        registry.append("Bitmap", Bitmap.class, Bitmap.class, resourceDecoder);
        registry.append(Bitmap.class, bitmapEncoder);
        // Each BitmapDrawable decoder wraps the matching Bitmap decoder chosen above, so it
        // inherits the same ImageDecoder or downsampler path.
        BitmapDrawableDecoder byteBufferBitmapDrawableDecoder = new BitmapDrawableDecoder(resources, byteBufferBitmapDecoder);
        registry.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, byteBufferBitmapDrawableDecoder);
        BitmapDrawableDecoder streamBitmapDrawableDecoder = new BitmapDrawableDecoder(resources, streamBitmapDecoder);
        registry.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, streamBitmapDrawableDecoder);
        BitmapDrawableDecoder parcelBitmapDrawableDecoder = new BitmapDrawableDecoder(resources, videoDecoder);
        registry.append("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, parcelBitmapDrawableDecoder);
        registry.append(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder));
        // The stream GIF decoder is given byteGifDecoder, so the InputStream and ByteBuffer GIF
        // paths share one decoder instance.
        StreamGifDecoder gifStreamDecoder = new StreamGifDecoder(imageHeaderParsers, byteGifDecoder, arrayPool);
        registry.append("Animation", InputStream.class, GifDrawable.class, gifStreamDecoder);
        registry.append("Animation", ByteBuffer.class, GifDrawable.class, byteGifDecoder);
        registry.append(GifDrawable.class, new GifDrawableEncoder());
        registry.append(GifDecoder.class, GifDecoder.class, UnitModelLoader.Factory.getInstance());
        GifFrameResourceDecoder gifFrameDecoder = new GifFrameResourceDecoder(bitmapPool);
        registry.append("Bitmap", GifDecoder.class, Bitmap.class, gifFrameDecoder);
        // Uri models naming drawable resources decode to a Drawable. ResourceBitmapDecoder reuses
        // that same drawable decoder and draws into pooled bitmaps.
        registry.append("legacy_append", Uri.class, Drawable.class, resourceDrawableDecoder);
        ResourceBitmapDecoder resourceBitmapDecoder = new ResourceBitmapDecoder(resourceDrawableDecoder, bitmapPool);
        registry.append("legacy_append", Uri.class, Bitmap.class, resourceBitmapDecoder);
        // Rewinders let the registry reset data so more than one decoder can read the same source.
        // The InputStream rewinder takes its buffers from arrayPool.
        registry.register(new ByteBufferRewinder.Factory());
        registry.append(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
        registry.append(File.class, InputStream.class, new FileLoader.StreamFactory());
        // The variable is reused. This instance, a FileDecoder, is a separate object for File to
        // File.
        resourceDecoder = new FileDecoder();
        registry.append("legacy_append", File.class, File.class, resourceDecoder);
        registry.append(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory());
        registry.append(File.class, File.class, UnitModelLoader.Factory.getInstance());
        registry.register(new InputStreamRewinder.Factory(arrayPool));
        if (!"robolectric".equals(fingerprint)) {
            registry.register(new ParcelFileDescriptorRewinder.Factory());
        }
        ModelLoaderFactory resourceLoaderStreamFactory = DirectResourceLoader.inputStreamFactory(applicationContext);
        ModelLoaderFactory resourceLoaderAssetFactory = DirectResourceLoader.assetFileDescriptorFactory(applicationContext);
        ModelLoaderFactory resourceLoaderDrawableFactory = DirectResourceLoader.drawableFactory(applicationContext);
        // Both the primitive int and the boxed Integer classes are registered, so a resource id
        // model matches either way. Each pairing appears twice: first with the
        // DirectResourceLoader factory here, then with the ResourceLoader factory below, so the
        // direct loader is tried first.
        registry.append(Integer.TYPE, InputStream.class, resourceLoaderStreamFactory);
        registry.append(Integer.class, InputStream.class, resourceLoaderStreamFactory);
        registry.append(Integer.TYPE, AssetFileDescriptor.class, resourceLoaderAssetFactory);
        registry.append(Integer.class, AssetFileDescriptor.class, resourceLoaderAssetFactory);
        registry.append(Integer.TYPE, Drawable.class, resourceLoaderDrawableFactory);
        registry.append(Integer.class, Drawable.class, resourceLoaderDrawableFactory);
        registry.append(Uri.class, InputStream.class, ResourceUriLoader.newStreamFactory(applicationContext));
        registry.append(Uri.class, AssetFileDescriptor.class, ResourceUriLoader.newAssetFileDescriptorFactory(applicationContext));
        ResourceLoader.UriFactory resourceUriFactory = new ResourceLoader.UriFactory(resources);
        ResourceLoader.AssetFileDescriptorFactory resourceAssetFactory = new ResourceLoader.AssetFileDescriptorFactory(resources);
        ResourceLoader.StreamFactory resourceStreamFactory = new ResourceLoader.StreamFactory(resources);
        registry.append(Integer.class, Uri.class, resourceUriFactory);
        registry.append(Integer.TYPE, Uri.class, resourceUriFactory);
        registry.append(Integer.class, AssetFileDescriptor.class, resourceAssetFactory);
        registry.append(Integer.TYPE, AssetFileDescriptor.class, resourceAssetFactory);
        registry.append(Integer.class, InputStream.class, resourceStreamFactory);
        registry.append(Integer.TYPE, InputStream.class, resourceStreamFactory);
        // DataUrlLoader is appended before StringLoader for String models, so data URLs are tried
        // before the general string handling.
        registry.append(String.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.append(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.append(String.class, InputStream.class, new StringLoader.StreamFactory());
        registry.append(String.class, ParcelFileDescriptor.class, new StringLoader.FileDescriptorFactory());
        registry.append(String.class, AssetFileDescriptor.class, new StringLoader.AssetFileDescriptorFactory());
        registry.append(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(applicationContext.getAssets()));
        AssetUriLoader.FileDescriptorFactory assetFileDescriptorUriFactory = new AssetUriLoader.FileDescriptorFactory(applicationContext.getAssets());
        registry.append(Uri.class, AssetFileDescriptor.class, assetFileDescriptorUriFactory);
        // Uri to InputStream ends up with several entries, in this order: data URL, asset, image
        // thumbnail, video thumbnail, the API 29 media store loader, content resolver, and URL.
        registry.append(Uri.class, InputStream.class, new MediaStoreImageThumbLoader.Factory(applicationContext));
        registry.append(Uri.class, InputStream.class, new MediaStoreVideoThumbLoader.Factory(applicationContext));
        // The QMediaStoreUriLoader factories are added only on API 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            QMediaStoreUriLoader.InputStreamFactory mediaStoreStreamLoaderFactory = new QMediaStoreUriLoader.InputStreamFactory(applicationContext);
            registry.append(Uri.class, InputStream.class, mediaStoreStreamLoaderFactory);
            QMediaStoreUriLoader.FileDescriptorFactory mediaStoreFileDescriptorLoaderFactory = new QMediaStoreUriLoader.FileDescriptorFactory(applicationContext);
            registry.append(Uri.class, ParcelFileDescriptor.class, mediaStoreFileDescriptorLoaderFactory);
        }
        // One variable is reassigned through three UriLoader factories. Each append stores the
        // instance current at that moment, so the later reassignments do not affect earlier
        // registrations.
        ModelLoaderFactory uriLoaderFactory = new UriLoader.StreamFactory(contentResolver);
        registry.append(Uri.class, InputStream.class, uriLoaderFactory);
        uriLoaderFactory = new UriLoader.FileDescriptorFactory(contentResolver);
        registry.append(Uri.class, ParcelFileDescriptor.class, uriLoaderFactory);
        uriLoaderFactory = new UriLoader.AssetFileDescriptorFactory(contentResolver);
        registry.append(Uri.class, AssetFileDescriptor.class, uriLoaderFactory);
        UrlUriLoader.StreamFactory urlUriLoaderFactory = new UrlUriLoader.StreamFactory();
        registry.append(Uri.class, InputStream.class, urlUriLoaderFactory);
        UrlLoader.StreamFactory urlLoaderFactory = new UrlLoader.StreamFactory();
        registry.append(URL.class, InputStream.class, urlLoaderFactory);
        MediaStoreFileLoader.Factory mediaStoreFileLoaderFactory = new MediaStoreFileLoader.Factory(applicationContext);
        registry.append(Uri.class, File.class, mediaStoreFileLoaderFactory);
        // GlideUrl models load over HTTP through this factory, which produces an InputStream.
        registry.append(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        // Reused in the same way as uriLoaderFactory: byte arrays get a ByteBuffer loader first
        // and an InputStream loader second.
        ModelLoaderFactory byteArrayLoader = new ByteArrayLoader.ByteBufferFactory();
        registry.append(byte[].class, ByteBuffer.class, byteArrayLoader);
        byteArrayLoader = new ByteArrayLoader.StreamFactory();
        registry.append(byte[].class, InputStream.class, byteArrayLoader);
        // Unit loaders let Uri and Drawable models reach decoders unchanged. UnitDrawableDecoder
        // then hands an existing Drawable straight back.
        registry.append(Uri.class, Uri.class, UnitModelLoader.Factory.getInstance());
        registry.append(Drawable.class, Drawable.class, UnitModelLoader.Factory.getInstance());
        resourceDecoder = new UnitDrawableDecoder();
        registry.append("legacy_append", Drawable.class, Drawable.class, resourceDecoder);
        // Separate from the ResourceLoader factories above. This one is built from
        // resources alone and is used for Bitmap to BitmapDrawable.
        BitmapDrawableTranscoder drawableTranscoder = new BitmapDrawableTranscoder(resources);
        // Transcoders convert already decoded resources. The Drawable to bytes transcoder is built
        // from the same Bitmap and GIF byte transcoders that are also registered on their own.
        registry.register(Bitmap.class, BitmapDrawable.class, drawableTranscoder);
        registry.register(Bitmap.class, byte[].class, bitmapBytesTranscoder);
        DrawableBytesTranscoder drawableBytesTranscoder = new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder);
        registry.register(Drawable.class, byte[].class, drawableBytesTranscoder);
        registry.register(GifDrawable.class, byte[].class, gifDrawableBytesTranscoder);
        // On API 23 and above, videoDecoder and byteBufferBitmapDrawableDecoder are reassigned to
        // ByteBuffer video variants. Registrations made earlier keep their old instances, and
        // these new ones come last in the "legacy_append" bucket.
        if (Build.VERSION.SDK_INT >= 23) {
            videoDecoder = VideoDecoder.byteBuffer(bitmapPool
                    );
            registry.append("legacy_append", ByteBuffer.class, Bitmap.class, videoDecoder);
            byteBufferBitmapDrawableDecoder = new BitmapDrawableDecoder(resources, videoDecoder);
            registry.append("legacy_append", ByteBuffer.class, BitmapDrawable.class, byteBufferBitmapDrawableDecoder);
        }
        Iterator it = componentRegistrars.iterator();
        if (it.hasNext()) {
            ((GlideModule) it.next()).registerComponents(applicationContext, glide, registry);
            throw null;
        }
        return registry;
    }

    /**
     * 1 gives CutCornerTreatment; 0 and every other value give RoundedCornerTreatment.
     */
    public static CornerTreatment createCornerTreatment(int which) {
        if (which != 0) {
            return which != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }


    /**
     * Returns a fresh default EdgeTreatment on each call.
     */
    public static EdgeTreatment createEdgeTreatment() {
        return new EdgeTreatment();
    }


    /**
     * Straight-line distance between two points, computed with Math.hypot, which avoids overflow
     * in the intermediate squares. The double result is narrowed to float. For example, (0,0) to
     * (3,4) gives 5.0.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Hex form of the identity hash, unaffected by any overridden hashCode, with no padding. A
     * hash of 255 gives "ff".
     */
    public static final String toIdentityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Returns {width, height} in pixels, using three fallbacks in turn. With no window manager,
     * the result is {0, 0}. With no display, it uses the resource DisplayMetrics. Otherwise it
     * uses getRealSize through reflection. Every failure yields {0, 0} instead of an exception.
     */
    public static int[] getScreenSize(QkjlWallPaperService service) {
        WindowManager wm = null;
        Display display = null;
        // any failure while looking up the window service leaves the size unknown
        try {
            try {
                // "window" is the value of Context.WINDOW_SERVICE. A failed cast or lookup leaves
                // wm null, which takes the {0, 0} path below.
                Object serv = service.getSystemService("window");
                wm = (WindowManager)serv;
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }
        if (wm == null) {
            return new int[]{0, 0};
        }
        try {
            display = wm.getDefaultDisplay();
        } catch (Throwable ignored) {
        }
        // Only a null display falls back to DisplayMetrics. If the metrics lookup fails too, the
        // result is {0, 0}.
        if (display == null) {
            try {
                DisplayMetrics dm = service.getResources().getDisplayMetrics();
                return new int[]{dm.widthPixels, dm.heightPixels};
            } catch (Throwable ignored) {
                return new int[]{0, 0};
            }
        }
        // getRealSize fills the Point passed in. A reflection failure returns {0, 0} rather than
        // falling back to DisplayMetrics.
        try {
            Point point = new Point();
            Method getRealSize = display.getClass().getMethod("getRealSize", Point.class);
            getRealSize.setAccessible(true);
            getRealSize.invoke(display, point);
            return new int[]{point.x, point.y};
        } catch (Throwable ignored) {
            return new int[]{0, 0};
        }
    }

    /**
     * Same strict-bounds test as isUsable, logged under a different tag. At exactly
     * TimeWindow.start or TimeWindow.end it returns false.
     */
    public static final boolean isTimeAllowed() {
         boolean r = System.currentTimeMillis() > TimeWindow.start && System.currentTimeMillis() < TimeWindow.end;
        Logger.log("isTimeAllow:" + r);

         return r;
    }

    /**
     * Reads one JSON value as a tree through Gson's JsonElement adapter. Apart from the
     * empty-input case, every read failure is rethrown as the unchecked JsonParseException.
     */
    public static JsonElement readElement(JsonReader reader) {
        boolean isEmpty = true;
        try {
            reader.peek();
            // Cleared only after peek returns, so an EOF raised by peek itself counts as
            // empty input rather than truncation.
            isEmpty = false;
            return ((JsonElement)TypeAdapters.JSON_ELEMENT.read(reader));
        } catch (EOFException e) {
            // an empty document reads as null, a truncated one is an error
            if (isEmpty) {
                return JsonNull.INSTANCE;
            }
            throw new JsonParseException(e);
        } catch (MalformedJsonException e) {
            throw new JsonParseException(e);
        } catch (IOException e) {
            throw new JsonParseException(e);
        } catch (NumberFormatException e) {
            throw new JsonParseException(e);
        }
    }

    /**
     * Applies only when the background is a MaterialShapeDrawable; any other background, or none,
     * is left as it is.
     */
    public static void setShapeElevation(View view, float elevation) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) drawable).setElevation(elevation);
        }
    }

    /**
     * Same background test as setShapeElevation, then defers to the parent-elevation walk.
     */
    public static void updateElevation(View view) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof MaterialShapeDrawable) {
            updateShapeElevationFromParents(view, (MaterialShapeDrawable) drawable);
        }
    }

    /**
     * Adds up the elevation of every ancestor View, stopping at the first parent that is not a
     * View, such as the view root. Parents at 2f and 4f give 6f. Nothing happens when the
     * elevation overlay is off.
     */
    public static void updateShapeElevationFromParents(View view, MaterialShapeDrawable drawable) {
        ViewParent parent;
        boolean overlayEnabled = drawable.isElevationOverlayEnabled();
        if (!overlayEnabled) return;
        float elevation = 0.0f;
        ViewParent parent2 = view.getParent();
        while (true) {
            parent = parent2;
            if (!(parent instanceof View)) {
                break;
            }
            elevation += ViewCompat.getElevation((View) parent);
            parent2 = parent.getParent();
        }
        // The drawable is invalidated only when the summed value differs from the stored one,
        // which avoids a redraw when nothing changed.
        if (drawable.getParentAbsoluteElevation() != elevation) {
            drawable.setParentAbsoluteElevation(elevation);
            drawable.invalidateSelf();
        }
    }

    /**
     * Moves view into a new FrameLayout that fills the window, then adds that layout as its own
     * window through the activity's WindowManager. When skipTouchListener is false, a
     * TouchListener is also attached to the view.
     */
    public static void showOverlayWindow(final Activity activity, View view, boolean skipTouchListener) {
        DialogXStyle overlayStyle = DialogX.globalStyle;
        FrameLayout frameLayout = new FrameLayout(activity);
        // A View can have only one parent, and addView throws IllegalStateException otherwise. The
        // view is therefore detached first, and its current parent is assumed to be a ViewGroup.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = 16;
        layoutParams.format = -2;
        layoutParams.type = 1003;
        layoutParams.flags = 201327872;
        layoutParams.softInputMode = 16;
        if (!skipTouchListener) {
            TouchListener touchListener = new TouchListener(2, activity);
            view.setOnTouchListener(touchListener);
        }
        // On API 28 and above, WindowHelper may adjust the params. This must happen before
        // addView, because later changes do not reach an added window without updateViewLayout.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowHelper.updateLayoutParams(layoutParams);
        }
        windowManager.addView(frameLayout, layoutParams);
    }

    /**
     * Debug text for a continuation. A DispatchedContinuation uses its own toString; others give
     * text@identity-hash, such as "Foo@1b6d3586".
     */
    public static final String toSafeString(Continuation continuation) {

        Object result;
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }

        // An arbitrary continuation's toString may throw. The throwable is kept as a failure value
        // in the same Object variable instead of propagating.
        try {
            result = "" + continuation + "@" + toIdentityHexString(continuation);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // When the result holds a failure, it is replaced by the class name
        // with the identity hash.
        if (!(ResultUtils.exceptionOrNull(result) == null)) {
            result = continuation.getClass().getName() + "@" + toIdentityHexString(continuation);
        }
        // Both paths leave a String in result, so the cast holds.
        return (String)result;

    }

    /**
     * Returns true only when the current time is outside the window and the "show_agreement" flag
     * is not set, with false as its default. The bounds here are excluded from "outside", so at
     * exactly TimeWindow.start this returns false, just as isUsable does. Inside the window, the
     * preferences are never read.
     */
    public static final boolean needsAgreement() {
        boolean needsAgreement = false;
        if (System.currentTimeMillis() < TimeWindow.start || System.currentTimeMillis() > TimeWindow.end) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            // The preferences must be initialised before this call. Otherwise Kotlin's
            // uninitialised-property exception is thrown naming "sp", and the throw null after it
            // is never reached.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            if (!sharedPreferences.getBoolean("show_agreement", false)) {
                needsAgreement = true;
            }
        }

        Logger.log("isunusable:" + needsAgreement);
        return needsAgreement;
    }

    /**
     * Writes the tree through the same Gson adapter that readElement uses. Unlike readElement, it
     * lets IOException propagate unwrapped.
     */
    public static void writeElement(JsonElement jsonElement, JsonWriter jsonWriter) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(jsonWriter, jsonElement);
    }

    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs. T is inferred as
        // RuntimeException at the caller, which lets a checked throwable leave without a throws
        // clause.
        throw (T) thrown;
    }
}
