/*
 * Runs a fourteen-page slide show in a ViewPager and opens BannerActivity at several moments. It
 * does so two seconds after creation from a Timer thread, each time page index 7 is selected, and
 * when the exit button is pressed, just before the activity finishes. The adapter inflates one
 * layout resource per page from layouts. pickYear stores in year a string built from one random
 * entry of each of three arrays.
 */
package com.quaviro.bingorush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    public String year;
    public String[] jan = {"fgd,fg.d", "fgdhkgkdf", "fgdkgljibv", "fgdgklrdigo"};
    public String[] feb = {"fdghreig", "gbfiguolf", "hkfgilhfg", "gfhlgofholf"};
    public String[] mar = {"gfhllf", "ghflrtklkmfg", "ghfgjh;fghop", "fgdgnffdkl"};
    private ViewPager viewPager;
    private Button btnExit;
    private SliderPagerAdapter slidePagerAdapter;
    private int[] layouts;
    /**
     * Only onPageSelected acts; the scroll callbacks are empty.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pos) {

            // The eighth slide opens the banner
            if (pos == 7) {
                showBanner();
                pickYear();
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        btnExit = (Button) findViewById(R.id.btn_exit);
        // Array order is page order; getCount and instantiateItem both read it, so it must be set
        // before the adapter is attached.
        layouts = new int[]{R.layout.slide_01, R.layout.slide_02,
                R.layout.slide_03, R.layout.slide_04, R.layout.slide_05,
                R.layout.slide_06, R.layout.slide_07, R.layout.slide_08,
                R.layout.slide_09, R.layout.slide_10, R.layout.slide_11,
                R.layout.slide_12, R.layout.slide_13, R.layout.slide_14};
        slidePagerAdapter = new SliderPagerAdapter();
        viewPager.setAdapter(slidePagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Show the banner two seconds after start
        new Timer().schedule(new ShowBannerTask(), 2000);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBanner();
                // The banner is started from this activity's context before it closes, so it
                // appears after the exit.
                finish();
            }
        });
    }

    private void pickYear() {
        Random rand = new Random();
        // Indexes run from 0 to 3, one per entry in each four-item array.
        int j = rand.nextInt(4);
        int f = rand.nextInt(4);
        int m = rand.nextInt(4);
        year = jan[j] + feb[f] + mar[m];
    }

    private void showBanner() {
        startActivity(new Intent(MainActivity.this, BannerActivity.class));
    }

    public class SliderPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is looked up again on each call and used only within this method.
            layoutInflater = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the adapter adds the view itself and returns it as the
            // page's key object.
            View vw = layoutInflater.inflate(layouts[position], container,
                    false);
            container.addView(vw);
            return vw;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // The key returned by instantiateItem is the view itself, so identity comparison ties
            // a page to its view.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the view added in instantiateItem, so the pager keeps only the pages it
            // still holds attached.
            container.removeView(view);
        }
    }

    public class ShowBannerTask extends TimerTask {

        @Override
        public void run() {
            // Runs once on the Timer's background thread, 2000 ms after scheduling; the Timer is
            // never cancelled in this class, so it runs whatever the user has done by then.
            showBanner();
        }

    }

}
