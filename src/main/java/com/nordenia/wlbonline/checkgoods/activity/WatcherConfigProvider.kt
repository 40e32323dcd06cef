/*
 * Singleton function that returns a new DecimalTextWhatcher.WatcherConfig on every call, built
 * from the same fixed arguments.
 */
package com.nordenia.wlbonline.checkgoods.activity

import com.nordenia.wlbcore.tools.watcher.DecimalTextWhatcher

/**
 * @description : "提供DecimalTextWhatcher的watcherConfig"
 */
internal object WatcherConfigProvider : ()-> DecimalTextWhatcher.WatcherConfig{
    override fun invoke()= DecimalTextWhatcher.WatcherConfig(true, 4,
        false,true)
}
