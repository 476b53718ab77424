/*
 * Shows a hotel's postcard images and emails the selected one. setData takes the Hotel from the
 * intent, shows its first postcard URL large, and lists all of them in a horizontal RecyclerView.
 * Tapping an item comes back through onItemClick into loadImage, which displays that image and
 * records its relative path in imageUrl. The send button checks the recipient, sender and message
 * fields, then PostCardAsync PUTs them with the recorded path and reports the outcome in a toast.
 * setUpViews must run before setData, because loadImage needs the image loader and views it
 * prepares.
 */
package com.belnonex.app.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belnonex.app.R;
import com.belnonex.app.adapter.Postcard;
import com.belnonex.app.callback.OnItemClickListener;
import com.belnonex.app.connection.Api;
import com.belnonex.app.connection.Constants;
import com.belnonex.app.connection.JSONParser;
import com.belnonex.app.model.Hotel;
import com.belnonex.app.utill.Utill;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PostcardActivity extends BaseActivity implements OnItemClickListener {

    private RecyclerView postCardRecycle;
    private Postcard postcard;
    private Hotel hotel;
    private TextView mClose, mSend;
    private LinearLayout mSendLayout;
    private EditText mMessage, mRecipient, mYourMail;
    private Toolbar mToolbar; //Declaring the Toolbar Object
    private String imageUrl, message, to, from;
    private ProgressBar mProgressBar;
    private ImageView mMainImage;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Written by PostCardAsync's background step and shown by its onPostExecute when sending
     * fails.
     */
    String error;

    private JSONParser jParser = new JSONParser();

    @Override
    public void onItemClick(Object object) {
        // The clicked item's string form is used as a relative image path, in the same way setData
        // passes a postcard URL entry.
        loadImage(object.toString());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postcard);
        setUpViews();
        setData();
        setUpListener();
    }

    /*********
     * Setting the base settings
     *******/

    private void setUpViews() {
        // Caching in memory and on disc lets a thumbnail that is tapped again show without a fresh
        // download.
        options = new DisplayImageOptions.Builder().showImageOnFail(0).showStubImage(0).showImageForEmptyUri(0)
                .cacheInMemory().cacheOnDisc().build();
        imageLoader = ImageLoader.getInstance();
        // The shared loader is initialised here, ahead of setData's first loadImage call.
        imageLoader.init(ImageLoaderConfiguration.createDefault(PostcardActivity.this));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.parseColor("#00000000"));
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setBackgroundColor(Color.parseColor("#00000000"));
        Utill.setScreenBackground(PostcardActivity.this, Constants.gallery_BackgroundColor);
        postCardRecycle = (RecyclerView) findViewById(R.id.post_card_recycle);
        // The close and send TextViews use this icon font, so their text is drawn as glyphs.
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        mClose = (TextView) findViewById(R.id.close);
        mSend = (TextView) findViewById(R.id.send);
        mSendLayout = (LinearLayout) findViewById(R.id.send_layout);
        mMessage = (EditText) findViewById(R.id.message);
        mRecipient = (EditText) findViewById(R.id.recipient_mail);
        mYourMail = (EditText) findViewById(R.id.your_mail);
        mMainImage = (ImageView) findViewById(R.id.main_image);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar_gal);
        mClose.setTypeface(font);
        mSend.setTypeface(font);

    }

    /******
     * Setting the data for recyclerview from intent data
     ******/

    private void setData() {
        hotel = (Hotel) getIntent().getSerializableExtra("Hotel");
        // The first postcard is shown at start, so the hotel must have at least one postcard URL:
        // get(0) throws on an empty list.
        loadImage(hotel.getPostcard_urls().get(0));
        postCardRecycle.setHasFixedSize(true);
        // A horizontal, non-reversed layout shows thumbnails as a single scrolling row.
        postCardRecycle.setLayoutManager(new LinearLayoutManager(PostcardActivity.this, LinearLayoutManager.HORIZONTAL, false));
        postcard = new Postcard(PostcardActivity.this, hotel.getPostcard_urls(), this);
        postCardRecycle.setAdapter(postcard);

    }

    /**
     * Only the relative path is stored, for the send request. The displayed URL adds the server
     * prefix, so a path such as "/img/a b.jpg" is loaded from Api.SERVER_URL + "/img/a b.jpg".
     */
    private void loadImage(final String img_url) {
        imageUrl = img_url;
        String url = Api.SERVER_URL + img_url;
        imageLoader.displayImage(url, mMainImage, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The spinner shows when a load starts, and it is hidden again on failure,
                // completion or cancel, so it never stays visible after a load ends.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**************
     * Setting the click listeners
     **************/


    private void setUpListener() {

        mRecipient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRecipient.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        mYourMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mYourMail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String email = mRecipient.getText().toString().trim();

                if (!isValidEmail(email)) {
                    mRecipient.setError("Please enter valid email.");

                } else if (mYourMail.getText().toString().trim().isEmpty()) {
                    mYourMail.setError("Please Name.");
                } else if (TextUtils.isEmpty(mMessage.getText().toString())) {
                    mMessage.setError("Please enter message.");
                } else {
                    // These values are read again without trimming, so spaces ignored by the
                    // checks above are still sent.
                    to = mRecipient.getText().toString();
                    from = mYourMail.getText().toString();
                    message = mMessage.getText().toString();
                    new PostCardAsync().execute();
                }
            }
        });

    }

    public final static boolean isValidEmail(CharSequence target) {
        // Returns false for null or empty input before running the pattern.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    class PostCardAsync extends AsyncTask<String, String, String> {
        InputStream inputStream = null;
        String result = "";
        String title = "", description = "";
        /**
         * Created with the task on the UI thread. This dialog has no cancel listener, so the task
         * runs to completion once started.
         */
        ProgressDialog progressDialog = new ProgressDialog(PostcardActivity.this);

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {

            String resultValue = "";

            // Building Parameters
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("to", to));
            nameValuePairs.add(new BasicNameValuePair("from", from));
            // The hotel slug is fixed, so every postcard is sent for the same property.
            nameValuePairs.add(new BasicNameValuePair("slug", "sample-resort"));
            nameValuePairs.add(new BasicNameValuePair("message", message));
            // Only spaces in the path are percent-encoded. For example, "/img/a b.jpg" is sent as
            // "/img/a%20b.jpg", and other characters go unchanged.
            nameValuePairs.add(new BasicNameValuePair("image", imageUrl.replaceAll(" ", "%20")));
            try {
                // Sent with PUT to the postcard endpoint. The reply must hold a boolean success,
                // and errors when success is false.
                JSONObject json = jParser.makeHttpRequest(Constants.POSTCARD_URL, "PUT", nameValuePairs);
                Log.e("xxx", json.toString());
                if (json.getBoolean("success")) {
                    resultValue = "success";
                } else {
                    error = json.getString("errors");
                    resultValue = "error";
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                error = "Could not reach the server.";
            } catch (JSONException e) {
                Log.e("xxx", "ERROR" + e.getMessage());
                e.printStackTrace();
                error = "The server's reply could not be read.";
            }

            return resultValue;
        }

        @Override
        protected void onPostExecute(String status) {
            try {
                progressDialog.dismiss();
                // On failure the screen stays open with its fields intact, so the user can correct
                // them and tap send again.
                if (status.compareTo("success") == 0) {
                    Toast.makeText(PostcardActivity.this, "Postcard sent successfully!", Toast.LENGTH_SHORT).show();
                    PostcardActivity.this.finish();
                } else {
                    Toast.makeText(PostcardActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.e("JSONException", "Error: " + e.toString());
            }
        }
    }


}
