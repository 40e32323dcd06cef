package com.nordenia.wlbmiddleware.bluetooth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The text of a printed bill (the bill print screen shows it and sends it to the printer).
 */
public class TicketFormaterTest {

    @Test
    public void aBillOpensWithARuleAcrossThePaper() {
        TicketFormater formater = new TicketFormater(32);
        formater.createLineWithoutTopReturn();
        formater.addNormal("No. XS-001");

        assertEquals("--------------------------------\nNo. XS-001                      \n", formater.getResult());
    }

    @Test
    public void aChineseNameTakesTwoPlacesAChar() {
        TicketFormater formater = new TicketFormater(32);
        formater.addNormal("客户:张三");

        assertEquals("客户:张三" + " ".repeat(23) + "\n", formater.getResult());
    }
}
