/*
 * Exercises the store visit flow and the visit-sell entry. Each test answers getbasectypeinfo with
 * the customers near a fixed location. MenuScreens.intent then shows which screen menu 0306 or
 * 0201 would start, and with which extras. The first test builds the visit from that intent, taps
 * arrive, a sales task and leave, and checks the posted bodies; leave must echo the
 * externalvchcode returned by the arrive answer. Another test pauses and resumes the visit to
 * check that the location is refreshed only while the visit is in front.
 */
package com.nordenia.business.carsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillNewActivity;
import com.nordenia.wlbonline.baseinfo.activity.ChooseCtypeInfoToNextActivity;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;

import server.Screens;
import server.StandIn;

/** Visit a store (the one customer nearby opens, arrive, bill there, leave), or visit-sell after picking a customer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VisitStoreActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void storeVisitArrivesBillsAndLeaves() throws Exception {
        // The fix carries a city and a street because the arrive request's address field joins
        // them.
        BDLocation here = new BDLocation(31.2, 121.5);
        Address address = new Address();
        address.city = "Shanghai";
        address.street = "Road 1";
        here.setAddress(address);
        Screens.locatedAt(here);
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\","
                + "\"address\":\"Road 1\",\"araptotal\":\"500\",\"prearaptotal\":\"120\"}]}");
        standIn.server.answerJson("submitbillsalearrive", "{\"externalvchcode\":\"88\"}");
        // The leave answer is an empty JSON string; only the posted body is checked afterwards.
        standIn.server.answerJson("submitbillsaleleave", "\"\"");

        Intent started = MenuScreens.intent("0306", Map.of("longitude", "121.5", "latitude", "31.2"), VisitStoreActivity.class);
        // With a single nearby customer the intent carries its balance: araptotal 500 less
        // prearaptotal 120 matches the expected 380.
        assertEquals(380.0, started.getDoubleExtra("clientTotal", 0), 1e-9);

        VisitStoreActivity visit = Robolectric.buildActivity(VisitStoreActivity.class, started).setup().get();
        // Idling the main looper runs queued work, here the location callback, so the customer
        // name and model are filled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();  // the location fix
        assertEquals("Shop A\nRoad 1", ((TextView) visit.findViewById(R.id.visit_store_client_name)).getText().toString());
        // the screen reads as the visit goes: customer, arrive, the tasks, leave; each row with its own words
        assertEquals("|到店时间|到店||", MenuScreens.texts(visit.findViewById(R.id.arriveView)));
        assertEquals("|离店时间|离店||", MenuScreens.texts(visit.findViewById(R.id.leaveView)));
        MenuScreens.onScreenInOrder(visit.findViewById(R.id.visit_store_client_name), visit.findViewById(R.id.arriveView).findViewById(R.id.tapView),
                visit.findViewById(R.id.visit_store_task_salesOrder_name), visit.findViewById(R.id.visit_store_task_sales_name),
                visit.findViewById(R.id.visit_store_task_moneyRegister_name), visit.findViewById(R.id.visit_store_task_summary_name),
                visit.findViewById(R.id.leaveView).findViewById(R.id.tapView));
        visit.findViewById(R.id.arriveView).findViewById(R.id.tapView).performClick();
        TextView arrived = visit.findViewById(R.id.arriveView).findViewById(R.id.visit_store_arrive_status);
        // The arrive status changes only after the answer is handled, so the test polls for the
        // arrived string instead of reading it at once.
        StandIn.until(() -> visit.getString(com.telvolia.core.R.string.arrived).contentEquals(arrived.getText()));
        JSONObject sent = new JSONObject(standIn.server.posted("submitbillsalearrive").get(0).get("json"));
        assertEquals("c1", sent.getString("ctypeid"));
        assertEquals("121.5", sent.getString("longitude"));
        // The address sent is the city followed by the street, with nothing between them.
        assertEquals("ShanghaiRoad 1", sent.getString("address"));

        visit.findViewById(R.id.taskView).findViewById(R.id.visit_store_task_sales).performClick();
        // The sales task must launch the new sale bill screen; that screen is not built here.
        MenuScreens.started(visit, SaleBillNewActivity.class);

        visit.findViewById(R.id.leaveView).findViewById(R.id.tapView).performClick();
        TextView left = visit.findViewById(R.id.leaveView).findViewById(R.id.visit_store_arrive_status);
        StandIn.until(() -> visit.getString(com.telvolia.core.R.string.leaved).contentEquals(left.getText()));
        assertEquals("88", new JSONObject(standIn.server.posted("submitbillsaleleave").get(0).get("json")).getString("externalvchcode"));
    }

    @Test
    public void noLocationIsTakenWhileAnotherScreenIsOverTheVisitAndItIsTakenAgainOnReturn() throws Exception {
        Screens.locatedAt(at(31.2, 121.5));
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\","
                + "\"address\":\"Road 1\",\"araptotal\":\"500\",\"prearaptotal\":\"120\"}]}");
        Intent started = MenuScreens.intent("0306", Map.of("longitude", "121.5", "latitude", "31.2"), VisitStoreActivity.class);
        ActivityController<VisitStoreActivity> controller = Robolectric.buildActivity(VisitStoreActivity.class, started).setup();
        VisitStoreActivity visit = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("121.5", visit.model.getLongitude());

        // The reported location moves before the pause, so any fix taken while paused would change
        // the model.
        LocationClient.setLocation(at(31.3, 121.6));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        // The value is still 121.5 after pausing and idling, so no location was taken while the
        // visit was in the background.
        assertEquals("121.5", visit.model.getLongitude());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Resuming takes a new fix, so the model now holds the moved longitude.
        assertEquals("121.6", visit.model.getLongitude());
    }

    /**
     * Builds a fix at the given coordinates with only a street set, for tests that do not check
     * the sent address.
     */
    private static BDLocation at(double latitude, double longitude) {
        BDLocation location = new BDLocation(latitude, longitude);
        Address address = new Address();
        address.street = "Road 1";
        location.setAddress(address);
        return location;
    }

    @Test
    public void theOneCustomerNearbyWithNoReceivableOpensItsVisit() throws Exception {
        // araptotal is empty here. The expected clientTotal of -120 matches reading it as zero and
        // then subtracting the 120.
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\","
                + "\"address\":\"Road 1\",\"araptotal\":\"\",\"prearaptotal\":\"120\"}]}");

        Intent started = MenuScreens.intent("0306", Map.of("longitude", "121.5", "latitude", "31.2"), VisitStoreActivity.class);
        // With one customer in the answer, the intent names that customer directly.
        assertEquals("c1", started.getStringExtra("clientId"));
        assertEquals(-120.0, started.getDoubleExtra("clientTotal", 0), 1e-9);
    }

    @Test
    public void visitSaleWithSeveralCustomersNearbyAsksForOneAndArrivesAsAVisitSale() throws Exception {
        // Two nearby customers make menu 0201 return a picker intent instead of opening a visit.
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\"},"
                + "{\"typeid\":\"c2\",\"fullname\":\"Shop B\"}]}");
        standIn.server.answerJson("submitvisitsellingarrive", "{\"externalvchcode\":\"89\"}");
        Intent picker = MenuScreens.intent("0201", Map.of(), ChooseCtypeInfoToNextActivity.class);
        String visitSale = RuntimeEnvironment.getApplication().getString(com.telvolia.core.R.string.visitDocuments);
        assertEquals(visitSale, picker.getStringExtra("title"));
        // The picker is titled for visit documents and is told which screen to open after a
        // choice.
        assertEquals(VisitStoreActivity.class.getName(), picker.getStringExtra("toclassname"));

        // the picker opens the visit with the chosen customer
        ChooseCtypeInfoToNextActivity choose = Robolectric.buildActivity(ChooseCtypeInfoToNextActivity.class, picker).setup().get();
        MenuScreens.waitForTexts(choose, "Shop B");
        BillSteps.tapRow(choose, "Shop B");
        VisitStoreActivity visit = MenuScreens.follow(choose, VisitStoreActivity.class);
        visit.findViewById(R.id.arriveView).findViewById(R.id.tapView).performClick();
        // The arrive post goes out after the tap returns, so the test polls for it.
        StandIn.until(() -> !standIn.server.posted("submitvisitsellingarrive").isEmpty());
        assertEquals("c2", new JSONObject(standIn.server.posted("submitvisitsellingarrive").get(0).get("json")).getString("ctypeid"));
        // Nothing is posted to the store-visit arrive request, so a visit-sell arrival uses only
        // its own request.
        assertTrue(standIn.server.posted("submitbillsalearrive").isEmpty());
    }
}
