/*
 * Calls helpers that other code depends on the way their callers do, and checks what comes back.
 * Ad metadata is forwarded from a hand-built adapter to a listener that collects bundles, and the
 * forwarding is shown to require a listener, an ad and the main thread. It also covers the work
 * result setter, the one-shot layout listener, the string, pair and remote helpers in AppUtils,
 * and how CircleView draws within its padding.
 */
package com.seltelin.crosshair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Xml;
import android.view.View;

import ads.adapter.AdMetadataForwarder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.listener.EmptyCallback;
import app.seekbar.layout.LayoutCallListener;
import app.util.AppUtils;
import app.work.tracking.WorkResultSetter;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdView;
import com.seltelin.crosshair.activity.MainActivity;
import com.seltelin.crosshair.customview.CircleView;

import d.c.b.a.e.a.di1;
import d.c.b.a.e.a.ji;
import d.c.b.a.e.a.ln2;
import d.c.b.a.e.a.q32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The parts that other code calls, each run as its caller runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every bundle the mediation listener receives, because ji hands each one to
     * forwarded::add.
     */
    private final List<Bundle> forwarded = new ArrayList<>();

    @Test
    public void bannerReportsItsFailedLoadToEmptyCallback() {
        AdView banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.adView);
        assertTrue(banner.listener instanceof EmptyCallback);
    }

    /**
     * Builds an adapter whose ad reports metadata through the given manager. A null manager stands
     * for an ad with no metadata source, and a throwing one for a failed remote call.
     */
    private AbstractAdViewAdapter adapter(ln2.a_2 manager) {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        adapter.ad = new AdView(app, null);
        adapter.ad.a = new ln2();
        adapter.ad.a.e = manager;
        adapter.listener = new ji(forwarded::add);
        return adapter;
    }

    @Test
    public void adMetadataReachesTheMediationListener() {
        Bundle metadata = new Bundle();
        metadata.putString("id", "ad");
        // The exact bundle the manager returned is forwarded, not a copy.
        new AdMetadataForwarder(adapter(() -> metadata)).z();
        assertEquals(1, forwarded.size());
        assertSame(metadata, forwarded.get(0));

        // An ad without metadata, or a failing remote call, forwards an empty bundle.
        new AdMetadataForwarder(adapter(null)).z();
        new AdMetadataForwarder(adapter(() -> {
            throw new RemoteException("gone");
        })).z();
        assertEquals(3, forwarded.size());
        assertTrue(forwarded.get(1).isEmpty());
        assertTrue(forwarded.get(2).isEmpty());
    }

    @Test
    public void adMetadataNeedsAdListenerAndMainThread() throws Exception {
        AbstractAdViewAdapter noListener = adapter(Bundle::new);
        noListener.listener = null;
        // A missing listener or a missing ad forwards nothing and throws nothing.
        new AdMetadataForwarder(noListener).z();
        AbstractAdViewAdapter noAd = adapter(Bundle::new);
        noAd.ad = null;
        new AdMetadataForwarder(noAd).z();
        assertTrue(forwarded.isEmpty());

        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Exceptions thrown on another thread do not fail a JUnit test, so the failure is caught
        // and checked after join. If nothing is thrown, failure.get() is null and the message
        // check fails.
        Thread worker = new Thread(() -> {
            try {
                new AdMetadataForwarder(adapter(Bundle::new)).z();
            } catch (IllegalStateException e) {
                failure.set(e);
            }
        });
        worker.start();
        worker.join();
        assertEquals("#008 Must be called on the main UI thread.", failure.get().getMessage());
        assertTrue(forwarded.isEmpty());
    }

    @Test
    public void workResultIsRetryOrTheDelegatesResult() throws Exception {
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        // Setting h marks the constraints as unmet, so run() completes the result with RETRY.
        unmet.h = true;
        new WorkResultSetter(unmet, new d.c.c.a.a.a_2()).run();
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.i.get());

        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        d.c.c.a.a.a_2 delegate = new d.c.c.a.a.a_2();
        new WorkResultSetter(met, delegate).run();
        // The delegate completes only after run() has returned, so the setter must pass the
        // delegate's later result on rather than read it at once.
        delegate.complete("done");
        assertEquals("done", met.i.get());
    }

    @Test
    public void layoutCallRunsOnceAndLogsAFailure() {
        View view = new View(app);
        AtomicInteger calls = new AtomicInteger();
        // Two listeners sit on one view and layout is dispatched twice. The counter reaching only
        // 1 shows the listener runs once and removes itself.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallListener(view, calls::incrementAndGet));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallListener(view, () -> {
            throw new IllegalStateException("no thumb");
        }));
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, calls.get());
        // The throwing call does not stop dispatch; it is logged under the SeekBarCompat tag as
        // onGlobalLayout followed by the exception.
        assertEquals("onGlobalLayout java.lang.IllegalStateException: no thumb",
                ShadowLog.getLogsForTag("SeekBarCompat").get(0).msg);
    }

    @Test
    public void appUtilsBuildStringsAndPairs() throws Exception {
        assertEquals("crosshair/a.png", AppUtils.newBuilderWith("crosshair/").append("a.png").toString());
        // The leading int arguments of concatFour, concatWithInt, concatWithTwoInts, concatTwo and
        // concatThree play no part in these results; for example concatWithTwoInts(4, "a", 1, "b",
        // 2) gives "a1b2".
        assertEquals("abcd", AppUtils.concatFour(2, "a", "b", "c", "d").toString());
        assertEquals("out3", AppUtils.concatWithInt(0, "out", 3));
        assertEquals("a1b2", AppUtils.concatWithTwoInts(4, "a", 1, "b", 2));
        // A null part is added as the text null, as string concatenation does.
        assertEquals("anull", AppUtils.concat("a", null));
        assertEquals("abc", AppUtils.concatAll("a", "b", "c"));
        assertEquals("ab", AppUtils.concatTwo(1, "a", "b"));
        assertEquals("abc", AppUtils.concatThree(1, "a", "b", "c"));
        assertEquals(6, AppUtils.lengthWithOffset(null, 2));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // The parser has to read its first event before getPositionDescription has a position to
        // describe.
        parser.next();
        assertEquals(new StringBuilder("x").append(parser.getPositionDescription()).append(" ns").toString(),
                AppUtils.appendWithPosition(parser, new StringBuilder("x"), " ns"));

        RecyclerView list = new RecyclerView(app);
        assertEquals("list:" + list.A(), AppUtils.appendViewDescription(list, new StringBuilder("list:")));

        LinkedHashMap<Object, Object> pairs = new LinkedHashMap<>();
        di1 key = new di1();
        q32 value = new q32();
        // A pair is stored as key then value, and the strings after each are the messages used if
        // that argument is null.
        AppUtils.putTwoPairs(key, "first", value, "second", pairs, key, value);
        AppUtils.putMixedPair("line", "first", value, "second", pairs, "other", value);
        assertSame(value, pairs.get(key));
        assertSame(value, pairs.get("other"));
        try {
            AppUtils.putTwoPairs(null, "first is null", value, "second", pairs, key, value);
            fail();
        } catch (NullPointerException e) {
            // A null first argument throws NullPointerException with its message, and the map is
            // not changed.
            assertEquals("first is null", e.getMessage());
        }
    }

    @Test
    public void appUtilsRemoteHelpers() {
        // The message is written to the log under the Ads tag, while the returned exception
        // carries no message.
        RemoteException error = AppUtils.remoteError("call failed", new IllegalStateException());
        assertNull(error.getMessage());
        assertEquals("call failed", ShadowLog.getLogsForTag("Ads").get(0).msg);

        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        // The position is reset to 0 after writing, or reading would start past the written
        // binder.
        parcel.setDataPosition(0);
        // A local Binder read back within the same process is the same object, so asBinder returns
        // it.
        assertSame(binder, AppUtils.readInterface(parcel).asBinder());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleViewFillsItsPaddedContent() {
        CircleView circle = new CircleView(app, null);
        circle.setCircleColor(Color.BLUE);
        circle.setPadding(10, 10, 10, 10);
        // A 200 by 120 view with padding 10 leaves 180 by 100 of content. A circle filling the
        // smaller side has radius 50 and is centred at (100, 60).
        circle.layout(0, 0, 200, 120);
        Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(bitmap));
        assertEquals(Color.BLUE, bitmap.getPixel(100, 60));
        assertEquals(Color.BLUE, bitmap.getPixel(100, 12));
        // (100, 12) lies 2 px inside the circle's top at y 10, while (100, 5) is in the padding.
        // (45, 60) is 55 px from the centre, outside the radius of 50.
        assertEquals(0, bitmap.getPixel(100, 5));
        assertEquals(0, bitmap.getPixel(45, 60));
    }
}
