package com.belnonex.app.connection;

import retrofit.RestAdapter;

/**
 * The guest-service server: relative image and video paths hang on SERVER_URL, and the
 * HotelService that Retrofit builds on it reads the hotel's content.
 */
public class Api {
	public static final String SERVER_URL = Constants.BASE_URL;

	private static HotelService hotelService;

	public static HotelService getHotelService() {
		if (hotelService == null) {
			hotelService = new RestAdapter.Builder().setEndpoint(SERVER_URL)
					.build().create(HotelService.class);
		}
		return hotelService;
	}
}
