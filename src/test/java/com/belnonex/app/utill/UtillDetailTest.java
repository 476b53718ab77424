/*
 * Tests how Utill routes an item. openDetail sends a URL to WebViewActivity, a form id to
 * EmailActivity, and otherwise shows the item as a fragment. openFragment picks the container,
 * back-stack tag and pager visibility from the parent fragment's class, and openEmailForm looks a
 * form id up in Constants.emailList. The tests read results from the next started activity or from
 * the fragment in a frame.
 */
package com.belnonex.app.utill;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnonex.app.R;
import com.belnonex.app.activities.*;
import com.belnonex.app.connection.Constants;
import com.belnonex.app.fragments.*;
import com.belnonex.app.model.*;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtillDetailTest {

    private TemplateHome4 a;

    @Before
    public void setUp() {
        a = Robolectric.setupActivity(TemplateHome4.class);
        // The ids 'spa' and 'Spa' differ only in case, so a case-insensitive lookup of SPA passes
        // only if it returns the first match, index 1, whose title is set.
        Constants.emailList = Arrays.asList(new Gson().fromJson(
                "[{id:'x'},{id:'spa',title_content:'Spa booking'},{id:'Spa'}]", Emails[].class));
    }

    /**
     * Builds lenient Gson JSON with single quotes by concatenation, so values must not contain a
     * quote. An empty url or form_id is how these tests leave that route out.
     */
    private static CategoryItemDetails item(String url, String form, String name) {
        return new Gson().fromJson("{url:'" + url + "',form_id:'" + form + "',name:'" + name + "'}",
                CategoryItemDetails.class);
    }

    /**
     * Consumes the next started activity and fails unless it is of class c. A null intent fails
     * with a NullPointerException.
     */
    private Intent next(Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Runs pending main-thread work first so committed fragment transactions are applied. The
     * detail fragment's root view is expected to be a TextView holding the item name, and null
     * means the frame is empty.
     */
    private static String shown(TemplateHome4 h, int frame) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = h.getSupportFragmentManager().findFragmentById(frame);
        return f == null ? null : ((TextView) f.getView()).getText().toString();
    }

    /**
     * Sets the gallery colour before launching, then expects JavaScript on and the main layout
     * painted that colour. 0xff123456 is #123456 with full alpha. Returns the URL the web view
     * last loaded.
     */
    private static String web(Intent i) {
        Constants.gallery_BackgroundColor = "#123456";
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        WebView v = w.findViewById(R.id.webview);
        assertTrue(v.getSettings().getJavaScriptEnabled());
        assertEquals(0xff123456, ((ColorDrawable) w.findViewById(R.id.main_layout).getBackground()).getColor());
        return shadowOf(v).getLastLoadedUrl();
    }

    @Test
    public void anItemOpensItsLinkItsFormOrItsDetail() {
        Utill.openDetail(item("http://h/w", "spa", ""), a, null);
        assertEquals("http://h/w", web(next(WebViewActivity.class)));
        // An intent carrying only a pdf extra is expected to load that URL directly.
        assertEquals("http://h/p", web(new Intent(a, WebViewActivity.class).putExtra("pdf", "http://h/p")));

        // The upper-case form id SPA still finds the 'spa' entry's title.
        Utill.openDetail(item("", "SPA", ""), a, null);
        assertEquals("Spa booking", next(EmailActivity.class).getStringExtra("title"));

        // With neither URL nor form, an ItemDetailsFragment parent leads to the item being shown
        // in content_frame.
        Utill.openDetail(item("", "", "Pool"), a, new ItemDetailsFragment());
        assertEquals("Pool", shown(a, R.id.content_frame));
    }

    /**
     * Returns the view_pager visibility after back, so callers compare with 0, which is VISIBLE,
     * or 8, which is GONE. The tag check joins class and tag as strings, so a null tag becomes
     * "null" on both sides and still matches.
     */
    private static int open(Class<? extends TemplateHome4> host, Fragment parent, int frame, String tag) {
        TemplateHome4 h = Robolectric.setupActivity(host);
        Utill.openFragment(h, item("", "", "Pool"), parent);
        assertEquals("Pool", shown(h, frame));
        Fragment f = h.getSupportFragmentManager().findFragmentById(frame);
        assertEquals(parent.getClass() + tag, f.getClass() + f.getTag());
        h.onBackPressed();
        assertNull(shown(h, frame));
        return h.findViewById(R.id.view_pager).getVisibility();
    }

    @Test
    public void theParentTypePicksTheDetailItsContainerAndTag() {
        // Template3 and Template8 parents use no tag and leave the pager visible. Template4 and
        // Template5 use the Item_Detail tag and the pager stays GONE even after back. Only
        // Template3 uses content_frame.
        assertEquals(0, open(TemplateHome4.class, new ItemDetailsFragmentTemplate3(), R.id.content_frame, null));
        assertEquals(8, open(TemplateHome4.class, new ItemDetailsFragmentTemplate4(), R.id.frame, "Item_Detail"));
        assertEquals(8, open(TemplateHome5.class, new ItemDetailsFragmentTemplate5(), R.id.frame, "Item_Detail"));
        assertEquals(0, open(TemplateHome8.class, new ItemDetailsFragmentTemplate8(), R.id.frame, null));

        // A plain Fragment parent matches no template, so nothing may be added to the fragment
        // manager.
        Utill.openFragment(a, item("", "", "Pool"), new Fragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aFormIdOpensTheFirstEmailFormMatchingItIgnoringCase() {
        Utill.openEmailForm("SPA", a);
        Intent i = next(EmailActivity.class);
        assertEquals("Spa booking", i.getStringExtra("title"));
        assertSame(Constants.emailList.get(1), i.getSerializableExtra("EmailObject"));

        // pool matches no entry, and the call with a null list must not crash. One null check
        // after both calls proves neither started an activity.
        Utill.openEmailForm("pool", a);
        Constants.emailList = null;
        Utill.openEmailForm("spa", a);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void openDetail1KeepsOneEntryUnderEachNewDetail() {
        for (String n : new String[] {"A", "B", "C"}) {
            Utill.openDetail1(item("", "", n), a, new ItemDetailsFragment());
            assertEquals(n, shown(a, R.id.content_frame));
        }
        // A single back from C shows A, so opening C left no entry for B.
        a.onBackPressed();
        assertEquals("A", shown(a, R.id.content_frame));

        // A URL goes through as the "link" extra here.
        Utill.openDetail1(item("http://h/w", "spa", ""), a, null);
        assertEquals("http://h/w", next(WebViewActivity.class).getStringExtra("link"));
    }
}
