/*
 * Converts coin amounts between the satoshi integers sent over the wire and the decimal strings
 * shown in the app, dividing by 100000000 when reading and multiplying when writing. Values that
 * are empty or not numbers pass through unchanged in both directions.
 */
package com.jallemex.will.net.jsonadapter;

import com.jallemex.will.util.StringUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CoinValueJsonAdapter extends TypeAdapter<String> {

    // 100000000 satoshi = 1 unit
    private static final BigDecimal satoshiUnit = new BigDecimal("100000000");

    //从API接收的数据为最小单位(satoshi), 前端统一为1显示，在发送数据时需要转成最小单位.

    public CoinValueJsonAdapter() {
    }


    @Override
    public String read(JsonReader jsonReader) throws IOException {
        // JsonReader.nextString also accepts a JSON number token and returns its text.
        String rawValue = jsonReader.nextString();
        if (StringUtils.isEmpty(rawValue)){
            return rawValue;
        }

        try {
            BigDecimal rawValueBigDecimal = new BigDecimal(rawValue);
            // Example: "150000000" becomes 150000000.00000000; dividing at scale 8 gives
            // 1.50000000, and stripping the zeros yields "1.5". Digits past the eighth decimal
            // round HALF_UP.
            return rawValueBigDecimal.setScale(8, RoundingMode.HALF_UP)
                    .divide(satoshiUnit, RoundingMode.HALF_UP)
                    .setScale(8, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .toPlainString();
        }catch (Exception e){
            return rawValue;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, String s) throws IOException {
        // A null string is written as JSON null.
        if (StringUtils.isEmpty(s)){
            jsonWriter.value(s);
        }else {
            // Example: "1.5" is sent as "150000000". Fractions below one satoshi round HALF_UP to
            // a whole number; anything BigDecimal rejects is sent unchanged.
            try {
                jsonWriter.value(new BigDecimal(s).multiply(satoshiUnit).
                        setScale(0, RoundingMode.HALF_UP).toPlainString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                jsonWriter.value(s);
            }
        }
    }
}
