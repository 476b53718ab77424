/*
 * Tests Utill's link rows. Three builders take a layout number and three "1" builders take a row
 * layout, and each appends one label per external link, PDF link or email link of one item, so
 * links() yields twelve labels, six from each set. The layout number and orientation decide
 * whether a name stays on one line or stacks one character per line. Tapping a label opens a web
 * page or a PDF, opens the matching email form, or does nothing.
 */
package com.belnonex.app.utill;

import android.view.View;
import android.widget.*;

import com.belnonex.app.R;
import com.belnonex.app.activities.TemplateHome4;
import com.belnonex.app.connection.Constants;
import com.belnonex.app.model.*;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtillLinksTest {

    static final String LINE = "Spa|Gym|Map|Menu|Book|Call";
    /**
     * Each name with a newline after every character, the form that setText produces.
     */
    static final String STACKED = "S\np\na|G\ny\nm|M\na\np|M\ne\nn\nu|B\no\no\nk|C\na\nl\nl";
    private TemplateHome4 a;
    private CategoryItemDetails d;

    @Before
    public void setUp() {
        a = Robolectric.setupActivity(TemplateHome4.class);
        Gson g = new Gson();
        d = g.fromJson("{externalLinks:[{name:'Spa',url:'w1'},{name:'Gym',url:'w2'}],"
                + "pdfUrls:[{name:'Map',url:'p1'},{name:'Menu',url:'p2'}],"
                + "external_email_links:[{id:'SPA',name:'Book'},{id:'pool',name:'Call'}]}", CategoryItemDetails.class);
        Constants.emailList = Arrays.asList(g.fromJson("[{id:'gym'},{id:'spa',title_content:'Spa booking'}]", Emails[].class));
    }

    private LinearLayout links(int n) {
        LinearLayout l = new LinearLayout(a);
        int r = R.layout.view_title;
        Utill.addLinks(a, d, l, n);
        Utill.addPdfLinks(a, d, l, n);
        Utill.addEmailLinks(a, d, l, n);
        Utill.addLinks1(a, d, l, r);
        Utill.addPdfLinks1(a, d, l, r);
        Utill.addEmailLinks1(a, d, l, r);
        return l;
    }

    private static String texts(LinearLayout l) {
        String s = "";
        for (int i = 0; i < l.getChildCount(); i++) {
            s += "|" + ((TextView) l.getChildAt(i)).getText();
        }
        return s.substring(1);
    }

    /**
     * getShortClassName begins with ".activities." here, twelve characters, so cutting them off
     * leaves, for example, "WebViewActivity" before the extras. Gives null when nothing started.
     */
    private String tap(View v) {
        v.performClick();
        android.content.Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().substring(12) + i.getExtras();
    }

    @Test
    public void eachLinkGetsALabelInOrderThatOpensIt() {
        String w = "WebViewActivityBundle[{";
        // The sixth label, Call with id pool, matches no email form, so tapping it starts nothing.
        String[] want = {w + "link=w1}]", w + "link=w2}]", w + "pdf=p1}]", w + "pdf=p2}]",
                "EmailActivityBundle[{EmailObject=" + Constants.emailList.get(1) + ", title=Spa booking}]", null};
        LinearLayout l = links(1);
        assertEquals(LINE + "|" + LINE, texts(l));
        for (int i = 0; i < 12; i++) {
            assertEquals(want[i % 6], tap(l.getChildAt(i)));
        }
    }

    @Test
    public void inPortraitOnlyLayoutsOneToThreeKeepNamesOnOneLine() {
        LinearLayout l = null;
        for (int n = 0; n < 5; n++) {
            l = links(n);
            // Layout numbers 1 to 3 keep the first six names on one line, while 0 and 4 stack
            // them. In portrait the "1" builders keep one line every time.
            assertEquals((n > 0 && n < 4 ? LINE : STACKED) + "|" + LINE, texts(l));
        }
        for (int i = 6; i < 12; i++) {
            View v = l.getChildAt(i);
            assertEquals(R.id.title, v.getId());
            // The "1" labels carry the title id. The two web links are padded 6 left and 3 top;
            // the PDF and email labels are padded 16 on both.
            assertEquals(i < 8 ? "6 3" : "16 16", v.getPaddingLeft() + " " + v.getPaddingTop());
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeNamesKeepOneLineButTheOneVariantsStack() {
        // In landscape layout 4 keeps its names on one line, the reverse of portrait, while the
        // "1" builders stack.
        assertEquals(LINE + "|" + STACKED, texts(links(4)));
    }

    @Test
    public void setTextStacksOneCharacterALine() {
        TextView t = new TextView(a);
        Utill.setText("Spa", t);
        assertEquals("S\np\na", t.getText().toString());
        // Empty text stays empty rather than gaining a newline.
        Utill.setText("", t);
        assertEquals("", t.getText().toString());
    }
}
