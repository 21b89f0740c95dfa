/*
 * Starts MainActivity and checks that a HomeFragment is the visible fragment. It then posts an
 * IntentCartBus event on the default RxBus and checks that a CartFragment has become visible, so
 * the bus event alone switches the screen.
 */
package com.evvaren.frulttreez.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.evvaren.frulttreez.AppTestCase;
import com.evvaren.frulttreez.bus.IntentCartBus;
import com.evvaren.frulttreez.ui.fragment.CartFragment;
import com.evvaren.frulttreez.ui.fragment.HomeFragment;
import com.evvaren.frulttreez.utils.RxBus;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void opensOnHomeAndCartBusShowsCart() {
        MainActivity activity = start(MainActivity.class);
        Fragment home = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.isVisible()) home = f;
        }
        assertNotNull("home shown", home);
        // settle() runs after the post so the fragment switch is applied before the manager's
        // fragments are scanned again.
        RxBus.getDefault().post(new IntentCartBus(3));
        settle();
        boolean cart = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment && f.isVisible()) cart = true;
        }
        assertTrue("cart shown", cart);
    }
}
