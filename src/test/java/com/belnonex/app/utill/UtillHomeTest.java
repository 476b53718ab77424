/*
 * Tests Utill's screen helpers in a TemplateHome4 host after GuestServer.start(). They cover
 * backgrounds chosen from the saved pattern_background_id and the orientation, the message sheet,
 * sharing, the notification badge, banner ads built from the hotel, isStringInteger and getDate.
 * Most checks read the next activity the host started, the latest toast or dialog, or view
 * visibility. Started intents are consumed in the order the calls made them.
 */
package com.belnonex.app.utill;

import android.app.Dialog;
import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.*;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.belnonex.app.*;
import com.belnonex.app.activities.*;
import com.belnonex.app.connection.*;
import com.belnonex.app.model.Hotel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtillHomeTest {

    private TemplateHome4 a;

    @Before
    public void setUp() throws Exception {
        GuestServer.start();
        a = Robolectric.setupActivity(TemplateHome4.class);
    }

    private Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Saves the pattern id in the default shared preferences, then paints a view, the window and a
     * web container with one colour. Returns the three backgrounds in that order.
     */
    private Drawable[] paint(int pattern) {
        PreferenceManager.getDefaultSharedPreferences(a).edit().putInt("pattern_background_id", pattern).commit();
        FrameLayout view = new FrameLayout(a), web = new FrameLayout(a);
        Utill.setBackground(a, view, "#123456");
        Utill.setScreenBackground(a, "#123456");
        Utill.setWebBackground(a, web, "#123456");
        return new Drawable[] {view.getBackground(), a.getWindow().getDecorView().getBackground(), web.getBackground()};
    }

    @Test
    public void backgroundsFollowPatternAndOrientation() {
        // Cleared first, so the check below shows that one of the three calls stores the colour.
        Constants.gallery_BackgroundColor = null;
        for (Drawable d : paint(0)) {
            assertEquals(0xFF123456, ((ColorDrawable) d).getColor());
        }
        assertEquals("#123456", Constants.gallery_BackgroundColor);
        // Pattern 0 gives a plain ColorDrawable, while patterns 1 and 2 give the black and blue
        // drawables. i%2+1 runs 1, 2, 1, 2, and from i 2 the host is landscape, so i 3 expects
        // land_blue_background.
        int[] want = {R.drawable.black_background, R.drawable.blue_background,
                R.drawable.land_black_background, R.drawable.land_blue_background};
        for (int i = 0; i < 4; i++) {
            if (i == 2) {
                // New qualifiers only reach activities set up afterwards, so the host is rebuilt.
                RuntimeEnvironment.setQualifiers("+land");
                a = Robolectric.setupActivity(TemplateHome4.class);
            }
            for (Drawable d : paint(i % 2 + 1)) {
                assertEquals(want[i], shadowOf(d).getCreatedFromResId());
            }
        }
    }

    @Test
    public void messageSheetTextsTheHotel() {
        TextView label = new TextView(a);
        // The label's visibility follows Constants.showMessageBtn, false then true. The loop ends
        // with the label visible, ready for the click.
        for (boolean show : new boolean[] {false, true}) {
            Constants.showMessageBtn = show;
            Utill.setMessageView(label, a);
            assertEquals(show, label.getVisibility() == View.VISIBLE);
        }
        label.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(Constants.MESSAGE_DESCRIPTION, ((TextView) sheet.findViewById(R.id.description)).getText() + "");
        sheet.findViewById(R.id.text_us).performClick();
        assertEquals(Constants.PHONE_NUMBER, next().getStringExtra("address"));
        // With activity checking on, Robolectric throws when no activity resolves an intent, which
        // sends sendMessage to its no-application toast.
        shadowOf(a.getApplication()).checkActivities(true);
        Utill.sendMessage(a);
        assertEquals("No Application found to perform this action.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersEmailAndKnownTargets() {
        // Registers two packages for text/plain sends, each labelled with its package name plus
        // "!". Only the first is expected back among the chooser's initial intents, so the second
        // must be left out.
        for (String app : new String[] {"com.twitter.android", "org.notes"}) {
            shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"),
                    ShadowResolveInfo.newResolveInfo(app + "!", app, app + ".Share"));
        }
        Utill.ShareMessage(Api.getHotelService().getHotel().getData(), a);
        // The chooser itself is the started intent; the email intent inside it carries the share
        // text, which runs from "Relaxing at" to /sample-hotel.
        Intent chooser = next(), mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Mango Bay Resort", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().matches("(?s)Relaxing at .*/sample-hotel"));
        Object[] more = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, more.length);
        assertEquals("com.twitter.android!", ((LabeledIntent) more[0]).getNonLocalizedLabel());
    }

    @Test
    public void badgeAndNotifications() {
        BadgeView badge = new BadgeView(a);
        PreferenceConnector.writeBoolean(a, "show_notification_badge", true);
        Utill.showBadge(a, null, badge);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // One navigateToNotification call must both hide the badge and start
        // NotificationsActivity.
        Utill.navigateToNotification(a, null, badge);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(NotificationsActivity.class.getName(), next().getComponent().getClassName());
        Utill.updateUSerActivity(a);
        assertEquals(UpdateUser.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Hands showAd the host's own indicator, container and pager views, then returns the pager so
     * tests can build pages from its adapter.
     */
    private ViewPager showAd(Hotel h) {
        Utill.showAd(a, a.findViewById(R.id.banner_indicator), a.findViewById(R.id.container_banner),
                a.findViewById(R.id.banner_pager), h);
        return a.findViewById(R.id.banner_pager);
    }

    /**
     * Builds page i from the adapter and sends it a bare ACTION_UP. The idle lets any reaction
     * posted to the main looper run before the caller checks.
     */
    private WebView touch(int i) {
        ViewPager p = showAd(Api.getHotelService().getHotel().getData());
        WebView web = ((View) p.getAdapter().instantiateItem(p, i)).findViewById(R.id.bannerwebviewitem);
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        return web;
    }

    private void assertShown(int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, a.findViewById(id).getVisibility());
        }
    }

    @Test
    public void bannerAdsShowAndOpenTheirItem() {
        WebView web = touch(1);
        assertShown(View.VISIBLE, R.id.container_banner, R.id.banner_indicator);
        // Page 1's HTML is loaded with a base URL and contains the ad text. The touch is expected
        // to open the ad's link as a "link" extra.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(">Sunset cruise tonight<"));
        assertEquals("http://guestservice.example/cruise", next().getStringExtra("link"));
        // An empty Hotel has no ads, so the container and indicator are expected to go GONE.
        showAd(new Hotel());
        assertShown(View.GONE, R.id.container_banner, R.id.banner_indicator);
    }

    @Test
    public void emptyUrlBannerHidesAdOn6To8() {
        // Page 0 is a banner with an empty URL. Touching it shows the item in frame in every host,
        // but only TemplateHome6 to TemplateHome8 hide the container, indicator and view_pager.
        for (Class<? extends TemplateHome4> c : Arrays.asList(TemplateHome4.class, TemplateHome6.class,
                TemplateHome7.class, TemplateHome8.class)) {
            a = Robolectric.setupActivity(c);
            touch(0);
            assertShown(c == TemplateHome4.class ? View.VISIBLE : View.GONE,
                    R.id.container_banner, R.id.banner_indicator, R.id.view_pager);
            TextView item = (TextView) a.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
            assertEquals("Spa", item.getText() + "");
        }
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    public void isStringIntegerAndGetDate() {
        // Only the first three are integers: a sign is allowed and 2147483647 is
        // Integer.MAX_VALUE. A decimal, a leading space, empty text, null and 2147483648, one past
        // the int range, all give false.
        String[] s = {"-12", "+7", "2147483647", "1.5", " 7", "", null, "2147483648"};
        for (int i = 0; i < s.length; i++) {
            assertEquals(s[i], i < 3, Utill.isStringInteger(s[i]));
        }
        // Under the ar-rEG locale the date must still read as day-month-year with the digits
        // Locale.US uses, not the device locale's.
        assertEquals(String.format(Locale.US, "%td-%<tm-%<tY", new Date()), Utill.getDate());
    }
}
