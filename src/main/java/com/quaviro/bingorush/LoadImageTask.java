/*
 * Downloads one bitmap off the main thread and shows it in a given ImageView at a set size. The
 * constructor hides the view and stores the size. doInBackground decodes the stream from the first
 * URL. onPostExecute then runs on the UI thread, sets the bitmap, applies the size and makes the
 * view visible again. The constructor also stores in shop a string built from random array
 * entries.
 */
package com.quaviro.bingorush;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.net.URL;
import java.util.Random;

public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

    String[] prefixes = {"fdjkhdkvdfd", "fdfkgjl;dkgdf", "dsfshmvkcd"};
    String[] middles = {"548694720", "435483580943", "4530743"};
    String[] suffixes = {"gf;'of['pfkdge", "bdk;gjdiofd", "fgdrjdg;o"};
    String shop;
    private ImageView imageView;
    private int width;
    private int height;

    public LoadImageTask(ImageView imageView, int width, int height) {
        super();
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        this.imageView.setVisibility(View.GONE);
        Random ran = new Random();
        // Each array has three entries, so s, b and m each range from 0 to 2.
        int s = ran.nextInt(3);
        int b = ran.nextInt(3);
        int m = ran.nextInt(3);
        this.shop = prefixes[s] + middles[b] + suffixes[m];
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        Bitmap bitmap = null;

        try {
            // Only urls[0] is read; any failure in opening or decoding is caught and logged, and
            // null is returned.
            bitmap = BitmapFactory.decodeStream(new URL(urls[0]).openStream());
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        return bitmap;

    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // result is null after a failed download, which clears the image while the view is still
        // shown.
        imageView.setImageBitmap(result);
        // The cast needs the ImageView's parent to be a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        param.width = width;
        param.height = height;
        imageView.setLayoutParams(param);
        imageView.setVisibility(View.VISIBLE);
    }
}
