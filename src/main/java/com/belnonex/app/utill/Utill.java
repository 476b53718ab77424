/*
 * Static helpers shared by the item-detail screens and the home templates. They route a tapped
 * category item to a web page, an email form or a detail fragment; build clickable link, PDF and
 * email rows; fill image, video and banner-ad pagers; apply the saved background pattern; and open
 * share, SMS, notification and profile screens. Routing runs through openDetail or openDetail1,
 * then to WebViewActivity, openEmailForm or openFragment, and banner-ad taps re-enter openDetail.
 * State is shared through Constants fields such as emailList, showMessageBtn and
 * gallery_BackgroundColor, and through the PreferenceConnector keys pattern_background_id and
 * show_notification_badge.
 */
package com.belnonex.app.utill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnonex.app.R;
import com.belnonex.app.activities.BadgeView;
import com.belnonex.app.activities.EmailActivity;
import com.belnonex.app.activities.NotificationsActivity;
import com.belnonex.app.activities.PhotoGallery;
import com.belnonex.app.activities.PreferenceConnector;
import com.belnonex.app.activities.TemplateHome4;
import com.belnonex.app.activities.TemplateHome5;
import com.belnonex.app.activities.TemplateHome6;
import com.belnonex.app.activities.TemplateHome7;
import com.belnonex.app.activities.TemplateHome8;
import com.belnonex.app.activities.UpdateUser;
import com.belnonex.app.activities.VideoPlayer;
import com.belnonex.app.activities.WebViewActivity;
import com.belnonex.app.adapter.ViewPagerAdapter;
import com.belnonex.app.cacheData.ContentManager;
import com.belnonex.app.callback.OptionSelectionCallback;
import com.belnonex.app.connection.Api;
import com.belnonex.app.connection.Constants;
import com.belnonex.app.customViews.AutoPagingViewPager;
import com.belnonex.app.customViews.AutoScrollViewPager;
import com.belnonex.app.customViews.CirclePageIndicator;
import com.belnonex.app.customViews.ObservableWebView;
import com.belnonex.app.customViews.ViewPagerIndicator;
import com.belnonex.app.fragments.ItemDetailsFragment;
import com.belnonex.app.fragments.ItemDetailsFragmentTemplate2;
import com.belnonex.app.fragments.ItemDetailsFragmentTemplate3;
import com.belnonex.app.fragments.ItemDetailsFragmentTemplate4;
import com.belnonex.app.fragments.ItemDetailsFragmentTemplate5;
import com.belnonex.app.fragments.ItemDetailsFragmentTemplate6;
import com.belnonex.app.fragments.ItemDetailsFragmentTemplate8;
import com.belnonex.app.model.CategoryItem;
import com.belnonex.app.model.CategoryItemDetails;
import com.belnonex.app.model.EmailLink;
import com.belnonex.app.model.Emails;
import com.belnonex.app.model.Hotel;
import com.belnonex.app.model.Images;
import com.belnonex.app.model.LinkItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Holds no instance state. Every member is static and works only on its arguments, Constants
 * fields and stored preferences.
 */
public class Utill {

	/**
	 * Picks one destination per item, tested in this order. A non-empty URL opens WebViewActivity
	 * with the URL under the "link" extra. Otherwise a non-empty form id goes to openEmailForm.
	 * Only when both are null or empty does the item open as a detail fragment whose class follows
	 * frag. An item that has both a URL and a form id therefore opens the web page.
	 */
	public static void openDetail(CategoryItem item, Activity activity,
			Fragment frag) {
		if (item.getUrl() != null && !item.getUrl().isEmpty()) {
			Intent webViewActivity = new Intent(activity, WebViewActivity.class);
			webViewActivity.putExtra("link", item.getUrl());
			activity.startActivity(webViewActivity);
		} else if (item.getForm_id() != null && !item.getForm_id().isEmpty()) {
			openEmailForm(item.getForm_id(), activity);
		} else {
			openFragment(activity, item, frag);
		}
	}

	/**
	 * Chooses the new fragment's class to match the parent's class, so a detail opened from a
	 * template-N detail screen stays in template N. Templates 1 to 3 add into R.id.content_frame
	 * and the others into R.id.frame. Templates 4 and 5 also tag the fragment "Item_Detail" and
	 * first hide their home activity's view pager. Each add goes on the back stack so Back removes
	 * it.
	 */
	public static void openFragment(Activity activity, CategoryItem item,
			Fragment parent) {
		Fragment fr = null;
		// The cast requires an AppCompatActivity. A plain Activity throws ClassCastException here,
		// before any parent type is tested.
		FragmentTransaction ft = ((AppCompatActivity) activity)
				.getSupportFragmentManager().beginTransaction();
		// The instanceof chain is tested top to bottom and the first match wins, so the branch
		// order decides which template is used.
		if (parent instanceof ItemDetailsFragment) {
			fr = ItemDetailsFragment.getInstance(item);
			ft.add(R.id.content_frame, fr).addToBackStack(null);
		} else if (parent instanceof ItemDetailsFragmentTemplate2) {
			fr = ItemDetailsFragmentTemplate2.getInstance(item);
			ft.add(R.id.content_frame, fr).addToBackStack(null);
		} else if (parent instanceof ItemDetailsFragmentTemplate3) {
			fr = ItemDetailsFragmentTemplate3.getInstance(item);
			ft.add(R.id.content_frame, fr).addToBackStack(null);
		} else if (parent instanceof ItemDetailsFragmentTemplate4) {
			((TemplateHome4) activity).hideViewPager();
			fr = ItemDetailsFragmentTemplate4.getInstance(item);
			ft.add(R.id.frame, fr, "Item_Detail").addToBackStack(null);
		} else if (parent instanceof ItemDetailsFragmentTemplate5) {
			((TemplateHome5) activity).hideViewPager(true);
			fr = ItemDetailsFragmentTemplate5.getInstance(item);
			ft.add(R.id.frame, fr, "Item_Detail").addToBackStack(null);
		} else if (parent instanceof ItemDetailsFragmentTemplate6) {
			fr = ItemDetailsFragmentTemplate6.getInstance(item);
			ft.add(R.id.frame, fr).addToBackStack(null);
		} else if (parent instanceof ItemDetailsFragmentTemplate8) {
			fr = ItemDetailsFragmentTemplate8.getInstance(item);
			ft.add(R.id.frame, fr).addToBackStack(null);
		}
		// A parent of any other type leaves fr null, so nothing is committed and the call has no
		// visible effect.
		if (fr != null) {
			ft.commit();
		}
	}

	/**
	 * Finds the form in Constants.emailList by id, ignoring case and taking the first match, then
	 * opens EmailActivity with the whole Emails object and its title. If the list is null or no id
	 * matches, nothing happens. formid must be non-null because equalsIgnoreCase is called on it.
	 */
	public static void openEmailForm(String formid, Context mContext) {
		Emails email = null;
		if (Constants.emailList != null) {
			for (int i = 0; i < Constants.emailList.size(); i++) {
				if (formid.equalsIgnoreCase(Constants.emailList.get(i).getId())) {
					email = Constants.emailList.get(i);
					break;
				}
			}

			if (email != null) {
				Intent email_intent = new Intent(mContext, EmailActivity.class);
				email_intent.putExtra("EmailObject", email);
				email_intent.putExtra("title", email.getTitle_content());
				mContext.startActivity(email_intent);
			}
		}
	}

	/**
	 * Loads the icon typeface from the asset fontawesome-webfont.ttf on every call. It then shows
	 * or hides msgTxt according to Constants.showMessageBtn and wires a tap to showBottomSheet.
	 */
	public static void setMessageView(TextView msgTxt, final Activity activity) {
		AssetManager am = activity.getAssets();
		msgTxt.setTypeface(Typeface.createFromAsset(am,
				"fontawesome-webfont.ttf"));
		if (Constants.showMessageBtn) {
			msgTxt.setVisibility(View.VISIBLE);
		} else {
			msgTxt.setVisibility(View.GONE);
		}
		// The listener is attached even when the view is GONE, so making it visible later needs no
		// second call.
		msgTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showBottomSheet(activity);
			}
		});
	}

  /**
   * Creates an OptionPicker bound to the activity and displays it, calling init before show.
   */
  public static void showBottomSheet(final Activity activity) {
    OptionPicker picker = new OptionPicker
        (activity, new OptionSelectionCallback() {
          @Override
          public void onOptionSelection(Object object) {
          }

          @Override
          public void onOptionSelection(Object object, int code) {
          }

          @Override
          public void onCancel() {
          }
        });
    picker.init();
    picker.show();
  }

  /**
   * Opens an SMS composer addressed to Constants.PHONE_NUMBER with an empty body.
   */
  public static void sendMessage(Context context) {
    Intent sendMsg = new Intent(Intent.ACTION_VIEW);
    sendMsg.setData(Uri.parse("smsto:"));
    // Intent.setType clears the data set just before it. The target app is therefore chosen by the
    // MIME type vnd.android-dir/mms-sms, and the number travels only in the "address" extra.
    sendMsg.setType("vnd.android-dir/mms-sms");
    sendMsg.putExtra("address", Constants.PHONE_NUMBER);
    sendMsg.putExtra("sms_body", "");
    // If no installed app handles the intent, a short toast is shown and the
    // ActivityNotFoundException goes no further.
    try {
      context.startActivity(sendMsg);
    } catch (ActivityNotFoundException ex) {
      Toast.makeText(context, "No Application found to perform this action.", Toast.LENGTH_SHORT).show();
    }
  }

	/**
	 * Uses the same three-way routing as openDetail, but for a CategoryItemDetails. In the
	 * fragment case it first trims the back stack, so a new detail does not pile onto earlier
	 * ones.
	 */
	public static void openDetail1(CategoryItemDetails details,
			Activity baseActivity, Fragment tempFrag) {
		if (details.getUrl() != null && !details.getUrl().isEmpty()) {
			Intent webActivity = new Intent(baseActivity, WebViewActivity.class);
			webActivity.putExtra("link", details.getUrl());
			baseActivity.startActivity(webActivity);
		} else if (details.getForm_id() != null
				&& !details.getForm_id().isEmpty()) {
			openEmailForm(details.getForm_id(), baseActivity);
		} else {
			// The stack is trimmed before the new transaction is committed. The new detail
			// therefore sits on top of at most one earlier entry.
			clearBackStack((AppCompatActivity) baseActivity);
			openFragment(baseActivity, details, tempFrag);
		}
	}

	/**
	 * Pops synchronously, one entry at a time from the top, until at most one entry remains; the
	 * bottom entry is kept. With 4 entries it pops 3 times and stops at 1. With 0 or 1 entries it
	 * does nothing.
	 */
	public static void clearBackStack(AppCompatActivity mainActivity) {
		while (mainActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
			mainActivity.getSupportFragmentManager()
					.popBackStackImmediate();
		}
	}

	/**
	 * Reads the saved pattern_background_id, which is 0 when unset, and paints gallery_layout with
	 * a pattern drawable or with the given colour. Only this colour branch writes
	 * Constants.gallery_BackgroundColor, which keeps a shared copy of the last colour applied.
	 */
	@SuppressLint("NewApi")
	public static void setBackground(Activity activity, ViewGroup gallery_layout,
			String gallery_BackgroundColor) {
		int pattern_id = PreferenceConnector.readInteger(activity,
				"pattern_background_id", 0);

		// Landscape and undefined orientations both get the land_ drawable. Pattern ids 1 and 2
		// pick a drawable, and any other id falls back to the colour.
		if (pattern_id == 1) {
			// Orientation is read on every call, so calling again after rotation picks the
			// matching drawable.
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				gallery_layout
						.setBackgroundResource(R.drawable.black_background);

			} else {

				gallery_layout
						.setBackgroundResource(R.drawable.land_black_background);

			}
		} else if (pattern_id == 2) {

			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				gallery_layout.setBackgroundResource(R.drawable.blue_background);

			} else {
				gallery_layout
						.setBackgroundResource(R.drawable.land_blue_background);

			}
		} else {
			// A null colour leaves the current background unchanged. A non-null colour must be a
			// string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; otherwise
			// parseColor throws IllegalArgumentException.
			if (gallery_BackgroundColor != null) {

				Constants.gallery_BackgroundColor = gallery_BackgroundColor;
				gallery_layout.setBackgroundColor(Color
						.parseColor(gallery_BackgroundColor));
			}
		}
	}

	/**
	 * Uses the same pattern choice as setBackground but applies it to the whole window. Drawables
	 * become the window background, while a colour goes to the decor view and is not stored in
	 * Constants. With pattern id 2 in portrait the window gets R.drawable.blue_background. With id
	 * 0 and "#000000" the decor view turns black.
	 */
	public static void setScreenBackground(Activity activity,
			String gallery_BackgroundColor) {
		int pattern_id = PreferenceConnector.readInteger(activity,
				"pattern_background_id", 0);

		if (pattern_id == 1) {
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				activity.getWindow().setBackgroundDrawableResource(
						R.drawable.black_background);
			} else {
				activity.getWindow().setBackgroundDrawableResource(
						R.drawable.land_black_background);
			}
		} else if (pattern_id == 2) {

			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				activity.getWindow().setBackgroundDrawableResource(
						R.drawable.blue_background);

			} else {
				activity.getWindow().setBackgroundDrawableResource(
						R.drawable.land_blue_background);
			}
		} else {
			if (gallery_BackgroundColor != null) {
				activity.getWindow().getDecorView()
						.setBackgroundColor(Color
								.parseColor(gallery_BackgroundColor));
			}
		}

	}

	/**
	 * Appends one TextView per external email link, inflated from the caller's layout resource,
	 * whose root must be a TextView for the cast to succeed. Portrait shows the name on one line,
	 * and landscape stacks its characters through setText.
	 */
	public static void addEmailLinks1(final Activity activity,
			CategoryItemDetails details, LinearLayout parentLayout, int layout) {
		// add email links
		for (final EmailLink link : details.getExternal_email_links()) {
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView txt = null;
			// The inflate passes no parent, so layout params from the XML root are dropped. That
			// is why explicit WRAP_CONTENT params are set after the branch.
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				txt = (TextView) activity.getLayoutInflater().inflate(layout,
						null);
				txt.setText(link.getName());
			} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				txt = (TextView) activity.getLayoutInflater().inflate(layout,
						null);
				Utill.setText(link.getName(), txt);

			}
			txt.setLayoutParams(layoutParams);
			txt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The lookup in Constants.emailList runs at tap time, not build time, so the
					// list only has to be loaded before the user taps. It uses the same
					// first-match, case-insensitive rule as openEmailForm, and an unknown id does
					// nothing.
					Emails email = null;
					for (int j = 0; j < Constants.emailList.size(); j++) {
						if (link.getId().equalsIgnoreCase(
								Constants.emailList.get(j).getId())) {
							email = Constants.emailList.get(j);
							break;
						}
					}

					if (email != null) {
						Intent intent = new Intent(activity,
								EmailActivity.class);
						intent.putExtra("EmailObject", email);
						intent.putExtra("title", email.getTitle_content());
						activity.startActivity(intent);
					}
				}
			});
			parentLayout.addView(txt);

		}
	}

	/**
	 * Works like addEmailLinks1 but for details.getPdfUrls(). A tap opens WebViewActivity with the
	 * URL under the "pdf" extra instead of "link".
	 */
	public static void addPdfLinks1(final Activity activity,
			CategoryItemDetails details, LinearLayout parentLayout, int layout) {
		System.out.println("activity is null: " + (activity == null));
		// add links pdf
		for (final LinkItem link : details.getPdfUrls()) {
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView txt = null;
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				txt = (TextView) activity.getLayoutInflater().inflate(layout,
						null);

				txt.setText(link.getName());
			} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				txt = (TextView) activity.getLayoutInflater().inflate(layout,
						null);
				Utill.setText(link.getName(), txt);

			}
			txt.setLayoutParams(layoutParams);
			txt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(activity, WebViewActivity.class);
					i.putExtra("pdf", link.getUrl());
					activity.startActivity(i);
				}
			});
			parentLayout.addView(txt);

		}
	}

	/**
	 * Works like addPdfLinks1 but for details.getExternalLinks(), passing the URL as "link". Only
	 * the portrait branch adds padding: 6 px left and right, 3 px top and bottom.
	 */
	public static void addLinks1(final Activity activity,
			CategoryItemDetails details, LinearLayout parentLayout, int layout) {
		// add links
		for (final LinkItem link : details.getExternalLinks()) {
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView txt = null;
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				txt = (TextView) activity.getLayoutInflater().inflate(layout,
						null);

				txt.setText(link.getName());
				txt.setPadding(6, 3, 6, 3);
			} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				txt = (TextView) activity.getLayoutInflater().inflate(layout,
						null);
				Utill.setText(link.getName(), txt);

			}
			txt.setLayoutParams(layoutParams);
			txt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(activity, WebViewActivity.class);
					i.putExtra("link", link.getUrl());
					activity.startActivity(i);
				}
			});
			parentLayout.addView(txt);

		}
	}

	// Stacks the characters vertically, one per line.
	public static void setText(String text, TextView txt) {
		// For example, "Spa" becomes "S\np\na", three one-character lines with no trailing
		// newline. An empty string yields "", and a null text throws NullPointerException at
		// toCharArray.
		char[] name = text.toCharArray();
		String temp = "";
		for (int j = 0; j < name.length; j++) {
			temp += name[j];
			if (j < name.length - 1) {
				temp += "\n";
			}
		}
		txt.setText(temp);
	}

	/**
	 * Mirrors addEmailLinks1 with the orientations swapped and fixed layouts, and here layout is a
	 * code rather than a resource id. Landscape, or a code of 1, 2 or 3 in any orientation, gives
	 * R.layout.view_link_horizental with the name on one line. Otherwise portrait gives
	 * R.layout.view_link with stacked characters. For example, code 2 in portrait still gives the
	 * horizontal row.
	 */
	public static void addEmailLinks(final Activity activity,
			CategoryItemDetails details, LinearLayout parentLayout, int layout) {
		// add email links
		for (final EmailLink link : details.getExternal_email_links()) {
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView txt = null;
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
					|| layout == 1 || layout == 2 || layout == 3) {
				txt = (TextView) activity.getLayoutInflater().inflate(
						R.layout.view_link_horizental, null);
				txt.setText(link.getName());
			} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				txt = (TextView) activity.getLayoutInflater().inflate(
						R.layout.view_link, null);
				Utill.setText(link.getName(), txt);

			}
			txt.setLayoutParams(layoutParams);
			txt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Emails email = null;
					// The id match ignores case and stops at the first hit, so a duplicate id in
					// Constants.emailList always resolves to its earliest entry.
					for (int j = 0; j < Constants.emailList.size(); j++) {
						if (link.getId().equalsIgnoreCase(
								Constants.emailList.get(j).getId())) {
							email = Constants.emailList.get(j);
							break;
						}
					}

					if (email != null) {
						Intent intent = new Intent(activity,
								EmailActivity.class);
						intent.putExtra("EmailObject", email);
						intent.putExtra("title", email.getTitle_content());
						activity.startActivity(intent);
					}
				}
			});
			parentLayout.addView(txt);

		}
	}

	/**
	 * Uses the same view choice as addEmailLinks, applied to details.getPdfUrls(). A tap opens
	 * WebViewActivity with the URL under "pdf".
	 */
	public static void addPdfLinks(final Activity activity,
			CategoryItemDetails details, LinearLayout parentLayout, int layout) {
		System.out.println("activity is null: " + (activity == null));
		// add links pdf
		for (final LinkItem link : details.getPdfUrls()) {
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView txt = null;
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
					|| layout == 1 || layout == 2 || layout == 3) {
				txt = (TextView) activity.getLayoutInflater().inflate(
						R.layout.view_link_horizental, null);
				txt.setText(link.getName());
			} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				txt = (TextView) activity.getLayoutInflater().inflate(
						R.layout.view_link, null);
				Utill.setText(link.getName(), txt);

			}
			txt.setLayoutParams(layoutParams);
			txt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(activity, WebViewActivity.class);
					i.putExtra("pdf", link.getUrl());
					activity.startActivity(i);
				}
			});
			parentLayout.addView(txt);
		}
	}

	/**
	 * Uses the same view choice as addEmailLinks, applied to details.getExternalLinks(). A tap
	 * opens WebViewActivity with the URL under "link".
	 */
	public static void addLinks(final Activity activity,
			CategoryItemDetails details, LinearLayout parentLayout, int layout) {
		// add links
		for (final LinkItem link : details.getExternalLinks()) {
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			TextView txt = null;
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
					|| layout == 1 || layout == 2 || layout == 3) {
				txt = (TextView) activity.getLayoutInflater().inflate(
						R.layout.view_link_horizental, null);
				txt.setText(link.getName());
			} else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				txt = (TextView) activity.getLayoutInflater().inflate(
						R.layout.view_link, null);
				Utill.setText(link.getName(), txt);

			}
			txt.setLayoutParams(layoutParams);
			txt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(activity, WebViewActivity.class);
					i.putExtra("link", link.getUrl());
					activity.startActivity(i);
				}
			});
			parentLayout.addView(txt);
		}
	}

	/**
	 * Shows mContainer, fills its pager through ViewPagerAdapter and then applies the CoverFlow
	 * effect. Pages are scaled to 0.5 and separated by R.dimen.pager_margin.
	 */
	public static void setupImageGallery(final Activity mContext,
			final List<String> images, PagerContainer mContainer) {

		ViewPagerAdapter adapter = new ViewPagerAdapter(mContext, images);
		mContainer.setVisibility(View.VISIBLE);
		ViewPager pager = mContainer.getViewPager();
		pager.setAdapter(adapter);
		// Turning off child clipping lets the neighbouring pages stay visible at the sides of the
		// current one.
		pager.setClipChildren(false);
		// A limit equal to the image count keeps every page alive while swiping, at the cost of
		// holding all of them in memory. For an empty list ViewPager raises the limit of 0 to its
		// default of 1.
		pager.setOffscreenPageLimit(images.size());
		// Set all the Parameters for CoverFlow class
		new CoverFlow.Builder().with(pager).scale(0.5f)
				.pagerMargin(mContext.getResources().getDimensionPixelSize(R.dimen.pager_margin)).spaceSize(0f)
				.build();
	}

	/**
	 * Builds its own adapter instead of ViewPagerAdapter. Each page inflates
	 * R.layout.gallery_item, loads the image through Universal Image Loader with memory and disk
	 * caching, and shows a progress bar until loading ends, fails or is cancelled. Tapping an
	 * image opens PhotoGallery at that position.
	 */
	public static void setupImageGallery(final Activity mContext,
			final List<String> images, final Fragment fragment,
			PagerContainer mContainer, CirclePageIndicator indicator) {
		// Resource id 0 for the fail, stub and empty-URI images means no placeholder drawable is
		// shown in those cases.
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnFail(0)
				.showStubImage(0)
				.showImageForEmptyUri(0).cacheInMemory()
				.cacheOnDisc().build();
		final ImageLoader imageLoader = ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton. Universal Image Loader keeps its first
		// configuration and ignores later init calls, so repeating this on each setup is harmless.
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
		PagerAdapter adapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				View view = LayoutInflater.from(mContext).inflate(
						R.layout.gallery_item, container, false);
				final ProgressBar progressBar = ((ProgressBar) view
						.findViewById(R.id.progressBar_gal));
				ImageView imageView = ((ImageView) view
						.findViewById(R.id.cachedImage));
				// Image paths are relative to the server and no separator is inserted. For
				// example, "/img/a.jpg" becomes Api.SERVER_URL + "/img/a.jpg".
				String url = Api.SERVER_URL + images.get(position);
				imageLoader.displayImage(url, imageView, options,
						new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String s, View view) {
								progressBar.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String s, View view,
									FailReason failReason) {
								progressBar.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String s, View view,
									Bitmap bitmap) {

								progressBar.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingCancelled(String s, View view) {
								progressBar.setVisibility(View.GONE);
							}
						});
				container.addView(view);
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								PhotoGallery.class);
						Images imgs = new Images();
						// The cast requires the caller's list to be an ArrayList; any other List
						// type throws ClassCastException when tapped. The full list and the tapped
						// index go to PhotoGallery so it can open at the touched image.
						imgs.imageArrayList = (ArrayList<String>) images;
						intent.putExtra("Images", imgs);
						intent.putExtra("index", position);
						intent.putExtra("id", "2");
						mContext.startActivity(intent);
					}
				});
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				// Each page is its inflated root view, so removal and the identity check in
				// isViewFromObject both use the object instantiateItem returned.
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object o) {
				return view == o;
			}
		};
		mContainer.setVisibility(View.VISIBLE);
		// This cast requires the container's pager to be an AutoScrollViewPager.
		AutoScrollViewPager pager = (AutoScrollViewPager) mContainer
				.getViewPager();
		pager.setAdapter(adapter);
		pager.setClipChildren(false);
		pager.setOffscreenPageLimit(images.size());
		// Auto-scroll runs only when an indicator is given. It advances every 3000 ms and cycles
		// back to the first page after the last. Without an indicator the pager stays where the
		// user leaves it.
		if (indicator != null) {
			pager.startAutoScroll();
			pager.setInterval(3000);
			pager.setCycle(true);
			indicator.setViewPager(pager);
		}
		// Set all the Parameters for CoverFlow class
		new CoverFlow.Builder().with(pager).scale(0.5f)
				.pagerMargin(mContext.getResources().getDimensionPixelSize(R.dimen.pager_margin)).spaceSize(0f)
				.build();

	}

	/**
	 * Turns on JavaScript, fits pages to the screen width using a wide viewport plus overview
	 * mode, and turns zoom off. It makes the background transparent so the parent's pattern or
	 * colour shows through, and sets the default font size to 25. A null view is ignored.
	 */
	public static void setWebviewSettings(ObservableWebView webView) {
		if (webView != null) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setSupportZoom(false);
			webView.setBackgroundColor(Color.TRANSPARENT);

			webView.getSettings().setDefaultFontSize(25);
		}
	}

	/**
	 * Uses the same page builder as the five-argument setupImageGallery but fills the given
	 * AutoPagingViewPager directly, with no CoverFlow or auto-scroll setup. It always binds
	 * indicator, so indicator must be non-null.
	 */
	public static void setupAutoPageGallery(final Activity mContext,
			final List<String> images, final Fragment fragment,
			AutoPagingViewPager pager, CirclePageIndicator indicator) {
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnFail(0)
				.showStubImage(0)
				.showImageForEmptyUri(0).cacheInMemory()
				.cacheOnDisc().build();
		final ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
		PagerAdapter adapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				View view = LayoutInflater.from(mContext).inflate(
						R.layout.gallery_item, container, false);
				final ProgressBar progressBar = ((ProgressBar) view
						.findViewById(R.id.progressBar_gal));
				ImageView imageView = ((ImageView) view
						.findViewById(R.id.cachedImage));
				String url = Api.SERVER_URL + images.get(position);
				imageLoader.displayImage(url, imageView, options,
						new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String s, View view) {
								progressBar.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String s, View view,
									FailReason failReason) {
								progressBar.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String s, View view,
									Bitmap bitmap) {

								progressBar.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingCancelled(String s, View view) {
								progressBar.setVisibility(View.GONE);
							}
						});
				container.addView(view);
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								PhotoGallery.class);
						Images imgs = new Images();
						imgs.imageArrayList = (ArrayList<String>) images;
						intent.putExtra("Images", imgs);
						intent.putExtra("index", position);
						intent.putExtra("id", "2");
						mContext.startActivity(intent);
					}
				});
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object o) {
				return view == o;
			}
		};
		// The pager is made visible before its adapter is set, and the indicator is bound last,
		// after the adapter exists.
		pager.setVisibility(View.VISIBLE);
		pager.setAdapter(adapter);
		pager.getAdapter().notifyDataSetChanged();
		indicator.setViewPager(pager);
	}

	/**
	 * Opens the UpdateUser screen with no extras.
	 */
	public static void updateUSerActivity(Activity activity) {
		Intent intent = new Intent(activity, UpdateUser.class);
		activity.startActivity(intent);
	}

	/**
	 * Builds a share chooser around an email-style intent that carries share_message and a site
	 * link rendered through Html.fromHtml. The hotel name is both subject and chooser title. It
	 * then lists every activity that accepts plain-text ACTION_SEND and adds a LabeledIntent for
	 * each one whose package name contains one of four substrings, so those apps appear as extra
	 * chooser entries with text built for them.
	 */
	public static void ShareMessage(Hotel hotel,
			Activity activity) {
		String share_message = hotel.getShare_message();
		String hotelName = hotel.getName();

		// The link does not depend on the hotel: it is always this fixed path under
		// Constants.WEBSITE_URL.
		String siteUrl = Constants.WEBSITE_URL + "/hotel/sample-hotel";

		Intent emailIntent = new Intent();
		emailIntent.setAction(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_TEXT,
				Html.fromHtml(share_message + "</br>" + siteUrl));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, hotelName);
		// The message/rfc822 type limits the chooser's own matches to apps that declare they
		// handle email messages.
		emailIntent.setType("message/rfc822");

		PackageManager pm = activity.getPackageManager();
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		// This text/plain intent only serves to enumerate candidate apps through
		// queryIntentActivities and is never started itself.
		sendIntent.setType("text/plain");

		Intent openInChooser = Intent.createChooser(emailIntent, hotelName);

		List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
		for (int i = 0; i < resInfo.size(); i++) {
			// Repackage the selected share targets as LabeledIntents
			ResolveInfo ri = resInfo.get(i);
			String packageName = ri.activityInfo.packageName;
			// A package containing "android.email" is not added as an extra entry. Instead the
			// main email intent is pinned to it with setPackage. If several packages match, the
			// last one in query order wins.
			if (packageName.contains("android.email")) {
				emailIntent.setPackage(packageName);
			} else if (packageName.contains("twitter")
					|| packageName.contains("facebook")
					|| packageName.contains("mms")
					|| packageName.contains("android.gm")) {
				Intent intent = new Intent();
				// Setting an explicit component aims the intent at the exact activity that matched
				// the query, not at any activity in that package.
				intent.setComponent(new ComponentName(packageName,
						ri.activityInfo.name));
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// Three of the substrings get the same plain sentence built from hotelName and
				// siteUrl. The fourth gets the HTML message with a subject and the message/rfc822
				// type, like the main email intent.
				if (packageName.contains("twitter")) {
					intent.putExtra(Intent.EXTRA_TEXT, "This Post is shared from Conceirge "
                        + hotelName
                        + " app.\n\n" + siteUrl);
				} else if (packageName.contains("facebook")) {
					intent.putExtra(Intent.EXTRA_TEXT, "This Post is shared from Conceirge "
                        + hotelName
                        + " app.\n\n" + siteUrl);
				} else if (packageName.contains("mms")) {
					intent.putExtra(Intent.EXTRA_TEXT, "This Post is shared from Conceirge "
                        + hotelName
                        + " app.\n\n" + siteUrl);
				} else if (packageName.contains("android.gm")) {
					intent.putExtra(Intent.EXTRA_TEXT,
							Html.fromHtml(share_message + "</br>"
								+ siteUrl));
					intent.putExtra(Intent.EXTRA_SUBJECT, hotelName);
					intent.setType("message/rfc822");
				}

				// The LabeledIntent shows the app's own label and icon, and packageName is the
				// package the icon resource is loaded from.
				intentList.add(new LabeledIntent(intent, packageName, ri
						.loadLabel(pm), ri.icon));
			}
		}

		LabeledIntent[] extraIntents = intentList
				.toArray(new LabeledIntent[intentList.size()]);
		// EXTRA_INITIAL_INTENTS puts these entries ahead of the chooser's own matches. An empty
		// array adds none.
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
		activity.startActivity(openInChooser);
	}

	/**
	 * Uses the same pattern choice as setBackground, applied to mainLayout. Unlike setBackground,
	 * the colour branch leaves Constants.gallery_BackgroundColor untouched.
	 */
	@SuppressLint("NewApi")
	public static void setWebBackground(Activity activity,
			ViewGroup mainLayout, String gallery_BackgroundColor) {
		int pattern_id = PreferenceConnector.readInteger(activity,
				"pattern_background_id", 0);

		if (pattern_id == 1) {
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				mainLayout.setBackgroundResource(R.drawable.black_background);

			} else {

				mainLayout
						.setBackgroundResource(R.drawable.land_black_background);


			}
		} else if (pattern_id == 2) {

			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				mainLayout.setBackgroundResource(R.drawable.blue_background);


			} else {
				mainLayout
						.setBackgroundResource(R.drawable.land_blue_background);


			}
		} else {
			if (gallery_BackgroundColor != null) {

				mainLayout.setBackgroundColor(Color
						.parseColor(gallery_BackgroundColor));
			}
		}
	}

	/**
	 * Clears the stored badge flag before calling showBadge, so showBadge reads false and hides
	 * the badge. NotificationsActivity is then opened, and the badge is gone once the user
	 * returns.
	 */
	public static void navigateToNotification(Activity activity,
			ImageView notification_icon, BadgeView badge) {
		PreferenceConnector.writeBoolean(activity,
				"show_notification_badge", false);
		showBadge(activity, notification_icon, badge);
		Intent intent = new Intent(activity, NotificationsActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Reads show_notification_badge, which is false when unset. When the flag is true, the badge
	 * gets the fixed text "1" at 30 by 30 px with a transparent text colour, so the digit is
	 * invisible and only the badge shape shows. Otherwise the badge is hidden.
	 */
	public static void showBadge(Activity activity, View notification_icon,
			BadgeView badge) {
		boolean show = PreferenceConnector.readBoolean(activity,
				"show_notification_badge", false);
		if (show) {
			badge.setWidth(30);
			badge.setHeight(30);
			badge.setTextColor(Color.TRANSPARENT);
			badge.setText("1");
			badge.show();

		} else {
			badge.hide();
		}
	}

	private static void setupBannerAddsGallery(final Activity activity,
                                               final Hotel hotel,
                                               ViewPagerIndicator indicator,
                                               FrameLayout mcontainerBanner,
                                               AutoPagingViewPager bannerAdsPager) {
		PagerAdapter adapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return hotel.getBanner_ads().size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				final View view = LayoutInflater.from(activity).inflate(
						R.layout.webviewitem, container, false);
				WebView wv = (WebView) view
						.findViewById(R.id.bannerwebviewitem);
				// The transparent WebView background lets the banner container behind it show
				// through around the ad text.
				wv.setBackgroundColor(activity.getResources().getColor(
						android.R.color.transparent));
				if (hotel.getBanner_ads().get(position).getContent() != null) {
					wv.loadDataWithBaseURL(
                        "file:///android_asset/",
                        "<html><head><style>@font-face {\n"
                            + "   font-family: 'myface';\n"
                            + "   src: url('hypatia-sans-pro.otf'); \n"
                        + "}\n" + "body { \n"
							+ "   font-family: 'myface';\n"
							+ "   color: white;\n"
							+ "   font-size: .1em;\n" + "}\n"
							+ "</style></head><body>"
                            + hotel.getBanner_ads().get(position).getContent() + "</body></html>",
                        "text/html",
                        "UTF-8", "file:///android_asset/");
				}
				wv.setOnTouchListener(new View.OnTouchListener() {
					private static final int MAX_CLICK_DURATION = 200;
					private long startClickTime;

					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						// Returning false below leaves each event to the WebView, so scrolling and
						// the WebView's own touch handling still run alongside this listener.
						switch (motionEvent.getAction()) {
							case MotionEvent.ACTION_DOWN: {
								startClickTime = Calendar.getInstance()
										.getTimeInMillis();
								break;
							}
							case MotionEvent.ACTION_UP: {
								CategoryItem item = new CategoryItem();
								// The id is set only when item_id parses as an int. For example,
								// "42" sets id 42 and the ad's item name, while "abc" or "" leaves
								// both unset and only the URL is copied.
								if (hotel != null && hotel.getBanner_ads() != null && hotel.getBanner_ads().get(position).getItem_id() != null &&
                                    !hotel.getBanner_ads().get(position).getItem_id().isEmpty()) {
                                    if (isStringInteger(hotel.getBanner_ads().get(position)
											.getItem_id())) {
                                        item.setId(Integer.parseInt(hotel.getBanner_ads().get(position)
												.getItem_id()));
										item.setName(hotel.getBanner_ads().get(position).getItem_name());
									}
								}
								item.setUrl(hotel.getBanner_ads().get(position).getUrl());

								 if (activity instanceof TemplateHome6) {
									if (item.getUrl() != null && item.getUrl().isEmpty())
									{
                                        ((TemplateHome6) activity).hideAd();
                                        ((TemplateHome6) activity).hideViewPager();
									}
								} else if (activity instanceof TemplateHome7) {
									if (item.getUrl() != null && item.getUrl().isEmpty())
									{
                                        ((TemplateHome7) activity).hideAd();
                                        ((TemplateHome7) activity).hideViewPager();
									}
								} else if (activity instanceof TemplateHome8) {
									if (item.getUrl() != null && item.getUrl().isEmpty())
									{
                                        ((TemplateHome8) activity).hideAd();
                                        ((TemplateHome8) activity).hideViewPager();
									}
								}
								// The new ItemDetailsFragmentTemplate6 serves only as a type
								// marker for openFragment's instanceof checks, which add the
								// detail to R.id.frame. The marker itself is never shown.
								Utill.openDetail(item, activity,	new ItemDetailsFragmentTemplate6());
								break;
							}
						}
						return false;
					}
				});
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
                Object object) {
				// The cast means the root of R.layout.webviewitem must be a RelativeLayout, or
				// paging away from a banner throws ClassCastException.
				container.removeView((RelativeLayout) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object o) {
				return view == o;
			}
		};
		bannerAdsPager.setAdapter(adapter);
		bannerAdsPager.getAdapter().notifyDataSetChanged();
		indicator.setViewPager(bannerAdsPager);
	}

	/**
	 * Returns true when Integer.parseInt accepts s: an optional sign followed by decimal digits
	 * within int range. "12", "+7" and "-7" pass. "1.5", "", null and "3000000000" fail, the last
	 * because it overflows int.
	 */
	public static boolean isStringInteger(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Shows the banner container and indicator only when banner ads are enabled and the list is
	 * non-empty, and builds the pager in that case. In the other two cases both views are set
	 * GONE. When ads are enabled, hotel.getBanner_ads() must be non-null.
	 */
	public static void showAd(Activity activity,
			ViewPagerIndicator indicator, FrameLayout mcontainerBanner,
			AutoPagingViewPager bannerAdsPager, Hotel hotel) {
		if (hotel.isEnable_banner_ads()) {

			mcontainerBanner.setVisibility(View.VISIBLE);
			indicator.setVisibility(View.VISIBLE);
			if (hotel.getBanner_ads().size() != 0) {

				setupBannerAddsGallery(activity, hotel, indicator,
						mcontainerBanner, bannerAdsPager);
			} else {
				mcontainerBanner.setVisibility(View.GONE);
				indicator.setVisibility(View.GONE);
			}

		} else {
			mcontainerBanner.setVisibility(View.GONE);
			indicator.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds one page per video path in mDetails. Each page shows an ImageView which, when tapped,
	 * opens VideoPlayer with a "url" extra: the cached file's path if that file exists, otherwise
	 * the server URL.
	 */
	public static void setupVideoGallery(final Context activity, final CategoryItemDetails mDetails, AutoPagingViewPager
            pager) {
		PagerAdapter adapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return mDetails.getVideoUrls().size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				// The cache path is the cache directory string with the video path appended and no
				// separator inserted, for example dir + "/v/a.mp4".
				File file = new File(ContentManager.getExternalCacheDir(activity) + mDetails.getVideoUrls().get(position));

                View view = LayoutInflater.from(activity).inflate(
						R.layout.view_video_view, null);

				final ImageView videoview = (ImageView) view
						.findViewById(R.id.video_view);

                MediaController mc = new MediaController(activity);
                mc.setAnchorView(videoview);

                mc.setLayoutParams(new FrameLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));

                mc.setTranslationX(600);

				final String url;

                // The choice between cache and server is made when the page is built. A file
                // cached later is used only after this page is destroyed and rebuilt.
                if(file.exists()) {
                    System.out.println("loading video from disk: " + file.getAbsolutePath());
                    url = ContentManager.getExternalCacheDir(activity) + mDetails.getVideoUrls().get(position);
                }else{
                    System.out.println("loading video from THE INTERWEBS");
                    url = Api.SERVER_URL + mDetails.getVideoUrls().get(position);
                }

                System.out.println("video Urls: " + Api.SERVER_URL + mDetails.getVideoUrls().get(position));

				container.addView(view, 0);
                videoview.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
                        Intent videoViewer = new Intent(activity, VideoPlayer.class);
                        videoViewer.putExtra("url", url);
						activity.startActivity(videoViewer);
					}
				});

				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
                Object object) {
				// The cast means the root of R.layout.view_video_view must be a FrameLayout, or
				// paging away from a video throws ClassCastException.
				container.removeView((FrameLayout) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object o) {
				return view == o;
			}
		};

		// The pager is left GONE after the adapter is set, so the caller has to make it visible to
		// show the videos.
		pager.setVisibility(View.GONE);
		pager.setAdapter(adapter);
		pager.getAdapter().notifyDataSetChanged();
	}

	/**
	 * Returns the current date in the device's default time zone as two-digit day, two-digit month
	 * and four-digit year, joined by hyphens. For example, day 5 of month 3 gives "05-03-"
	 * followed by the year. Locale.US keeps the digits ASCII whatever the user's language setting.
	 */
	public static String getDate() {
		Date currentTime = Calendar.getInstance().getTime();
		System.out.println("Current time => " + currentTime);

		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		String formattedDate = df.format(currentTime);

		return formattedDate;
	}
}
