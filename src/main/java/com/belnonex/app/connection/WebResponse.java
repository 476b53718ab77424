package com.belnonex.app.connection;

/**
 * The envelope every answer of the guest-service API comes in.
 */
public class WebResponse<T> {
	private boolean success;
	private T data;
	private String errors;

	public boolean isSuccess() {
		return success;
	}

	public T getData() {
		return data;
	}

	public String getErrors() {
		return errors;
	}
}
