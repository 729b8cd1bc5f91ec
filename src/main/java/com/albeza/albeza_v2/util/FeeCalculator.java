/*
 * Reads the fee settings out of a WithdrawCashInfo as a Gson tree, picks the fixed or the ladder
 * rate, applies it as a percentage rounded to cents and then applies the cap. The helpers number()
 * and string() turn missing or null entries into 0 and null, so incomplete settings give a smaller
 * fee rather than an error.
 */
package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.bean.WithdrawCashInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Withdrawal fee from the cash settings: a percentage of the amount, fixed (rate type "0") or by ladder (rate type "1"), capped by capping.
 */
public final class FeeCalculator {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private FeeCalculator() {
    }

    /**
     * Fee for the amount, rounded half up to cents. Settings missing from the response count as
     * zero, and a capping of zero means no cap. For example rate 0.5 on 1000.00 gives 5.00.
     */
    public static BigDecimal calculateFee(WithdrawCashInfo info, BigDecimal amount) {
        // WithdrawCashInfo offers no getters for its fee settings, so they are read from its
        // serialized form, whose names are the bean's field names.
        JsonObject settings = new Gson().toJsonTree(info).getAsJsonObject();
        BigDecimal rate;
        // Any rate type other than "1", including none at all, uses the fixed rate.
        if ("1".equals(string(settings, "rateType"))) {
            rate = ladderRate(settings, amount);
        } else {
            rate = number(settings, "rate");
        }
        BigDecimal fee = amount.multiply(rate).divide(HUNDRED, 2, RoundingMode.HALF_UP);
        // For example rate 0.6 on 10000.00 gives 60.00, and with capping 50 the fee becomes 50.00.
        // A zero or negative capping leaves the fee as computed.
        BigDecimal capping = number(settings, "capping");
        if (capping.signum() > 0 && fee.compareTo(capping) > 0) {
            fee = capping.setScale(2, RoundingMode.HALF_UP);
        }
        return fee;
    }

    /**
     * The rate of the first ladder whose max the amount does not pass; above every max the last
     * ladder that has a rate applies.
     */
    private static BigDecimal ladderRate(JsonObject settings, BigDecimal amount) {
        BigDecimal rate = BigDecimal.ZERO;
        for (int i = 1; i <= 4; i++) {
            // Gson leaves null fields out of the tree by default, so a ladder whose rate is null
            // is skipped. Example: ladder1 max 1000 rate 0.6, ladder2 max 5000 rate 0.5, ladder3
            // rate 0.4 with no max; 3000 stops at ladder2 (0.5), exactly 1000 stops at ladder1,
            // 8000 passes every max and keeps 0.4. With no ladder rate at all the rate is 0 and
            // the fee 0.00.
            if (!settings.has("ladder" + i + "Rate")) {
                continue;
            }
            rate = number(settings, "ladder" + i + "Rate");
            if (settings.has("ladder" + i + "Max") && amount.compareTo(number(settings, "ladder" + i + "Max")) <= 0) {
                break;
            }
        }
        return rate;
    }

    private static BigDecimal number(JsonObject settings, String name) {
        JsonElement value = settings.get(name);
        // A value that isn't numeric makes getAsBigDecimal throw NumberFormatException.
        return value == null || value.isJsonNull() ? BigDecimal.ZERO : value.getAsBigDecimal();
    }

    private static String string(JsonObject settings, String name) {
        JsonElement value = settings.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
