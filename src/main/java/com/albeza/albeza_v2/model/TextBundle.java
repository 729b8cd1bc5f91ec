/*
 * Mutable set of five text values with getters and setters. defaultText starts as an empty string,
 * while the other four start as null.
 */
package com.albeza.albeza_v2.model;

public class TextBundle {

    private String defaultText="";
    /**
     * These two fields are public as well as settable, so callers may write them directly and
     * bypass the setters.
     */
    public String firstText;
    public String secondText;
    private String thirdText;
    private String fourthText;

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getFourthText() {
        return fourthText;
    }

    public void setFourthText(String fourthText) {
        this.fourthText = fourthText;
    }

    public String getThirdText() {
        return thirdText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }
}
