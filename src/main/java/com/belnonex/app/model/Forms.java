/*
 * An empty Serializable type, with no fields or methods of its own.
 */
package com.belnonex.app.model;

import java.io.Serializable;

public class Forms implements Serializable {
}
