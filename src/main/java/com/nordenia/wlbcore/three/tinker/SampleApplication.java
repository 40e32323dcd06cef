/*
 * Application entry point that gives TinkerApplication a flag value, the delegate and loader class
 * names as strings, and two false flags.
 */
package com.nordenia.wlbcore.three.tinker;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        super(15, "com.nordenia.wlbcore.three.tinker.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false, false);
    }
}
