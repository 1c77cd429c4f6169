/*
 * Robolectric smoke test that starting MainActivity with no extras reads the shipped config into
 * the static appConfig, with two secondary footer groups and two app shortcuts, builds the bottom
 * sheet menu, and loads the home URL from string resources.
 */
package com.web2native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.wnapp.id1717452698061.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsFromShippedConfigAndLoadsHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, MainActivity.appConfig.secondaryFooter.groups.size());
        assertEquals(2, MainActivity.appConfig.appShortcuts.size());
        assertNotNull(activity.bottomSheetMenu);
        assertEquals(activity.getString(R.string.home_url), shadowOf(MainActivity.webView).getLastLoadedUrl());
    }
}
