/*
 * Checks the hotel service against the server that GuestServer starts. The hotel, categories,
 * items and one item's details must decode into the model classes with their nested lists, and an
 * image must download byte for byte. An unknown item id must yield an unsuccessful WebResponse
 * carrying the server's error text rather than an exception.
 */
package com.belnonex.app.connection;

import com.belnonex.app.GuestServer;
import com.belnonex.app.model.CategoryItemDetails;
import com.belnonex.app.model.Hotel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotelServiceTest {

    @Before
    public void setUp() throws Exception {
        GuestServer.start();
    }

    @Test
    public void readsTheHotelsContentFromTheServer() throws Exception {
        HotelService service = Api.getHotelService();
        Hotel hotel = service.getHotel().getData();
        assertEquals("Mango Bay Resort", hotel.getName());
        assertEquals(Arrays.asList("/images/postcard-beach.png", "/images/postcard sunset.png"),
                hotel.getPostcard_urls());
        assertTrue(hotel.isEnable_banner_ads());
        assertEquals("2", hotel.getBanner_ads().get(0).getItem_id());
        assertEquals("Dining", service.getCategories().getData().get(0).getName());
        assertEquals("Spa", service.getItems().getData().get(1).getName());

        CategoryItemDetails details = service.getCategoryItemDetails(1).getData();
        assertEquals("Breakfast", details.getName());
        assertEquals("Coffee roaster", details.getExternalLinks().get(1).getName());
        assertEquals("Allergen list", details.getPdfUrls().get(1).getName());
        assertEquals("room-service", details.getExternal_email_links().get(1).getId());
        assertEquals("/videos/terrace.mp4", details.getVideoUrls().get(1));

        // The body is compared with the file under stubs/server/data. The requested path has no
        // leading slash, unlike the entries in postcard_urls.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/images/postcard-beach.png")),
                service.getImage("images/postcard-beach.png").getBody().in().readAllBytes());
    }

    @Test
    public void anUnknownItemComesBackUnsuccessful() {
        // The call still returns a WebResponse rather than throwing: isSuccess is false and
        // getErrors holds a message naming the id.
        WebResponse<CategoryItemDetails> answer = Api.getHotelService().getCategoryItemDetails(99);
        assertFalse(answer.isSuccess());
        assertEquals("No item with id 99.", answer.getErrors());
    }
}
