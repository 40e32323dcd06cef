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
}
