package com.zalderen.cqsb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Scroller;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Starts screens the way a user does and follows the taps. Images are never fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.InstantScroller.class)
public abstract class AppTest {

    /**
     * The test clock stands still while the looper idles, so a Scroller would never finish and
     * the pull-to-refresh header would repost its scroll forever: here each scroll ends at once.
     */
    @Implements(Scroller.class)
    public static class InstantScroller {
        @RealObject
        private Scroller scroller;

        @Implementation
        protected boolean computeScrollOffset() {
            if (scroller.isFinished()) return false;
            scroller.abortAnimation();
            return true;
        }
    }

    @Before
    public void offlineImages() {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .downloader(new Downloader() {
                        @Override
                        public Response load(Uri uri, int networkPolicy) throws IOException {
                            throw new IOException("no network in tests");
                        }

                        @Override
                        public void shutdown() {
                        }
                    }).build());
        } catch (IllegalStateException alreadySet) {
            // Set by an earlier test in this sandbox.
        }
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The intent that the last tap started; it must be for the given screen. */
    static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the view and returns the intent it started for the given screen. */
    static Intent tap(Activity from, View view, Class<?> screen) {
        view.performClick();
        return next(from, screen);
    }

    /** Opens the screen that the last tap started. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
