/*
 * Returns a new DecimalTextWhatcher.WatcherConfig with fixed constructor arguments on each call;
 * as a function object, it can be passed wherever a config supplier is expected.
 */
package com.nordenia.business.checkgoods

import com.telvolia.core.watcher.DecimalTextWhatcher

object WatcherConfigFactory : () -> DecimalTextWhatcher.WatcherConfig {

    override fun invoke(): DecimalTextWhatcher.WatcherConfig {
        return DecimalTextWhatcher.WatcherConfig(
                true,
                4,
                false,
                false
        )
    }
}
