/*
 * Retrofit interface for the hotel API, where each method issues a blocking GET and returns the
 * parsed body. Paths embed the fixed hotel slug at compile time.
 */
package com.belnonex.app.connection;

import com.belnonex.app.model.Categories;
import com.belnonex.app.model.CategoryItemDetails;
import com.belnonex.app.model.Hotel;
import com.belnonex.app.model.TopCategoryItems;

import retrofit.client.Response;
import retrofit.http.EncodedPath;
import retrofit.http.GET;
import retrofit.http.Path;

public interface HotelService {

	public static final String SLUG = "mango-bay";

	/**
	 * The int is substituted into the path, e.g. id 7 requests "/item/7".
	 */
	@GET("/item/{id}")
	public WebResponse<CategoryItemDetails> getCategoryItemDetails(@Path("id") int id);

	@GET("/hotel/" + HotelService.SLUG + "/categories")
	public WebResponse<Categories> getCategories();
	
	@GET("/hotel/" + HotelService.SLUG)
	public WebResponse<Hotel> getHotel();

	@GET("/hotel/" + HotelService.SLUG + "/items")
	public WebResponse<TopCategoryItems> getItems();
	
	/**
	 * EncodedPath inserts the string without escaping, so slashes stay separators; the raw
	 * Response leaves reading the image bytes to the caller.
	 */
	@GET("/{path}")
	public Response getImage(@EncodedPath("path") String path);
	
}
