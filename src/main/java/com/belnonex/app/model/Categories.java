/*
 * A list of CategoryItem under its own type, adding no members.
 */
package com.belnonex.app.model;

import java.util.ArrayList;

public class Categories extends ArrayList<CategoryItem> {
}
