// Stand-in for the city picker of citypickerview (a wheel picker of province, city and district),
// which no registry serves: only the members this app calls, written from its callers. Its data
// is the small list in assets/address.json.
package widget.picker.address.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A sheet at the bottom of the screen with wheels for province, city and district. Confirming
 * reports province, city, district and the district's postcode.
 */
public class AddressPicker {

    public interface OnAddressSelectListener {
        void onAddressSelected(String... values);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "";
        private int backgroundPop = 0xa0000000;
        private String titleBackgroundColor = "#E9E9E9";
        private String titleTextColor = "#585858";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#000000";
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int sp) { textSize = sp; return this; }
        public Builder title(String title) { this.title = title; return this; }
        public Builder backgroundPop(int color) { backgroundPop = color; return this; }
        public Builder titleBackgroundColor(String color) { titleBackgroundColor = color; return this; }
        public Builder titleTextColor(String color) { titleTextColor = color; return this; }
        public Builder confirmTextColor(String color) { confirmTextColor = color; return this; }
        public Builder cancelTextColor(String color) { cancelTextColor = color; return this; }
        public Builder textColor(int color) { textColor = color; return this; }
        public Builder provinceCyclic(boolean cyclic) { provinceCyclic = cyclic; return this; }
        public Builder cityCyclic(boolean cyclic) { cityCyclic = cyclic; return this; }
        public Builder districtCyclic(boolean cyclic) { districtCyclic = cyclic; return this; }
        public Builder visibleItemsCount(int count) { visibleItemsCount = count; return this; }
        public Builder itemPadding(int px) { itemPadding = px; return this; }
        public Builder onlyShowProvinceAndCity(boolean only) { onlyShowProvinceAndCity = only; return this; }

        public AddressPicker build() {
            return new AddressPicker(this);
        }
    }

    private final Builder config;
    private final JSONArray provinces;
    private Dialog dialog;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;
    private OnAddressSelectListener listener;

    private AddressPicker(Builder builder) {
        this.config = builder;
        this.provinces = readData(builder.context);
    }

    private static JSONArray readData(Context context) {
        try {
            InputStream in = context.getAssets().open("address.json");
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                return new JSONArray(out.toString("UTF-8"));
            } finally {
                in.close();
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed address.json leaves the wheels empty in this stub, while
            // citypickerview ships its own province data.
            return new JSONArray();
        }
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        Context context = config.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        TextView cancel = barText(context, context.getString(android.R.string.cancel), config.cancelTextColor, padding);
        TextView title = barText(context, config.title, config.titleTextColor, padding);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, context.getString(android.R.string.ok), config.confirmTextColor, padding);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        content.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        int rowHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize,
                context.getResources().getDisplayMetrics()) + 2 * config.itemPadding);
        provinceWheel = wheel(context, config.provinceCyclic);
        cityWheel = wheel(context, config.cityCyclic);
        districtWheel = wheel(context, config.districtCyclic);
        // visibleItemsCount only sets the wheel height in this stub, because a framework
        // NumberPicker always shows three rows, while citypickerview's wheels show that many rows.
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(0, rowHeight * config.visibleItemsCount, 1);
        wheels.addView(provinceWheel, wheelParams);
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(wheelParams));
        if (!config.onlyShowProvinceAndCity) {
            wheels.addView(districtWheel, new LinearLayout.LayoutParams(wheelParams));
        }
        content.addView(wheels);

        setValues(provinceWheel, provinces, "name");
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDistricts();
            }
        });
        updateCities();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onAddressSelected(selection());
            }
        });

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(Color.alpha(config.backgroundPop) / 255f);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static TextView barText(Context context, String text, String color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private NumberPicker wheel(Context context, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTag(cyclic);
        // NumberPicker has no text colour or size setters before API 29, so textColor and textSize
        // have no effect on older devices in this stub, while citypickerview applies them on every
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(config.textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize,
                    context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    private static void setValues(NumberPicker wheel, JSONArray items, String key) {
        String[] names = new String[Math.max(1, items.length())];
        names[0] = "";
        for (int i = 0; i < items.length(); i++) {
            names[i] = items.optJSONObject(i).optString(key);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel((Boolean) wheel.getTag());
    }

    private JSONArray cities() {
        return provinces.length() == 0 ? new JSONArray()
                : provinces.optJSONObject(provinceWheel.getValue()).optJSONArray("city");
    }

    private JSONArray districts() {
        JSONArray cities = cities();
        return cities.length() == 0 ? new JSONArray()
                : cities.optJSONObject(cityWheel.getValue()).optJSONArray("area");
    }

    private void updateCities() {
        setValues(cityWheel, cities(), "name");
        updateDistricts();
    }

    private void updateDistricts() {
        setValues(districtWheel, districts(), "name");
    }

    /** Province, city, district and postcode; the last two are empty with province and city only. */
    private String[] selection() {
        String province = provinces.length() == 0 ? "" : provinces.optJSONObject(provinceWheel.getValue()).optString("name");
        JSONArray cities = cities();
        String city = cities.length() == 0 ? "" : cities.optJSONObject(cityWheel.getValue()).optString("name");
        JSONArray districts = districts();
        String district = "";
        String zip = "";
        if (!config.onlyShowProvinceAndCity && districts.length() > 0) {
            district = districts.optJSONObject(districtWheel.getValue()).optString("name");
            zip = districts.optJSONObject(districtWheel.getValue()).optString("zip");
        }
        return new String[]{province, city, district, zip};
    }
}
