/*
 * Shows one image full screen and lets the user share it, save it as a JPEG or open store links
 * from the menu. onCreate binds the layout, loads a banner ad only when a network is up, reads the
 * image source from the launching intent and has Picasso draw it into the touch image view. The
 * share and save handlers later read the bitmap back from that same view, so they act on whatever
 * it currently displays. Saving also requests an interstitial ad that shows itself once loaded.
 */
package com.talvolix.status.activities;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.talvolix.status.R;
import com.talvolix.status.databinding.ActivityImagePreviewBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

public class ImagePreviewActivity extends AppCompatActivity {

    public static final String IMAGE_RESOURCE_URL = "image_url";
    String imageUrl;
    /**
     * Screen size in pixels, filled in onCreate from the default display's metrics.
     */
    int height,width;
    WallpaperManager wallpaperManager;
    ActivityImagePreviewBinding imagePreviewBinding;
    /**
     * Set on each share or save click to the view's current drawable; the cast requires that
     * drawable to be a BitmapDrawable.
     */
    BitmapDrawable bitmapDrawable;
    volatile boolean check=true;

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePreviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        // The banner is made visible and loaded only when isNetwork reports a connection, so
        // offline the ad view keeps its layout visibility.
        if(isNetwork())
        {

            imagePreviewBinding.adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            imagePreviewBinding.adView.loadAd(adRequest);

        }



        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // The toolbar must become the support action bar before getSupportActionBar can enable the
        // up arrow, which then arrives in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(imagePreviewBinding.imagePreviewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString(IMAGE_RESOURCE_URL);
            // WallpaperHandler puts a drawable resource id (an int) under the same key.
            int imageResourceId = bundle.getInt(IMAGE_RESOURCE_URL);
            // A non-zero resource id takes priority. When the extra is a string, getInt finds no
            // int and returns 0, so the URL is loaded instead. The same drawable serves as the
            // placeholder while loading and as the fallback on error.
            Picasso picasso = Picasso.with(getApplicationContext());
            (imageResourceId != 0 ? picasso.load(imageResourceId) : picasso.load(imageUrl)).
                    error(R.drawable.lodingimage).
                    placeholder(R.drawable.lodingimage).
                    into(imagePreviewBinding.imagePreviewTouchImageView);
        } else {
            // With no extras nothing is loaded, and only a toast is shown.
            Toast.makeText(getApplicationContext(), R.string.image_preview_img_not_found, Toast.LENGTH_LONG).show();
        }

        wallpaperManager = WallpaperManager.getInstance(this);
        // The setwall click writes the shown bitmap to a PNG and offers it through a share
        // chooser; with no connection it only shows a toast.
        imagePreviewBinding.setwall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if(isNetwork()) {

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");

                        bitmapDrawable = (BitmapDrawable) imagePreviewBinding.imagePreviewTouchImageView.getDrawable();
                        Bitmap bmp = bitmapDrawable.getBitmap();

                        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/shareimage/");
                        if (!dir.exists())
                            dir.mkdirs();

                        // Every share uses the same file name, so each share overwrites the
                        // previous PNG.
                        File image = new File(dir, "share.png");

                        // The try-with-resources closes the stream even if compress or
                        // startActivity throws. Any exception is only printed, and the share then
                        // stops without feedback.
                        try (OutputStream out = new FileOutputStream(image)) {
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                            out.close();
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey!\nTry this awesome Funny Image app '' at\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\nThis Funny Photo shared with you..\n");

                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
                            startActivity(Intent.createChooser(shareIntent, "Share Image"));
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else
                        Toast.makeText(getApplicationContext(), "Please On Internet Connectioin", Toast.LENGTH_LONG).show();


            }
        });
        imagePreviewBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The interstitial is requested first. It loads asynchronously and appears
                // whenever it is ready, whether or not the save succeeds.
                setAdMobInterstitial();


                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmapDrawable = (BitmapDrawable) imagePreviewBinding.imagePreviewTouchImageView.getDrawable();
                Bitmap bmp = bitmapDrawable.getBitmap();
                // mkdir creates only the last directory level, so the parent path must already
                // exist.
                File dir = new File("/sdcard/" + getResources().getString(R.string.paath));
                if (!dir.exists())
                    dir.mkdir();
                // n starts in 0..9999, giving names like funny4821.jpg, and counts up past names
                // already taken, so no earlier file is overwritten.
                Random generator = new Random();
                int n = generator.nextInt(10000);
                File image = new File(dir, "funny" + n + ".jpg");
                while (image.exists())
                    image = new File(dir, "funny" + ++n + ".jpg");
                // Becomes true only if the whole write finishes without an IOException, and
                // decides which toast appears.
                boolean success = false;

                try (FileOutputStream fout = new FileOutputStream(image)) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                    fout.write(bytes.toByteArray());
                    fout.close();
                    success = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (success) {
                    Toast.makeText(getApplicationContext(), "Image saved", Toast.LENGTH_LONG).show();
                    // Scanning adds the new file to the media store, so gallery apps can list it
                    // without waiting for a rescan.
                    MediaScannerConnection.scanFile(ImagePreviewActivity.this,
                            new String[]{image.getPath()}, new String[]{"image/jpg"}, null);
                } else
                    Toast.makeText(getApplicationContext(), "Error during image saving", Toast.LENGTH_LONG).show();
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Shares a text link to this app's store page, built from the package name at run
            // time.
            case R.id.Shares:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String sAux = "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Enjoy Latest Funny DP Collection in This App"+"\n"+sAux);
                startActivity(Intent.createChooser(sharingIntent, "Share"));


               return true;
            // finish closes the preview, and super's result is still returned.
            case android.R.id.home:
                finish();

                return super.onOptionsItemSelected(item);

            // Each of these items opens a fixed store link through storeLink and consumes the
            // event.
            case R.id.newyear:
                storeLink("market://details?id=com.example.framing.creative.navratriframe");
                return true;
            case R.id.flag:
                storeLink("market://details?id=com.example.framing.indianflag.alphabetphotoframe");
                return true;
            case R.id.cat:
                storeLink("market://details?id=com.example.catwall.newlivewallpaper");
                return true;
            case R.id.more:
                storeLink("market://search?q=pub:ExampleDeveloper");

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens a market URI. NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT
     * with MULTIPLE_TASK opens it in its own task. If no app handles the URI, a toast says so.
     */
    public void storeLink(String ads)
    {
        Uri uri = Uri.parse(ads);

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No app can open the store", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns false when there is no active network, and true only when the active network is both
     * available and connected. The network info is fetched again for each check.
     */
    public boolean isNetwork()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected();

    }


    /**
     * Each call creates a fresh interstitial in the field, replacing any earlier one, and the
     * listener shows it as soon as it has loaded. So every save click can bring up a new
     * full-screen ad.
     */
    public void setAdMobInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.full));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });
    }


}
