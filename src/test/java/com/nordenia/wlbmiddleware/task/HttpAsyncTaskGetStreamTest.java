/*
 * Checks that HttpAsyncTaskGetStream hands back a fetched body as a stream that reads the very
 * same bytes.
 */
package com.nordenia.wlbmiddleware.task;

import static org.junit.Assert.assertArrayEquals;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Fetch a file or an image from the server as a stream.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpAsyncTaskGetStreamTest {

    @Test
    public void anImageBodyReachesTheListenerByteForByte() throws Exception {
        // A short body with zero bytes, a carriage return and bytes above 0x7f, all of which must
        // survive unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0x0d, (byte) 0xff, (byte) 0xd8};
        // Only the URL carries a value; doReturnResult is called directly, so no request is made.
        HttpAsyncTaskGetStream task = new HttpAsyncTaskGetStream(null, null, "http://127.0.0.1/logo.png",
                null, -1, 0, null, null, null, false);

        assertArrayEquals(png, IOUtils.toByteArray(task.doReturnResult(png)));
    }
}
