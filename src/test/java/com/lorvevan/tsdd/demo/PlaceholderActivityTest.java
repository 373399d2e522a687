/*
 * Checks that the placeholder screen's main view turns system-bar insets into padding. A
 * hand-built insets object, with a top bar of 24 and a bottom bar of 48, is dispatched straight to
 * that view. The view's top, bottom and left padding must then be 24, 48 and 0.
 */
package com.lorvevan.tsdd.demo;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.zt2t.ttzic2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderActivityTest {

    @Test
    public void startPadsTheRootByTheSystemBars() {
        View main = Robolectric.setupActivity(PlaceholderActivity.class).findViewById(R.id.main);
        ViewCompat.dispatchApplyWindowInsets(main, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, main.getPaddingTop());
        assertEquals(48, main.getPaddingBottom());
        assertEquals(0, main.getPaddingLeft());
    }
}
