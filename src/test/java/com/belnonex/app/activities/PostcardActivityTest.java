/*
 * Robolectric tests of the postcard screen: each test opens PostcardActivity with a Hotel extra,
 * lets the main looper run, picks a card from the recycler strip, fills the three text fields and
 * taps send. It then reads the latest toast and whether the activity is finishing. setUp calls
 * GuestServer.start() before every test. open must run before pick or send, since both look up
 * views on the activity it builds.
 */
package com.belnonex.app.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belnonex.app.GuestServer;
import com.belnonex.app.R;
import com.belnonex.app.connection.Api;
import com.belnonex.app.model.Hotel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostcardActivityTest {

    private PostcardActivity activity;

    @Before
    public void setUp() throws Exception {
        GuestServer.start();
    }

    private void open(Hotel hotel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostcardActivity.class);
        // The hotel travels under the extra key "Hotel". setup() drives the activity through
        // create, start and resume, and the idle afterwards runs work posted to the main looper so
        // the strip is populated before a test looks at it.
        activity = Robolectric.buildActivity(PostcardActivity.class, intent.putExtra("Hotel", hotel))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int position) {
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.post_card_recycle);
        // findViewHolderForAdapterPosition gives null for a position with no bound view, so
        // picking one the strip has not laid out fails with a NullPointerException.
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void send(String to, String from, String message) {
        ((EditText) activity.findViewById(R.id.recipient_mail)).setText(to);
        ((EditText) activity.findViewById(R.id.your_mail)).setText(from);
        ((EditText) activity.findViewById(R.id.message)).setText(message);
        activity.findViewById(R.id.send_layout).performClick();
        // Lets work posted to the main looper by the send run before the assertions read the
        // toast, the field errors or the finishing state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsTheCardPickedFromTheStrip() throws Exception {
        open(Api.getHotelService().getHotel().getData());
        View progress = activity.findViewById(R.id.progressBar_gal);
        // Polls at most 200 times at 50 ms each, about ten seconds, until the progress bar is
        // GONE. The sleep gives work on other threads time to finish, and each idle runs whatever
        // it posted back to the main thread.
        for (int i = 0; i < 200 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        // Two cards are expected, the same count as the postcard_urls that HotelServiceTest reads
        // from the server.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.post_card_recycle)).getAdapter().getItemCount());

        // Position 1 is the second card in the strip.
        pick(1);
        send("friend@example.com", "Ann", "Greetings from the beach");
        assertEquals("Postcard sent successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidFieldsAreMarkedInOrderAndNothingIsSent() throws Exception {
        open(Api.getHotelService().getHotel().getData());
        send("friend@", "Ann", "Hi");
        assertEquals("Please enter valid email.", ((EditText) activity.findViewById(R.id.recipient_mail)).getError());
        send("friend@example.com", " ", "Hi");
        assertEquals("Please Name.", ((EditText) activity.findViewById(R.id.your_mail)).getError());
        send("friend@example.com", "Ann", "");
        assertEquals("Please enter message.", ((EditText) activity.findViewById(R.id.message)).getError());
        // No toast at all is expected, so none of the three invalid submissions may reach a send.
        // Each error lands on its own field while the fields before it are valid.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCardTheServerRefusesKeepsTheScreenUntilAnotherIsPicked() {
        // The hotel is built straight from JSON rather than fetched. Its first card is expected to
        // be refused and its second, whose name contains a space, to be accepted.
        open(new Gson().fromJson("{\"postcard_urls\": [\"/images/gallery-pool.png\", \"/images/postcard sunset.png\"]}",
                Hotel.class));
        // With nothing picked, the test expects the first card to be sent, the refusal toast to
        // appear, the screen to stay open and the typed message to be kept.
        send("friend@example.com", "Ann", "Hi");
        assertEquals("The image is not one of the hotel's postcards.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("Hi", ((EditText) activity.findViewById(R.id.message)).getText().toString());

        pick(1);
        send("friend@example.com", "Ann", "Hi");
        assertEquals("Postcard sent successfully!", ShadowToast.getTextOfLatestToast());
    }
}
