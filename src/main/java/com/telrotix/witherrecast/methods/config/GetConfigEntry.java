/*
 * Returns a raw value from the plugin's general config map by key, untyped, so callers must cast
 * or stringify it.
 */
package com.telrotix.witherrecast.methods.config;

import com.telrotix.witherrecast.WitherRecast;
import com.telrotix.witherrecast.api.GetWitherRecastInstance;

public class GetConfigEntry {

    private GetConfigEntry() {}

    public static Object getConfigEntry(String entry) {
        WitherRecast plugin = GetWitherRecastInstance.getWitherRecastInstance();

        return plugin.getConfigurationManager().getGeneralConfigMap().get(entry);
    }

}
