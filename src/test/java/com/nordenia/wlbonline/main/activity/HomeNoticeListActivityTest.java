package com.nordenia.wlbonline.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.model.HomeWeekTipsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The home notices (opened from the home head, W and the current home) list the expiry notice first, then the others;
 *  the current home's notices read each title beside its date, the text, 详情 where it links on, and close by their close image, tapped on a phone. */
@RunWith(RobolectricTestRunner.class)
public class HomeNoticeListActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void expiryNoticeComesFirst() {
        HomeWeekTipsModel tip = new HomeWeekTipsModel();
        tip.setTitle("Weekly tip");
        tip.setDate("2026-12-14");
        tip.setContent("line one#line two");
        tip.setWeburl("http://127.0.0.1/tip");
        ArrayList<HomeWeekTipsModel> tips = new ArrayList<>();
        tips.add(tip);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeNoticeListActivity.startActivity(home, "Your service ends soon", "2026-12-31", tips);
        Intent intent = shadowOf(home).getNextStartedActivity();
        HomeNoticeListActivity activity = Robolectric.buildActivity(HomeNoticeListActivity.class, intent).setup().get();

        assertNull(activity.getActionBar());  // its own title and close image head it, with no framework bar above
        RecyclerView list = activity.findViewById(R.id.rv_content);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals(activity.getString(com.zalderex.R.string.main_home_date_arrive), firstTitle.getText().toString());
        list.scrollToPosition(1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView secondContent = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content);
        assertEquals("line one\nline two", secondContent.getText().toString());
        // the page's title beside its close image, then each notice: its title beside its date, the text, then 详情 where it links on
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.tv_title), activity.findViewById(R.id.img_close), firstTitle, second.findViewById(R.id.tv_title), second.findViewById(R.id.tv_date), secondContent,
                second.findViewById(R.id.tv_bottom));

        activity.findViewById(R.id.img_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theCurrentHomeListsTheExpiryNoticeAsARow() {
        com.nordenia.business.main.model.HomeWeekTipsModel tip = new com.nordenia.business.main.model.HomeWeekTipsModel();
        tip.setTitle("Weekly tip");
        tip.setDate("2026-12-14");
        tip.setContent("line one#line two");
        tip.setWeburl("http://127.0.0.1/tip");
        ArrayList<com.nordenia.business.main.model.HomeWeekTipsModel> tips = new ArrayList<>();
        tips.add(tip);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        com.nordenia.business.main.home.HomeNoticeListActivity.startActivity(home, "Your service ends soon", "2026-12-31", tips);
        Activity notices = MenuScreens.follow(home, com.nordenia.business.main.home.HomeNoticeListActivity.class);
        MenuScreens.waitForTexts(notices, "到期提醒", "2026-12-31", "Your service ends soon", "Weekly tip");
        View page = notices.getWindow().getDecorView();
        assertNull(notices.getActionBar());
        View second = BillSteps.text(page, "Weekly tip");
        while (second.getId() != R.id.home_item_view) {
            second = (View) second.getParent();
        }
        // on a phone, the title and close image stand above the notices; each notice reads its title beside its date, the text, then 详情 where it links on
        MenuScreens.onScreenInOrder(notices.findViewById(R.id.tv_title), notices.findViewById(R.id.img_close), BillSteps.text(page, "到期提醒"),
                BillSteps.text(page, "2026-12-31"), BillSteps.text(page, "Your service ends soon"), BillSteps.text(page, "Weekly tip"),
                BillSteps.text(page, "2026-12-14"), BillSteps.text(page, "line one\nline two"), second.findViewById(R.id.tv_bottom));
        BillSteps.tap(notices, R.id.img_close);
        assertTrue(notices.isFinishing());
    }
}
