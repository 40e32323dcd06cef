package com.nordenia.wlbbusinesscommon.goods.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsSaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The goods picker's cart (ShoppingCarFragment over the picked goods, shown with the bill's settings): when the
 *  screen turns with the cart open, the cart the system shows again still reads the bill's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ShoppingCarFragmentTest {

    @Test
    public void theCartShowsAgainAfterTheScreenTurns() {
        GoodsSaveData.getInstance().clear();
        ActivityController<FragmentActivity> picker = Robolectric.buildActivity(FragmentActivity.class).setup();
        ShoppingCarFragment cart = new ShoppingCarFragment();
        cart.showModel(new BaseListBillConfigModel());
        cart.show(picker.get().getSupportFragmentManager(), "cart");
        shadowOf(getMainLooper()).idle();
        picker.recreate();
        shadowOf(getMainLooper()).idle();
        ShoppingCarFragment shown = (ShoppingCarFragment) picker.get().getSupportFragmentManager().findFragmentByTag("cart");
        assertEquals("购物车是空的", ((TextView) shown.getDialog().findViewById(R.id.text_money)).getText().toString());
    }
}
