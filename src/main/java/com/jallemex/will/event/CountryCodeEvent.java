package com.jallemex.will.event;

import com.jallemex.will.model.CountryCode;

/**
 * Posted when a country is picked in the area list.
 */
public class CountryCodeEvent {
    /**
     * Set once; each subscriber gets the country exactly as the poster passed it.
     */
    private final CountryCode countryCode;

    public CountryCodeEvent(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }
}
