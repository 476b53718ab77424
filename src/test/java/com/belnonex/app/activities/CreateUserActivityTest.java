/*
 * Robolectric tests that fill in CreateUserActivity's form against the local guest-service server
 * that GuestServer starts. Each test then checks the toast, whether the activity finishes, the
 * Constants statics and the default preferences. Registrations stay on the server for the whole
 * JVM, while each test gets a fresh activity.
 */
package com.belnonex.app.activities;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belnonex.app.GuestServer;
import com.belnonex.app.R;
import com.belnonex.app.connection.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateUserActivityTest {

    private CreateUserActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // This must run before the activity is set up. It starts the server only once per JVM and
        // makes AsyncTasks run in line, so a click's request finishes before the assertions.
        GuestServer.start();
        activity = Robolectric.setupActivity(CreateUserActivity.class);
        // The same preferences the activity writes the guest's profile to.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void create(String email, String name, String phone) {
        field(R.id.email).setText(email);
        field(R.id.name).setText(name);
        field(R.id.phone).setText(phone);
        activity.findViewById(R.id.create).performClick();
        // Drains work posted to the main looper, such as the toast and finish, before a test
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersTheGuestWithTheServer() {
        ((CheckBox) activity.findViewById(R.id.notify_always)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.notify_fence)).setChecked(true);
        create("ann@example.com", "Ann", "555-0101");

        assertEquals("User Created Successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("ann@example.com", Constants.userEmailId);
        // The id comes from the server, so only its form, all digits, is checked.
        assertTrue(Constants.userId.matches("\\d+"));
        assertEquals("true", Constants.notifyAlways);
        assertEquals("false", Constants.notifyNever);
        assertEquals("true", prefs.getString("notifyWithinFence", ""));
        assertEquals(Constants.userId, prefs.getString("userId", ""));
        assertEquals("Ann", prefs.getString("guestName", ""));
        assertEquals("555-0101", prefs.getString("guestPhone", ""));
    }

    @Test
    public void anEmptyFieldIsMarkedInOrderAndNothingIsSent() {
        // Fields are checked in the order email, name, phone, and only the first empty one is
        // marked.
        create("", "", "");
        assertEquals("This field is required.", field(R.id.email).getError());
        assertNull(field(R.id.name).getError());

        // A name made only of spaces counts as empty.
        create("cy@example.com", "  ", "");
        assertEquals("This field is required.", field(R.id.name).getError());
        assertNull(field(R.id.phone).getError());

        create("cy@example.com", "Cy", "");
        assertEquals("This field is required.", field(R.id.phone).getError());
        // No toast and no finish show that nothing was sent.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aKnownEmailShowsTheServerErrorAndRestartsTheForm() throws Exception {
        create("bob@example.com", "Bob", "555-0102");
        // A new activity is needed because the successful first registration finished the old one.
        activity = Robolectric.setupActivity(CreateUserActivity.class);
        create("BOB@example.com", "Bob", "555-0102");

        assertEquals("The email address has already been taken.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // After the error, the activity starts a new copy of itself, which is what restarting the
        // form means here.
        assertEquals(CreateUserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnreadableReplyShowsWhyAndRestartsTheForm() {
        String url = Constants.REGISTERATION_URL;
        // The activity takes the URL while it is being set up. Restoring the URL in finally right
        // away keeps other tests on the real address, while this activity still posts to /gone.
        Constants.REGISTERATION_URL = Constants.BASE_URL + "/gone";
        try {
            activity = Robolectric.setupActivity(CreateUserActivity.class);
        } finally {
            Constants.REGISTERATION_URL = url;
        }
        create("dee@example.com", "Dee", "555-0104");

        // The reply from /gone cannot be read, so the activity reports that and, as with a server
        // error, finishes to restart.
        assertEquals("The server's reply could not be read.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStoredProfileIsKept() {
        // A profile already stored is not overwritten by a later registration, though that
        // registration still succeeds.
        prefs.edit().putString("email", "first@example.com").putString("userId", "7").commit();
        create("second@example.com", "Sue", "555-0103");

        assertEquals("User Created Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("first@example.com", prefs.getString("email", ""));
        assertEquals("7", prefs.getString("userId", ""));
    }
}
