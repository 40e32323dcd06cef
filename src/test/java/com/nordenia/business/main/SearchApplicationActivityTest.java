/*
 * Opens the search screen with two menus, passed as a list of string maps under the data extra,
 * and types into its field. One test types a name containing a space and expects a single match.
 * Tapping that match starts the sale bill screen, titled with the menu's name. The other test
 * types text that matches neither menu and expects the empty view, whose message quotes the typed
 * text.
 */
package com.nordenia.business.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.billactivity.sale.SaleBillNewActivity;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

import server.StandIn;

/** Search the menus by name (spaces ignored) and open the one found. */
@RunWith(RobolectricTestRunner.class)
public class SearchApplicationActivityTest {

    @Rule
    public StandIn standIn = new StandIn();  // the settings an earlier test left (a 3.0 apiversion) start anew

    /**
     * Each entry carries name and menuid, an empty picurl and a fixed father group, so entries
     * differ only in name and id.
     */
    private static HashMap<String, String> menu(String name, String menuid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("menuid", menuid);
        map.put("picurl", "");
        map.put("father", "Sales");
        return map;
    }

    private SearchApplicationActivity search() {
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        data.add(menu("销售单", "0103"));
        data.add(menu("销售订单", "0101"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchApplicationActivity.class)
                .putExtra("data", data).putExtra("title", "搜索应用");
        return Robolectric.buildActivity(SearchApplicationActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void typedNameListsTheMatchingMenusAndOpensOne() {
        SearchApplicationActivity activity = search();
        ((EditText) activity.findViewById(R.id.search_application_editText)).setText("销售 单");
        RecyclerView list = activity.findViewById(R.id.search_application_recycleView);
        // Idles the main looper so the filtering set off by setText has run before the count is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the space dropped, 销售 单 reads 销售单; that is the name of 0103, while 销售订单 does not
        // contain it as one run, so exactly one row remains.
        assertEquals(1, list.getAdapter().getItemCount());
        // on a phone: the search field with 取消 beside it, the found menus under them
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.search_application_editText), activity.findViewById(R.id.search_application_cancel), list);
        // on a phone: the menu's icon, its group and name beside it
        View found = list.findViewHolderForAdapterPosition(0).itemView;
        MenuScreens.onScreenInOrder(found.findViewById(R.id.adapter_search_application_imageView), found.findViewById(R.id.adapter_search_application_title));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tapped row must start the sale bill screen, and its intent carries the menu name as
        // the title extra.
        Intent next = MenuScreens.started(activity, SaleBillNewActivity.class);
        assertEquals("销售单", next.getStringExtra("title"));
    }

    @Test
    public void noMatchSaysSo() {
        SearchApplicationActivity activity = search();
        ((EditText) activity.findViewById(R.id.search_application_editText)).setText("Stock");
        // Stock matches neither menu name, so the empty view is expected straight after setText,
        // without an idle.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_apply_empty_view).getVisibility());
        assertEquals("抱歉，没有搜索到\"Stock\"的相关结果。", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    }
}
