/*
 * The formatting helpers print dates with SimpleDateFormat in the CHINA locale, and the picker
 * methods build and show pickerview dialogs that send the choice to the caller's listener. The
 * area picker loads a province, city and district tree from a raw JSON resource once and keeps it
 * in a static field. It then flattens the tree into three parallel lists whose indices map the
 * selection back into the tree.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.view.View;

import com.albeza.albeza_v2_yunsbhb.R;
import com.albeza.common.lib.view.OnTimeSelectListener2;
import com.albeza.common.lib.view.TimePickerView2;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates as text, and the pickers of dates, months, times and areas (province, city, district, read
 * from res/raw/lib_areas.json).
 */
public final class DateUtils {
    /**
     * Null until the first area picker opens; after a successful load it is kept for the life of
     * the process.
     */
    private static List<Province> areas;

    /**
     * Hears the chosen province, city and district (the district may be empty).
     */
    public interface CitySelectListener {
        void onCitySelect(String province, String city, String district);
    }

    /**
     * Hears the chosen area as one text: "province-city-district", or "province-city" for a city
     * without districts.
     */
    public interface OnCitySelectListener {
        void onCitySelect(String area);
    }

    private DateUtils() {
    }

    public static String format(Date date, String pattern) {
        // Uses the device's default time zone, and an invalid pattern makes the constructor throw.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getFirstDayOfMonth(String pattern) {
        Calendar c = Calendar.getInstance();
        // Only the day changes, so the time of day is the current one, and patterns with hours
        // print it.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTime(), pattern);
    }

    /**
     * A year-month-day picker.
     */
    public static void showDatePicker(Context context, OnTimeSelectListener listener) {
        // The six flags switch on the year, month, day, hour, minute and second columns in that
        // order; here only the date columns show.
        picker(context, listener, new boolean[]{true, true, true, false, false, false}, "选择日期").build().show();
    }

    /**
     * A date picker that stays open until the listener dismisses it.
     */
    public static void showDatePicker(Context context, OnTimeSelectListener2 listener) {
        new TimePickerView2(context, listener).show();
    }

    /**
     * A date and time (to the second) picker.
     */
    public static void showTimePicker(Context context, OnTimeSelectListener listener) {
        picker(context, listener, new boolean[]{true, true, true, true, true, true}, "选择时间").build().show();
    }

    public static void showMonthPicker(Context context, OnTimeSelectListener listener) {
        picker(context, listener, new boolean[]{true, true, false, false, false, false}, "选择月份").build().show();
    }

    /**
     * A month picker opened from the anchor, which the listener gets back as its view; onDismiss
     * hears every close.
     */
    public static void showMonthPicker(Context context, View anchor, OnTimeSelectListener listener, OnDismissListener onDismiss) {
        picker(context, listener, new boolean[]{true, true, false, false, false, false}, "选择月份").build()
                .setOnDismissListener(onDismiss).show(anchor);
    }

    private static TimePickerBuilder picker(Context context, OnTimeSelectListener listener, boolean[] type, String title) {
        return new TimePickerBuilder(context, listener).setType(type).setTitleText(title);
    }

    public static void showCityPicker(Context context, CitySelectListener listener) {
        final List<Province> provinces = areas(context);
        // The picker hands back one index per column. p and c select the province and city in the
        // loaded tree, and d is read only when the city has districts, giving "" otherwise.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, (p, c, d, v) -> {
            City city = provinces.get(p).city.get(c);
            listener.onCitySelect(provinces.get(p).name, city.name, city.area.isEmpty() ? "" : city.area.get(d));
        }).setTitleText("选择地区").build();
        // The three lists mirror the tree level by level, so list positions and tree positions
        // always agree.
        List<String> names = new ArrayList<>();
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> districts = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.name);
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            for (City city : province.city) {
                cityNames.add(city.name);
                // A city with no districts contributes an empty third column.
                cityAreas.add(city.area);
            }
            cities.add(cityNames);
            districts.add(cityAreas);
        }
        picker.setPicker(names, cities, districts);
        picker.show();
    }

    public static void showCityPicker(Context context, OnCitySelectListener listener) {
        // The cast selects the three-part overload, so this method does not call itself; the parts
        // are joined with '-', leaving out the district when it is empty.
        showCityPicker(context, (CitySelectListener) (province, city, district) ->
                listener.onCitySelect(district.isEmpty() ? province + "-" + city : province + "-" + city + "-" + district));
    }

    /**
     * synchronized means two threads opening the picker at once parse the file only once.
     */
    private static synchronized List<Province> areas(Context context) {
        if (areas == null) {
            try (InputStream in = context.getResources().openRawResource(R.raw.lib_areas);
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                // Gson fills Province and City by field name, so the JSON keys must be "name",
                // "city" and "area".
                areas = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
                }.getType());
            } catch (IOException e) {
                // areas stays null on failure, so the next call tries to read the resource again.
                throw new IllegalStateException("cannot read the area list", e);
            }
        }
        return areas;
    }

    private static final class Province {
        String name;
        List<City> city;
    }

    private static final class City {
        String name;
        List<String> area;
    }
}
