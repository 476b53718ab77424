/*
 * A CategoryItem plus its email links, PDF and external links, and video URLs. The getters hand
 * back the stored lists themselves, so a caller's change alters this object.
 */
package com.belnonex.app.model;

import java.util.List;

public class CategoryItemDetails extends CategoryItem {
	private List<EmailLink> external_email_links;
	private List<LinkItem> pdfUrls;
	private List<LinkItem> externalLinks;
	private List<String> videoUrls;

	public List<EmailLink> getExternal_email_links() {
		return external_email_links;
	}

	public List<LinkItem> getPdfUrls() {
		return pdfUrls;
	}

	public List<LinkItem> getExternalLinks() {
		return externalLinks;
	}

	public List<String> getVideoUrls() {
		return videoUrls;
	}
}
