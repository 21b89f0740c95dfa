/*
 * Holds the shop tests' helpers on top of AppTestCase: starting screens with explicit intents,
 * submitting an order and getting its server row, and filtering the fake server's tables by field
 * values. The remaining helpers locate views — rows, list sizes, text, a fragment's view, a
 * dialog's view — so tests can compare what is shown with what the server holds.
 */
package com.evvaren.frulttreez.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evvaren.frulttreez.AppTestCase;
import com.evvaren.frulttreez.R;
import com.evvaren.frulttreez.bean.params.HomeFrultParams;
import com.evvaren.frulttreez.ui.activity.PayStyleActivity;
import com.evvaren.frulttreez.ui.activity.home.FrultListActivity;
import com.evvaren.frulttreez.ui.activity.order.SureOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The shop tests' shared steps. */
abstract class ShopCase extends AppTestCase {

    static Intent intent(Class<?> clazz) {
        // Builds an explicit intent for one of the app's screens within the Robolectric
        // application.
        return new Intent(RuntimeEnvironment.getApplication(), clazz);
    }

    FrultListActivity list(int type, String name) {
        HomeFrultParams params = new HomeFrultParams();
        params.setType(type);
        params.setName(name);
        // The list screen reads its type and name filter from the parcelable under "aaa".
        return start(FrultListActivity.class, intent(FrultListActivity.class).putExtra("aaa", params));
    }

    /** Submits; answers the server's row of the order made. */
    JSONObject submit(SureOrderActivity o) {
        click(o, R.id.tv_submit_order);
        // Waits for the submit's server round trip to start the next screen, then checks that the
        // next screen is the pay screen.
        Intent pay = opened(o);
        assertEquals(PayStyleActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the new order id under "aaa", and that id is used to fetch the
        // order's row.
        return where("orders", "orderId", pay.getStringExtra("aaa")).get(0);
    }

    /** The server rows having all the key/value pairs. */
    List<JSONObject> where(String table, Object... kv) {
        // kv alternates field names and values, so its length must be even or kv[k + 1] runs past
        // the end. An empty kv matches every row.
        List<JSONObject> out = new ArrayList<>();
        for (Object o : state().getJSONArray(table)) {
            boolean ok = true;
            // Values are compared as strings, so the int 4 matches a field stored as 4 or as "4".
            // A missing field gives null, which never matches.
            for (int k = 0; k < kv.length; k += 2) ok &= String.valueOf(kv[k + 1]).equals(((JSONObject) o).getString((String) kv[k]));
            // The rows returned are the table's own objects, so tests that put into them change
            // what the server holds.
            if (ok) out.add((JSONObject) o);
        }
        return out;
    }

    /** The next screen started, once it is. */
    static Intent opened(Activity a) {
        // The polling is needed because the start happens after an asynchronous reply. next then
        // takes the intent off the queue, so a second call waits for a new start.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View row(View root, int list, int position) {
        // Finds the list by id under root, then takes the row at that position through the
        // inherited row(View, int).
        return row(root.findViewById(list), position);
    }

    static int rows(View root, int list) {
        // Counts the adapter's items, including rows that are not laid out on screen.
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View fragment(FragmentActivity a, Class<?> clazz) {
        // Returns the view of the first fragment of that class, or null when none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (clazz.isInstance(f)) return f.getView();
        return null;
    }

    static View dialog(FragmentActivity a, String tag) {
        // Settles first so the dialog's fragment is in place. An unknown tag gives null, and
        // getView then throws a NullPointerException.
        settle();
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }
}
