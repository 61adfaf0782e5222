/*
 * Holds a server address and an area code, and turns the code into a display name. It does this
 * with a country-code list loaded from app resources each time an instance is built. setAreaCode
 * does the lookup, so areaName is only ever set as a side effect of it.
 */
package com.evsatix.player.bean;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.common.AppHelper;

import java.util.ArrayList;
import java.util.List;

import zed.accountlib.com.bean.AreaCodeBean;

public class ServerInfoBean {
    /**
     * 服务器地址
     */
    private String serverAddress;
    /**
     * 地区码
     */
    private String areaCode;

    /**
     * 地区名称
     */
    private String areaName;

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Drops the first character of each listed code before comparing, so a list code "+44" matches
     * areaCode "44". The first match sets areaName. If nothing matches, or areaCode is null or
     * empty, areaName keeps its previous value.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        if (StringUtils.isNotEmpty((Object) areaCode) && areas != null) {
            for (int i = 0; i < areas.size(); i++) {
                if (areaCode.equals(areas.get(i).getCode().substring(1))) {
                    areaName = areas.get(i).getName();
                    return;
                }
            }
        }
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Filled during construction through getAreas, so AppHelper's context must be ready before any
     * instance is created.
     */
    private final List<AreaCodeBean> areas = getAreas();

    private List<AreaCodeBean> getAreas() {
        String[] countryCodes = AppHelper.getContext().getResources().getStringArray(R.array.country_code_list);
        List<AreaCodeBean> areaCodeBeanList = new ArrayList<>();
        for (int i = 0; i < countryCodes.length; i++) {
            // Each resource entry is split on '*', and its first two parts go to AreaCodeBean in
            // that order. An entry without '*' has no second part and throws
            // ArrayIndexOutOfBoundsException.
            String[] country = countryCodes[i].split("\\*");
            areaCodeBeanList.add(new AreaCodeBean(country[0], country[1]));
        }
        return areaCodeBeanList;
    }
}
