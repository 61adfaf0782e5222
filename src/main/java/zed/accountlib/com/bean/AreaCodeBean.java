/*
 * A pair of name and dialing code, for example India with +91.
 */
package zed.accountlib.com.bean;

import java.io.Serializable;

/**
 * 国家/地区 与 国际区号 (如 India, +91)
 */
public class AreaCodeBean implements Serializable {

    private String name;
    private String code;

    /**
     * Both values are fixed at construction, and there are no setters.
     */
    public AreaCodeBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returning only the code means a list that renders this bean with toString() shows "+91", not
     * the name.
     */
    @Override
    public String toString() {
        return code;
    }
}
