package com.belnonex.app;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.URI;
import java.nio.file.Paths;

import guestservice.GuestServiceServer;

/**
 * Starts the stand-in guest-service server once a JVM, on the port that the guestservice.url
 * setting names, and runs AsyncTasks in line so that a test sees their results.
 */
public class GuestServer {

	public static void start() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// System properties are shared by every Robolectric sandbox's class loader.
		if (System.getProperties().put("guestservice.started", "yes") == null) {
			GuestServiceServer.start(URI.create(System.getProperty("guestservice.url")).getPort(),
					Paths.get("stubs/server/data"));
		}
	}
}
