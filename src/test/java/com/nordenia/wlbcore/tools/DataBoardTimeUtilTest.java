/*
 * Checks DataBoardTimeUtil's two dates against ones the test builds itself with Calendar and
 * SimpleDateFormat, both as yyyy-MM-dd strings, so the check holds whatever day it runs.
 */
package com.nordenia.wlbcore.tools;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The boards query from the first day of the current quarter. */
@RunWith(RobolectricTestRunner.class)
public class DataBoardTimeUtilTest {

    @Test
    public void seasonBeginsOnTheFirstDayOfTheQuartersFirstMonth() {
        Calendar now = Calendar.getInstance();
        // Integer division floors the zero-based month to the first month of its quarter: May is
        // 4, 4 / 3 = 1, and 1 * 3 = 3, which is April.
        int firstMonth = now.get(Calendar.MONTH) / 3 * 3;
        Calendar begin = Calendar.getInstance();
        begin.set(now.get(Calendar.YEAR), firstMonth, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(begin.getTime()), DataBoardTimeUtil.getTimeSeasonBegin());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), DataBoardTimeUtil.getTimeNow());
    }
}
