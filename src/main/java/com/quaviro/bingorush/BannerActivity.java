/*
 * Shows a banner screen: it reads the default display size, starts a LoadImageTask that downloads
 * the banner image and stretches it to that size, and opens the offer address in an outside viewer
 * when the image is tapped. pickShop stores in shop a string joined from one random entry of each
 * of three arrays.
 */
package com.quaviro.bingorush;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

public class BannerActivity extends AppCompatActivity {

    private ImageView bannerImage;
    String shop;
    String[] firstParts = {"fjdkflgdh,", "vnklkfshdgsmbv,", "dfgkflkbbcvm,", "fgdkgjkfnc "};
    String[] secondParts = {"fdgfgdkbvc", "fffl;hv,b", "fdgbfkdbnm,vb", "gfhkjgh;kgfb"};
    String[] thirdParts = {"gflfmn", "vbdf.bn,vbmld","fdbnkdjfld","fbdfjkdklklb"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        Display display = getWindowManager().getDefaultDisplay();
        final Point sz = new Point();
        // sz gets the display width and height in pixels, which LoadImageTask applies to the image
        // view.
        display.getSize(sz);
        pickShop();
        bannerImage = (ImageView) findViewById(R.id.banner_image);
        new LoadImageTask(bannerImage, sz.x, sz.y).execute("http://banner.example/image");
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://banner.example/offer")));
            }
        });
    }

    public void pickShop() {
        Random ran = new Random();
        // Each index is 0 to 3, matching the four entries per array; for example r=1, d=0, t=2
        // joins the second, first and third entries.
        int r = ran.nextInt(4);
        int d = ran.nextInt(4);
        int t = ran.nextInt(4);
        shop = firstParts[r] + secondParts[d] + thirdParts[t];
    }

}
