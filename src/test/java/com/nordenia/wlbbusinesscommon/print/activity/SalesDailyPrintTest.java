/*
 * Builds the sales daily ticket screen from a filled-in model and reads back the printed text. The
 * test checks that the figures present appear and that the receivable and remarks rows are left
 * out. Paper width is set first, since the ticket wraps its lines to it.
 */
package com.nordenia.wlbbusinesscommon.print.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.print.model.SalesDailyModelToPrint;
import com.telvolia.core.network.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sales daily as a ticket; figures the daily lacks leave out their rows. */
@RunWith(RobolectricTestRunner.class)
public class SalesDailyPrintTest {

    @Test
    public void dailyTicketShowsTheFiguresItHas() {
        // The print size is stored before the activity is built so the ticket is laid out at 58mm
        // from the start.
        AppConfig.getAppParams().setValueWithoutApply("user_printsize", "58mm").apply();
        SalesDailyModelToPrint daily = new SalesDailyModelToPrint();
        daily.setTitle("Sales daily");
        daily.setName("Wang Wei");
        daily.setTime("2026-12-14");
        daily.setNetsales("900");
        daily.setSaletotal("1000");
        daily.setBacktotal("100");
        daily.setRemarks("");
        // The model goes in under the "printmodel" extra, which is the key the print screen reads
        // it from.
        Intent fromDaily = new Intent(RuntimeEnvironment.getApplication(), SalesDailyPrint.class).putExtra("printmodel", daily);
        SalesDailyPrint print = Robolectric.buildActivity(SalesDailyPrint.class, fromDaily).setup().get();

        // the ticket wraps its lines at the paper width
        String ticket = ((TextView) print.findViewById(R.id.bill_print_txt_content)).getText().toString().replace("\n", "");
        // Newlines were stripped from the text, so a value split across wrapped lines still
        // matches here.
        assertTrue(ticket.contains("Wang Wei"));
        assertTrue(ticket.contains("2026-12-14"));
        assertTrue(ticket.contains("900"));
        assertTrue(ticket.contains("1000"));
        // No receivable amount was set, so its label must be missing; the remarks were set to "",
        // which counts as absent as well.
        assertFalse(ticket.contains(print.getString(R.string.sales_daily_body_receivable_amount)));
        assertFalse(ticket.contains(print.getString(R.string.sales_daily_body_remarks)));
        // The title sits in its own view, separate from the ticket body checked above.
        assertEquals("Sales daily", ((TextView) print.findViewById(R.id.bill_print_txt_title)).getText().toString());
    }
}
