/*
 * Holds the parsed manifest, with getters only. No field is set within this class, so each one
 * stays null until something fills it.
 */
package com.brivenia.core.globalmodel;

import java.util.List;
import java.util.Map;

/**
 * The app's manifest data: its configuration, language strings and pages.
 */
public class BaseData {

    private AppData appData;
    /**
     * Read through language(), which returns a default for a missing key.
     */
    private Map<String, String> languageSetting;
    private String googlePlacesApiKey;
    private List<PageData> pages;

    public AppData getAppData() {
        return appData;
    }

    public Map<String, String> getLanguageSetting() {
        return languageSetting;
    }

    public List<PageData> getPages() {
        return pages;
    }

    public String provideGooglePlacesApiKey() {
        return googlePlacesApiKey;
    }
}
