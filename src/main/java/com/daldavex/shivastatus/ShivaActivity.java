/*
 * Builds swipeable pages for one card, whose title comes from the "quote_type" extra. An English
 * page is always added, a Hindi page is added for the status title, and a benefits page is added
 * for each listed title whose text equals it. Each page and its tab title go into two parallel
 * lists, which the pager adapter reads by position.
 */
package com.daldavex.shivastatus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.daldavex.shivastatus.fragments.BenefitFragment;
import com.daldavex.shivastatus.fragments.EnglishFragment;
import com.daldavex.shivastatus.fragments.HindiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One card of the Lord Shiva grid: its text in English, and the Hindi statuses or the benefits
 * where the title has them, as swipeable pages. The fragments read title.
 */
public class ShivaActivity extends BaseActivity {

    /**
     * These are compared by their resolved text against title in onCreate.
     */
    private static final int[] BENEFIT_TITLES = {R.string.lbl_shivmrutyunjay, R.string.lbl_shivstrotam,
            R.string.lbl_shivchalisa, R.string.lbl_shravanmonth, R.string.lbl_shivratri, R.string.lbl_shivlinga};

    public String title;
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> pageTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiva);
        title = getIntent().getStringExtra("quote_type");
        setupToolbar(title, true);

        // English is added first, so it is always page 0.
        addPage(new EnglishFragment(), R.string.lbl_english);
        if (title.equals(getString(R.string.lbl_shivastatus))) {
            addPage(new HindiFragment(), R.string.lbl_hindi);
        }
        for (int benefitTitle : BENEFIT_TITLES) {
            if (title.equals(getString(benefitTitle))) {
                addPage(new BenefitFragment(), R.string.lbl_benefits);
            }
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is set only after every page is added, so getCount is already final when the
        // pager first asks.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles.get(position);
            }
        });
    }

    /**
     * Adds to both lists together, keeping them the same length and order; getItem and
     * getPageTitle index them with the same position.
     */
    private void addPage(Fragment fragment, int pageTitle) {
        pages.add(fragment);
        pageTitles.add(getString(pageTitle));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled by setupToolbar(title, true), behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
