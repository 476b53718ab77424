/*
 * Tests Utill's gallery builders inside a TemplateHome4 host while GuestServer serves the images:
 * the cover-flow image gallery, its auto-scrolling variant with and without dots, the auto-paging
 * gallery, a tap opening PhotoGallery, and the video gallery. Helper views are added to the
 * activity's frame but set GONE, so they are attached without being drawn. Time is moved on the
 * main looper's clock instead of being waited for, except while images download.
 */
package com.belnonex.app.utill;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.belnonex.app.*;
import com.belnonex.app.activities.*;
import com.belnonex.app.connection.Api;
import com.belnonex.app.customViews.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.*;
import java.util.concurrent.TimeUnit;

import me.crosswall.lib.coverflow.core.PagerContainer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtillGalleryTest {

    private static final List<String> IMAGES = new ArrayList<>(Arrays.asList(
            "/images/gallery-garden.png", "/images/gallery-pool.png", "/images/postcard-beach.png"));
    private TemplateHome4 a;

    @Before
    public void setUp() throws Exception {
        GuestServer.start();
        a = Robolectric.setupActivity(TemplateHome4.class);
    }

    private <T extends View> T add(T v) {
        ((ViewGroup) a.findViewById(R.id.frame)).addView(v);
        v.setVisibility(View.GONE);
        return v;
    }

    /**
     * Wraps the pager in an attached PagerContainer, so the container's first child is this pager,
     * and returns the container.
     */
    private PagerContainer container(ViewPager p) {
        add(new PagerContainer(a)).addView(p);
        return (PagerContainer) p.getParent();
    }

    /**
     * dots may be null; the scroll test expects such a gallery never to advance.
     */
    private ViewPager gallery(CirclePageIndicator dots) {
        PagerContainer c = container(new AutoScrollViewPager(a));
        Utill.setupImageGallery(a, IMAGES, null, c, dots);
        return c.getViewPager();
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Counts the pages across all given pagers whose cachedImage has a drawable and whose progress
     * bar is not shown, that is the pages whose image finished loading.
     */
    private static int loaded(ViewGroup... pagers) {
        int n = 0;
        for (ViewGroup p : pagers) {
            for (int i = 0; i < p.getChildCount(); i++) {
                View page = p.getChildAt(i);
                ImageView image = page.findViewById(R.id.cachedImage);
                n += image.getDrawable() != null && !page.findViewById(R.id.progressBar_gal).isShown() ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void galleriesShowAPagePerPath() throws Exception {
        // p gets the three-argument setup; auto gets the auto-scroll setup with no indicator.
        ViewPager p = new ViewPager(a), auto = gallery(null);
        Utill.setupImageGallery(a, IMAGES, container(p));
        AutoPagingViewPager paging = add(new AutoPagingViewPager(a, null));
        Utill.setupAutoPageGallery(a, IMAGES, new Fragment(), paging, new CirclePageIndicator(a));
        idle(0);
        assertEquals(3, p.getChildCount());
        assertEquals(a.getResources().getDimensionPixelSize(R.dimen.pager_margin), p.getPageMargin());
        assertEquals(0.5f, p.getChildAt(1).getScaleX() / p.getChildAt(0).getScaleX(), 0);
        // Waits at most 200 rounds of about 50 ms for five loaded pages. A ViewPager keeps the
        // current page and one neighbour by default, so paging holds only two of its three pages.
        for (int i = 0; i < 200 && loaded(auto, paging) < 5; i++) {
            idle(0);
            Thread.sleep(50);
        }
        assertEquals(5, loaded(auto, paging));
        paging.setCurrentItem(2, false);
        idle(0);
        // On the last of three pages, the default offscreen limit of one leaves pages 1 and 2.
        assertEquals(2, paging.getChildCount());
    }

    @Test
    public void autoScrollEvery3sCyclesOnlyWithIndicator() {
        // Only the pager with dots advances: at 2900 ms it is still on page 0 and at 3100 ms on
        // page 1. By 9200 ms it has taken three 3 s steps, 1, 2 and back to 0, while the other
        // never left 0, so the sum is 0.
        ViewPager on = gallery(new CirclePageIndicator(a)), off = gallery(null);
        idle(2900);
        assertEquals(0, on.getCurrentItem());
        idle(200);
        assertEquals(1, on.getCurrentItem());
        idle(6100);
        assertEquals(0, on.getCurrentItem() + off.getCurrentItem());
    }

    @Test
    public void tapOpensPhotoGalleryAtImage() {
        ViewPager p = gallery(null);
        idle(0);
        // Tapping page 1's image is expected to start PhotoGallery with id "2", one more than the
        // index, and the gallery then opens at item 1.
        p.getChildAt(1).findViewById(R.id.cachedImage).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("2", i.getStringExtra("id"));
        PhotoGallery g = Robolectric.buildActivity(PhotoGallery.class, i).setup().get();
        assertEquals(1, ((ViewPager) g.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /**
     * Builds page i straight from the adapter, so any page can be tapped whether or not the pager
     * laid it out. Returns the URI given to the VideoView that VideoPlayer puts first in its
     * content view.
     */
    private String play(ViewPager videos, int i) {
        ((View) videos.getAdapter().instantiateItem(videos, i)).findViewById(R.id.video_view).performClick();
        Intent played = shadowOf(a).getNextStartedActivity();
        ViewGroup v = Robolectric.buildActivity(VideoPlayer.class, played).setup().get().findViewById(android.R.id.content);
        return shadowOf((VideoView) v.getChildAt(0)).getVideoURIString();
    }

    @Test
    public void videoPlaysCachedFileElseServed() throws Exception {
        // An empty file at videos/breakfast.mp4 in the external cache is enough for the first
        // video to play from that path. The second video has no cached file and is expected to
        // come from SERVER_URL plus its path.
        File cached = new File(a.getExternalCacheDir(), "videos/breakfast.mp4");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        AutoPagingViewPager videos = new AutoPagingViewPager(a, null);
        Utill.setupVideoGallery(a, Api.getHotelService().getCategoryItemDetails(1).getData(), videos);
        // The pager is expected to end up GONE, yet its adapter still builds playable pages for
        // both videos.
        assertEquals(View.GONE, videos.getVisibility());
        assertEquals(cached.getPath(), play(videos, 0));
        assertEquals(Api.SERVER_URL + "/videos/terrace.mp4", play(videos, 1));
    }
}
