package com.daldavex.shivastatus;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void launcher() throws Exception {
        MainPagerActivity a = Robolectric.setupActivity(MainPagerActivity.class);
        ViewGroup g = a.findViewById(R.id.categories);
        assertEquals(8, g.getChildCount());
        Intent i = new Intent(a, MainActivity.class).putExtra("intent", a.getString(R.string.lbl_dpphotos));
        final MainActivity m = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        TestServer.waitFor(() -> ((GridView) m.findViewById(R.id.gvDpImage)).getCount() == 8);
    }
}
