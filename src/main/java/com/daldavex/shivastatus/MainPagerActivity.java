package com.daldavex.shivastatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * The start screen: one entry a category, each tagged with its label. Shiva Gyan and the animated
 * pictures open QuoteActivity, the others MainActivity, with the label in "intent".
 */
public class MainPagerActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pager);
        setupToolbar(getString(R.string.app_name), false);
        ViewGroup categories = (ViewGroup) findViewById(R.id.categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            categories.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        String label = v.getTag().toString();
        Class<?> screen = label.equals(getString(R.string.lbl_shivgyan)) || label.equals(getString(R.string.lbl_lordshivaanim))
                ? QuoteActivity.class : MainActivity.class;
        Intent intent = new Intent(this, screen);
        intent.putExtra("intent", label);
        startActivity(intent);
    }
}
