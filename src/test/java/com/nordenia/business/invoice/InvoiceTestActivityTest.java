package com.nordenia.business.invoice;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The invoice test page asks WeChat for the invoices, and says so when WeChat is not installed. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTestActivityTest {

    @Test
    public void withoutWeChatItSaysSo() {
        Robolectric.buildActivity(InvoiceTestActivity.class).setup();
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
    }
}
