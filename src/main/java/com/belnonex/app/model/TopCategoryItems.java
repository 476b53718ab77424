/*
 * Another CategoryItem list, set apart from Categories only by type.
 */
package com.belnonex.app.model;

import java.util.ArrayList;

public class TopCategoryItems extends ArrayList<CategoryItem> {
}
