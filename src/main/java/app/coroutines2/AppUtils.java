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

import app.adapter.ItemClickListener;
import app.animation.AnimationDecoderFactory;
import app.bitmap.BitmapDecoderCompat;
import app.bitmap.BitmapDecoderFromModel;
import app.bitmap.BitmapEncoder;
import app.bitmap.DownsampledDecoder;
import app.bitmap.FileDescriptorBitmapDecoder;
import app.bitmap.RecycleListener;
import app.bitmap.ResourceDecoderOne;
import app.bitmap.ResourceDrawableDecoder;
import app.bitmap.ResourceFactory;
import app.bitmap.StreamBitmapDecoder;
import app.common.Symbol;
import app.compat.SdkVersion;
import app.coroutines.base.ContinuationHolder;
import app.coroutines.impl.Cancelled;
import app.decoder.ModelDecoder;
import app.drawable.ContentLoaderFactory;
import app.drawable.ModelLoaderWrapper;
import app.elevation.ShapeAppearance;
import app.factory.ValueFactory;
import app.gif.GifDecoder;
import app.gif.GifStreamDecoder;
import app.gifdecoder.ByteArrayModel;
import app.input.TouchListener;
import app.json.JsonElement;
import app.json.JsonNull;
import app.json.JsonParseException;
import app.json.adapters.TypeAdapters;
import app.json.stream.JsonReader;
import app.json.stream.JsonWriter;
import app.json.stream.MalformedJsonException;
import app.kotlin.Intrinsics;
import app.kotlin.SuppressedHolder;
import app.loader.ContextLoaderFactory;
import app.loader.StreamLoaderFactory;
import app.log.Logger;
import app.media.QStreamLoaderFactory;
import app.model.AssetLoaderFactory;
import app.model.ContentUriLoaderFactory;
import app.model.IdentityTranscoder;
import app.model.ImageSource;
import app.model.LocalFileFactory;
import app.model.ResourceIdLoaderFactory;
import app.shape.ArcCornerTreatment;
import app.shape.DefaultCornerTreatment;
import app.shape.ResultCallback;
import app.shape.ShapeState;
import app.styles.OverlayStyles;
import app.sync.ThreadSafeList;
import app.time.TimeWindow;
import app.transcode.DrawableBytesTranscoder;
import app.ui.OverlayStyle;
import app.util.CompatUtils;
import app.util3.NullableHolder;
import app.window.WindowHelper;
import bitmap.pool.ArrayPool;
import bitmap.pool.BitmapPool;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.wangjie.qkjielv.wp.QkjlWallPaperService;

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
 * Static helpers shared by the coroutine code, the image registry setup, window handling and JSON
 * reading; it also holds the shared marker instances.
 */
public abstract class AppUtils {

    /**
     * Each marker is a single shared instance, so code holding one can test for it with == instead
     * of comparing names.
     */
    public final static Symbol resumeToken = new Symbol("RESUME_TOKEN", 0);
    public final static Symbol removedTask = new Symbol("REMOVED_TASK", 0);
    public final static Symbol closedEmpty = new Symbol("CLOSED_EMPTY", 0);
    public final static Symbol completingAlready = new Symbol("COMPLETING_ALREADY", 0);
    public final static Symbol completingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN", 0);
    public final static Symbol completingRetry = new Symbol("COMPLETING_RETRY", 0);
    public final static Symbol tooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL", 0);
    public final static Symbol sealedValue = new Symbol("SEALED", 0);
    /**
     * The two markers differ only in their flag value.
     */
    public final static Marker notDispatched = new Marker(false);
    public final static Marker dispatched = new Marker(true);


    /**
     * True only strictly between TimeWindow.start and TimeWindow.end, because both bounds are
     * excluded. The clock is read twice, so a call right at a bound can see two different times.
     */
    public static boolean isUsable() {
        boolean r = System.currentTimeMillis() > TimeWindow.start && System.currentTimeMillis() < TimeWindow.end;
        Logger.log("usable:" + r);

        return r;
    }



    /**
     * Attaches exception to receiver as a suppressed throwable. Adding a throwable to itself is
     * skipped because Throwable.addSuppressed rejects self-suppression with
     * IllegalArgumentException. An unknown (null) SDK level takes the direct call. Below API 19
     * the reflected method is used, and nothing happens if that method is null.
     */
    public static void addSuppressedCompat(Throwable receiver, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(receiver, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (receiver != exception) {
                Integer sdkInt = SdkVersion.sdkInt;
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
            // Any failure, including InvocationTargetException from the reflective call,
            // propagates as is and is not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws IllegalArgumentException carrying str as its message when condition is false.
     */
    public static void checkArgument(String str, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Same as checkNotNullWithMessage, with a fixed message.
     */
    public static void checkNotNull(Object obj) {
        checkNotNullWithMessage(obj, "Argument must not be null");
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Fills a new registry from the pool, array pool, context and config held by glide. Each entry
     * is passed with its source class, target class and a label, and the calls below run in a
     * fixed order. Only an empty componentRegistrars list gets the registry back.
     */
    public static com.bumptech.glide.m_2 buildGlideRegistry(com.bumptech.glide.b_2 glide, List componentRegistrars) {

        BitmapPool bitmapPool = glide.a;
        com.bumptech.glide.f_2 glideContext = glide.c;
        Context applicationContext = glideContext.getApplicationContext();
        com.bumptech.glide.i_2 config = glideContext.h;
        com.bumptech.glide.m_2 registry = new com.bumptech.glide.m_2();
        RecycleListener defaultImageHeaderParser = new RecycleListener();
        ThreadSafeList threadSafeList = registry.g;
        // The parser list is guarded by its own monitor, so the add happens under that lock.
        synchronized (threadSafeList) {

            threadSafeList.list.add(defaultImageHeaderParser);
        }
        // Registered only on API 27 and above.
        if (Build.VERSION.SDK_INT >= 27) {
            registry.i(new BitmapDecoderCompat());
        }
        Resources resources = applicationContext.getResources();
        // This list already holds the parser added above, and the GIF and animation decoders below
        // share it.
        List imageHeaderParsers = registry.f();
        ArrayPool arrayPool = glide.d;
        GifDecoder byteGifDecoder = new GifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);
        FileDescriptorBitmapDecoder parcelFileBitmapDecoder = new FileDescriptorBitmapDecoder(bitmapPool, new ValueFactory(8));
        StreamBitmapDecoder resourceBitmapDecoder = new StreamBitmapDecoder(registry.f(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ModelDecoder byteBufferBitmapDecoder;
        ModelDecoder streamBitmapDecoder;
        // On API 28+, when the config map has a c_2.class key, both ResourceFactory decoders are
        // used. Otherwise both the ByteBuffer and the InputStream paths go through
        // resourceBitmapDecoder.
        if (Build.VERSION.SDK_INT >= 28 && (config.a.containsKey(com.bumptech.glide.c_2.class))) {
            streamBitmapDecoder = new ResourceFactory(1);
            byteBufferBitmapDecoder = new ResourceFactory(0);
        } else {
            byteBufferBitmapDecoder = new DownsampledDecoder(resourceBitmapDecoder, 0);
            streamBitmapDecoder = new ResourceDrawableDecoder(2, resourceBitmapDecoder, arrayPool);
        }
        // The animated Drawable decoders for InputStream and ByteBuffer exist only on API 28 and
        // above.
        if (Build.VERSION.SDK_INT >= 28) {
            registry.a(new ModelLoaderWrapper(new AnimationDecoderFactory(imageHeaderParsers, arrayPool, 14), 1), InputStream.class, Drawable.class, "Animation");
            registry.a(new ModelLoaderWrapper(new AnimationDecoderFactory(imageHeaderParsers, arrayPool, 14), 0), ByteBuffer.class, Drawable.class, "Animation");
        }
        ContentLoaderFactory contentLoaderFactory = new ContentLoaderFactory(applicationContext);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        ItemClickListener itemClickListener = new ItemClickListener();
        ValueFactory instanceFactory = new ValueFactory(11);
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.b(ByteBuffer.class, new ResultCallback(25));
        registry.b(InputStream.class, new StreamLoaderFactory(15, arrayPool));
        registry.a(byteBufferBitmapDecoder, ByteBuffer.class, Bitmap.class, "Bitmap");
        registry.a(streamBitmapDecoder, InputStream.class, Bitmap.class, "Bitmap");
        String fingerprint = Build.FINGERPRINT;
        // Under Robolectric the build fingerprint is "robolectric", and this ParcelFileDescriptor
        // decoder is left out there.
        if (!"robolectric".equals(fingerprint)) {
            DownsampledDecoder downsampledDecoder = new DownsampledDecoder(resourceBitmapDecoder, 1);
            registry.a(downsampledDecoder, ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
        }
        FileDescriptorBitmapDecoder simpleBitmapDecoder = new FileDescriptorBitmapDecoder(bitmapPool, new ValueFactory());
        registry.a(simpleBitmapDecoder, AssetFileDescriptor.class, Bitmap.class, "Bitmap");
        registry.a(parcelFileBitmapDecoder, ParcelFileDescriptor.class,
                Bitmap.class, "Bitmap");
        registry.d(Bitmap.class, Bitmap.class, IdentityTranscoder.INSTANCE);
        ResourceDecoderOne resourceDecoderOne = new ResourceDecoderOne(0);
        registry.a(resourceDecoderOne, Bitmap.class, Bitmap.class, "Bitmap");
        registry.c(Bitmap.class, bitmapEncoder);
        ResourceDrawableDecoder resourceDrawableDecoderByte = new ResourceDrawableDecoder(resources, byteBufferBitmapDecoder);
        registry.a(resourceDrawableDecoderByte, ByteBuffer.class, BitmapDrawable.class, "BitmapDrawable");
        ResourceDrawableDecoder resourceDrawableDecoderStream = new ResourceDrawableDecoder(resources, streamBitmapDecoder);
        registry.a(resourceDrawableDecoderStream, InputStream.class, BitmapDrawable.class, "BitmapDrawable");
        ResourceDrawableDecoder resourceDrawableDecoderParcelFile = new ResourceDrawableDecoder(resources, parcelFileBitmapDecoder);
        registry.a(resourceDrawableDecoderParcelFile, ParcelFileDescriptor.class, BitmapDrawable.class, "BitmapDrawable");
        registry.c(BitmapDrawable.class, new AnimationDecoderFactory(bitmapPool, bitmapEncoder, 12));
        GifStreamDecoder gifStreamDecoder = new GifStreamDecoder(imageHeaderParsers, byteGifDecoder, arrayPool);
        registry.a(gifStreamDecoder, InputStream.class, GifDrawable.class, "Animation");
        registry.a(byteGifDecoder, ByteBuffer.class, GifDrawable.class, "Animation");
        registry.c(GifDrawable.class, new ValueFactory(10));
        registry.d(ByteArrayModel.class, ByteArrayModel.class, IdentityTranscoder.INSTANCE);
        BitmapDecoderFromModel bitmapDecoderFromModel = new BitmapDecoderFromModel(bitmapPool);
        registry.a(bitmapDecoderFromModel, ByteArrayModel.class, Bitmap.class, "Bitmap");
        registry.a(contentLoaderFactory, Uri.class, Drawable.class, "legacy_append");
        ResourceDrawableDecoder resourceDrawableDecoder = new ResourceDrawableDecoder(1, contentLoaderFactory, bitmapPool);
        registry.a(resourceDrawableDecoder, Uri.class, Bitmap.class, "legacy_append");
        registry.j(new com.bumptech.glide.load.data.h_2(2));
        registry.d(File.class, ByteBuffer.class, new ResultCallback(26));
        registry.d(File.class, InputStream.class, new LocalFileFactory(1));
        // The variable is reused. This instance, built with 2, is a separate object for File to
        // File.
        resourceDecoderOne = new ResourceDecoderOne(2);
        registry.a(resourceDecoderOne, File.class, File.class, "legacy_append");
        registry.d(File.class, ParcelFileDescriptor.class, new LocalFileFactory(0));
        registry.d(File.class, File.class, IdentityTranscoder.INSTANCE);
        registry.j(new com.bumptech.glide.load.data.m_2(arrayPool));
        // The same Robolectric check also leaves out this entry.
        if (!"robolectric".equals(fingerprint)) {
            registry.j(new com.bumptech.glide.load.data.h_2(1));
        }
        ContextLoaderFactory resourceLoaderStreamFactory = new ContextLoaderFactory(applicationContext, 3);
        ContextLoaderFactory resourceLoaderUriFactory = new ContextLoaderFactory(applicationContext, 1);
        ContextLoaderFactory resourceLoaderDrawableFactory = new ContextLoaderFactory(applicationContext, 2);
        // Each Integer loader is registered for both the primitive int type and boxed Integer, so
        // either model class matches.
        registry.d(Integer.TYPE, InputStream.class, resourceLoaderStreamFactory);
        registry.d(Integer.class, InputStream.class, resourceLoaderStreamFactory);
        registry.d(Integer.TYPE, AssetFileDescriptor.class, resourceLoaderUriFactory);
        registry.d(Integer.class, AssetFileDescriptor.class, resourceLoaderUriFactory);
        registry.d(Integer.TYPE, Drawable.class, resourceLoaderDrawableFactory);
        registry.d(Integer.class, Drawable.class, resourceLoaderDrawableFactory);
        registry.d(Uri.class, InputStream.class, new ContextLoaderFactory(applicationContext, 6));
        registry.d(Uri.class, AssetFileDescriptor.class, new ContextLoaderFactory(applicationContext, 5));
        ResourceIdLoaderFactory iconUriModelLoader = new ResourceIdLoaderFactory(resources, 2);
        ResourceIdLoaderFactory iconFileDescriptorModelLoader = new ResourceIdLoaderFactory(resources, 0);
        ResourceIdLoaderFactory iconStreamModelLoader = new ResourceIdLoaderFactory(resources, 1);
        registry.d(Integer.class, Uri.class, iconUriModelLoader);
        registry.d(Integer.TYPE, Uri.class, iconUriModelLoader);
        registry.d(Integer.class, AssetFileDescriptor.class, iconFileDescriptorModelLoader);
        registry.d(Integer.TYPE, AssetFileDescriptor.class, iconFileDescriptorModelLoader);
        registry.d(Integer.class, InputStream.class, iconStreamModelLoader);
        registry.d(Integer.TYPE, InputStream.class, iconStreamModelLoader);
        // String and Uri receive several InputStream loaders in turn. Their relative order is kept
        // by the order of these calls.
        registry.d(String.class, InputStream.class, new StreamLoaderFactory(13));
        registry.d(Uri.class, InputStream.class, new StreamLoaderFactory(13));
        registry.d(String.class, InputStream.class, new ValueFactory(1));
        registry.d(String.class, ParcelFileDescriptor.class, new ValueFactory(0));
        registry.d(String.class, AssetFileDescriptor.class, new ResultCallback(29));
        registry.d(Uri.class, InputStream.class, new AssetLoaderFactory(applicationContext.getAssets(), 1));
        AssetLoaderFactory assetFileDescriptorUriFactory = new AssetLoaderFactory(applicationContext.getAssets(), 0);
        registry.d(Uri.class, AssetFileDescriptor.class, assetFileDescriptorUriFactory);
        registry.d(Uri.class, InputStream.class, new ContextLoaderFactory(applicationContext, 7));
        registry.d(Uri.class, InputStream.class, new ContextLoaderFactory(applicationContext, 8));
        // The QStreamLoaderFactory loaders are added only on API 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            QStreamLoaderFactory mediaStoreStreamLoaderFactory = new QStreamLoaderFactory(applicationContext, 1);
            registry.d(Uri.class, InputStream.class, mediaStoreStreamLoaderFactory);
            QStreamLoaderFactory mediaStoreFileDescriptorLoaderFactory = new QStreamLoaderFactory(applicationContext, 0);
            registry.d(Uri.class, ParcelFileDescriptor.class, mediaStoreFileDescriptorLoaderFactory);
        }
        ContentUriLoaderFactory uriLoaderFactory = new ContentUriLoaderFactory(contentResolver, 2);
        registry.d(Uri.class, InputStream.class, uriLoaderFactory);
        uriLoaderFactory = new ContentUriLoaderFactory(contentResolver, 1);
        registry.d(Uri.class, ParcelFileDescriptor.class, uriLoaderFactory);
        uriLoaderFactory = new ContentUriLoaderFactory(contentResolver, 0);
        registry.d(Uri.class, AssetFileDescriptor.class, uriLoaderFactory);
        ValueFactory dataUriLoaderFactory = new ValueFactory(2);
        registry.d(Uri.class, InputStream.class, dataUriLoaderFactory);
        ValueFactory dataUriLoaderFactory2 = new ValueFactory(3);
        registry.d(URL.class, InputStream.class, dataUriLoaderFactory2);
        ContextLoaderFactory fileLoaderFactory = new ContextLoaderFactory(applicationContext, 4);
        registry.d(Uri.class, File.class, fileLoaderFactory);
        registry.d(ImageSource.class, InputStream.class, new StreamLoaderFactory(16));
        ResultCallback byteArrayLoader = new ResultCallback(23);
        registry.d(byte[].class, ByteBuffer.class, byteArrayLoader);
        byteArrayLoader = new ResultCallback(24);
        registry.d(byte[].class, InputStream.class, byteArrayLoader);
        registry.d(Uri.class, Uri.class, IdentityTranscoder.INSTANCE);
        registry.d(Drawable.class, Drawable.class, IdentityTranscoder.INSTANCE);
        resourceDecoderOne = new ResourceDecoderOne(1);
        registry.a(resourceDecoderOne, Drawable.class, Drawable.class, "legacy_append");
        // Separate from the ResourceIdLoaderFactory instances above. This one is built from
        // resources alone and is used for Bitmap to BitmapDrawable.
        ResourceIdLoaderFactory drawableTranscoder = new ResourceIdLoaderFactory(resources);
        registry.k(Bitmap.class, BitmapDrawable.class, drawableTranscoder);
        registry.k(Bitmap.class, byte[].class, itemClickListener);
        DrawableBytesTranscoder drawableBytesTranscoder = new DrawableBytesTranscoder(bitmapPool, itemClickListener, 4, instanceFactory);
        registry.k(Drawable.class, byte[].class, drawableBytesTranscoder);
        registry.k(GifDrawable.class, byte[].class, instanceFactory);
        // On API 23+ an extra ByteBuffer decoding path for Bitmap and BitmapDrawable is added
        // under "legacy_append".
        if (Build.VERSION.SDK_INT >= 23) {
            parcelFileBitmapDecoder = new FileDescriptorBitmapDecoder(bitmapPool,
                    new ValueFactory(6));
            registry.a(parcelFileBitmapDecoder, ByteBuffer.class, Bitmap.class, "legacy_append");
            resourceDrawableDecoderByte = new ResourceDrawableDecoder(resources, parcelFileBitmapDecoder);
            registry.a(resourceDrawableDecoderByte, ByteBuffer.class, BitmapDrawable.class, "legacy_append");
        }
        // The first registrar in the list never returns normally, because the throw null below
        // always throws NullPointerException.
        Iterator it = componentRegistrars.iterator();
        if (it.hasNext()) {
            CompatUtils.throwIfNonNull(it.next());
            throw null;
        }
        return registry;
    }

    /**
     * 1 gives ArcCornerTreatment; 0 and every other value give DefaultCornerTreatment.
     */
    public static com.bumptech.glide.c_2 createDecodeOption(int which) {
        if (which != 0) {
            return which != 1 ? new DefaultCornerTreatment() : new ArcCornerTreatment();
        }
        return new DefaultCornerTreatment();
    }


    public static ResultCallback createDefaultFactory() {
        return new ResultCallback(0);
    }


    /**
     * Euclidean distance. Math.hypot avoids overflow in the intermediate squares; for example
     * (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Uses the identity hash, so an overridden hashCode has no effect; for example a hash of 255
     * gives "ff".
     */
    public static final String toIdentityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Returns {width, height} in pixels. It prefers Display.getRealSize, falls back to the
     * resource display metrics only when there is no Display, and gives {0, 0} instead of throwing
     * whenever a step fails.
     */
    public static int[] getScreenSize(QkjlWallPaperService service) {
        WindowManager wm = null;
        Display display = null;
        // any failure while looking up the window service leaves the size unknown
        try {
            try {
                Object serv = service.getSystemService("window");
                wm = (WindowManager)serv;
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }
        // Without a window manager nothing more can be learned, so the size is reported as zero.
        if (wm == null) {
            return new int[]{0, 0};
        }
        try {
            display = wm.getDefaultDisplay();
        } catch (Throwable ignored) {
        }
        // The resource metrics serve only as a fallback here; they may leave out areas that
        // getRealSize includes.
        if (display == null) {
            try {
                DisplayMetrics dm = service.getResources().getDisplayMetrics();
                return new int[]{dm.widthPixels, dm.heightPixels};
            } catch (Throwable ignored) {
                return new int[]{0, 0};
            }
        }
        try {
            Point point = new Point();
            // Looked up by reflection so that a missing method ends in the catch below with {0,
            // 0}.
            Method getRealSize = display.getClass().getMethod("getRealSize", Point.class);
            getRealSize.setAccessible(true);
            getRealSize.invoke(display, point);
            return new int[]{point.x, point.y};
        } catch (Throwable ignored) {
            return new int[]{0, 0};
        }
    }

    /**
     * Same strict bounds check as isUsable, logged under a different tag.
     */
    public static final boolean isTimeAllowed() {
         boolean r = System.currentTimeMillis() > TimeWindow.start && System.currentTimeMillis() < TimeWindow.end;
        Logger.log("isTimeAllow:" + r);

         return r;
    }

    /**
     * Reads one JSON element. Every failure surfaces as JsonParseException, except that an empty
     * input gives JsonNull.
     */
    public static JsonElement readElement(JsonReader reader) {
        boolean isEmpty = true;
        try {
            reader.beginRead();
            // Cleared only after beginRead returns, so an EOF raised by beginRead itself counts as
            // empty input rather than truncation.
            isEmpty = false;
            return ((JsonElement)TypeAdapters.jsonElementAdapter.read(reader));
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
     * Only a MaterialShapeDrawable background takes the elevation; any other background is left
     * unchanged.
     */
    public static void setShapeElevation(View view, float elevation) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) drawable).k(elevation);
        }
    }

    public static void updateElevation(View view) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof MaterialShapeDrawable) {
            updateShapeElevationFromParents(view, (MaterialShapeDrawable) drawable);
        }
    }

    /**
     * Sums the elevation of every View ancestor, not the view itself, and stops at the first
     * parent that is not a View. For example, parents at 4 and 2 give 6. Nothing happens when the
     * appearance is null or disabled, and a redraw is requested only when the sum changes.
     */
    public static void updateShapeElevationFromParents(View view, MaterialShapeDrawable drawable) {
        ViewParent parent;
        ShapeAppearance shapeAppearance = drawable.a.appearance;
        if (shapeAppearance == null || !shapeAppearance.enabled) return;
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
        ShapeState shapeState = drawable.a;
        if (shapeState.elevation != elevation) {
            shapeState.elevation = elevation;
            drawable.r();
        }
    }

    /**
     * Puts view inside a new FrameLayout and adds that layout to the activity's window manager as
     * its own window. The view's current parent must be a ViewGroup.
     */
    public static void showOverlayWindow(final Activity activity, View view, boolean skipTouchListener) {
        OverlayStyle overlayStyle = OverlayStyles.current;
        FrameLayout frameLayout = new FrameLayout(activity);
        // A view that still has a parent cannot be added to another; addView would throw
        // IllegalStateException.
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
        // When skipTouchListener is true, any touch listener already set on view stays in place.
        if (!skipTouchListener) {
            TouchListener touchListener2 = new TouchListener(2, activity);
            view.setOnTouchListener(touchListener2);
        }
        // The extra adjustment by WindowHelper applies only on API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowHelper.updateLayoutParams(layoutParams);
        }
        windowManager.addView(frameLayout, layoutParams);
    }

    /**
     * Debug text for a continuation. A Cancelled continuation uses its own toString; others give
     * text@identity-hash, such as "Foo@1b6d3586".
     */
    public static final String toSafeString(ContinuationHolder continuation) {

        Object result;
        if (continuation instanceof Cancelled) {
            return continuation.toString();
        }

        try {
            result = "" + continuation + "@" + toIdentityHexString(continuation);
        } catch (Throwable th) {
            result = com.bumptech.glide.d_2.o(th);
        }
        // When NullableHolder.unwrap of the result is non-null, it is replaced by the class name
        // with the identity hash.
        if (!(NullableHolder.unwrap(result) == null)) {
            result = continuation.getClass().getName() + "@" + toIdentityHexString(continuation);
        }
        return (String)result;

    }

    /**
     * True only outside the window (strictly before start or strictly after end) and when
     * "show_agreement" is false or missing. Inside the window it is false without reading
     * preferences, and only outside it do unset preferences end in a throw.
     */
    public static final boolean needsAgreement() {
        boolean needsAgreement = false;
        if (System.currentTimeMillis() < TimeWindow.start || System.currentTimeMillis() > TimeWindow.end) {
            SharedPreferences sharedPreferences = Intrinsics.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitialized("sp");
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
     * Uses the same adapter as readElement, so a written element reads back through the same code.
     */
    public static void writeElement(JsonElement jsonElement, JsonWriter jsonWriter) {
        TypeAdapters.jsonElementAdapter.write(jsonWriter, jsonElement);
    }

    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so no check runs and the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
