package com.nordenia.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillNewActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import server.StandIn;

/** The apps tab lists the server's menu groups, opens a menu, and hands the menus to the search (its
 *  image button, tapped on a phone); its head reads 应用 with the search and mode buttons beside it, over the menus. */
@RunWith(RobolectricTestRunner.class)
public class Business_Tab_ApplyTest {

    @Rule
    public StandIn standIn = new StandIn();

    private MainActivity appsTab() {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").apply();
        // the rights the login saved (appsetting saves them again, in whichever order the answers come)
        SQLiteTemplate.getSysDBInstance().execSQL("delete from t_user_menu_right");
        SQLiteTemplate.getSysDBInstance().execSQL("insert into t_user_menu_right(rightid) values (?)", new Object[]{"01002"});
        standIn.server.answerJson("appsetting", "{\"sysset\":{},\"usermenuright\":[{\"rightid\":\"01002\"}]}");
        standIn.server.answerJson("moremenuhome", "[{\"parname\":\"Sales\",\"parid\":\"01\",\"menu\":["
                + "{\"name\":\"Sale bill\",\"menuid\":\"0103\",\"picurl\":\"\"},"
                + "{\"name\":\"Sale record\",\"menuid\":\"0105\",\"picurl\":\"\"}]}]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_goods).performClick();
        return activity;
    }

    private Intent nextScreen(MainActivity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void tappingAMenuOpensItsScreenWithItsName() {
        MainActivity activity = appsTab();
        RecyclerView grid = activity.findViewById(R.id.more_normalRecyclerView);
        StandIn.until(() -> grid.getAdapter().getItemCount() == 3);
        grid.scrollToPosition(1);  // the placeholder group title fills the screen
        StandIn.until(() -> laidOut() && grid.findViewHolderForAdapterPosition(1) != null);

        activity.findViewById(R.id.change_mode).performClick();  // the list mode: one 55dp row a menu, its cell sized as the adapter sizes it
        StandIn.until(() -> laidOut() && grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals(Math.round(55 * activity.getResources().getDisplayMetrics().density), grid.findViewHolderForAdapterPosition(1).itemView.getHeight());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextScreen(activity);
        assertEquals(SaleBillNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sale bill", next.getStringExtra("title"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void searchGetsTheMenusWithTheirGroup() {
        MainActivity activity = appsTab();
        RecyclerView grid = activity.findViewById(R.id.more_normalRecyclerView);
        StandIn.until(() -> grid.getAdapter().getItemCount() == 3);
        // on a phone: the group's title, then its menus under it
        StandIn.until(() -> laidOut() && grid.findViewHolderForAdapterPosition(1) != null);
        MenuScreens.onScreenInOrder(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView),
                grid.findViewHolderForAdapterPosition(1).itemView);
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;  // a menu's name centred under its icon (it sat at the cell's left edge)
        android.widget.TextView name = cell.findViewById(R.id.adapter_more_application_TextView);
        View icon = cell.findViewById(R.id.adapter_more_application_ImageView);
        MenuScreens.onScreenInOrder(icon, name);
        float nameMiddle = name.getLeft() + name.getTotalPaddingLeft() + (name.getLayout().getLineLeft(0) + name.getLayout().getLineRight(0)) / 2;
        assertEquals(icon.getLeft() + icon.getWidth() / 2f, nameMiddle, activity.getResources().getDisplayMetrics().density);

        ImageButton searchButton = activity.findViewById(R.id.search);
        // on a phone: the head 应用, the search and mode buttons beside it, then the menus (they stood in id order round the list)
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.title), searchButton, activity.findViewById(R.id.change_mode), grid);
        assertEquals("应用", ((android.widget.TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.change_mode).performClick();  // the list mode: a menu's icon beside its name
        StandIn.until(() -> laidOut() && grid.findViewHolderForAdapterPosition(1) != null);
        View row = grid.findViewHolderForAdapterPosition(1).itemView;
        MenuScreens.onScreenInOrder(row.findViewById(R.id.adapter_more_application_ImageView), row.findViewById(R.id.adapter_more_application_TextView));
        assertNotNull(searchButton.getDrawable());
        BillSteps.tap(activity, R.id.search);
        Intent search = nextScreen(activity);
        assertEquals(SearchApplicationActivity.class.getName(), search.getComponent().getClassName());
        List<?> menus = (List<?>) search.getSerializableExtra("data");
        assertEquals(2, menus.size());
        assertEquals("0105", ((Map<?, ?>) menus.get(1)).get("menuid"));
        assertEquals("Sales", ((Map<?, ?>) menus.get(1)).get("father"));
    }

    /** Lets the frames run that lay out the tab just shown. */
    private static boolean laidOut() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return true;
    }
}
