package com.jallemex.will.net.jsonadapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Units go out as satoshi; a value that is no number goes out as it is.
 */
public class CoinValueJsonAdapterTest {

    @Test
    public void writesUnitsAsSatoshiAndANonNumberUnchanged() {
        CoinValueJsonAdapter adapter = new CoinValueJsonAdapter();
        // 1.5 units × 100,000,000 = 150,000,000 satoshi, written as a JSON string.
        assertEquals("\"150000000\"", adapter.toJson("1.5"));
        assertEquals("\"about 2\"", adapter.toJson("about 2"));
    }
}
