package com.prirerex.lib.offline_resource.model;

import java.io.Serializable;
import java.util.List;

/**
 * The extra settings of an offline resource project. The int switches are flags read as 0/1:
 * isSubPackage 1 marks a sub-package (its customId names "parent#package"), 0 a main package
 * whose subList names its sub-packages; isRedirect 1 marks a redirect; isAuto 0 is a project
 * that syncs on its own; noUnzip 1 keeps the download as it is; webMatchRule 1 matches web as a
 * prefix.
 */
public class Extend implements Serializable {
    public String customId;
    public String web;
    public int isRedirect;
    public int isAuto;
    public int noUnzip;
    public int webMatchRule;
    public int isSubPackage;
    public List<String> subList;
    /** 1: an offline hit on this project also downloads its page index (OfflineWebViewClient). */
    public int updateIndex;

    public String getCustomId() {
        return customId;
    }

    public String getWeb() {
        return web;
    }

    public int getIsRedirect() {
        return isRedirect;
    }

    public int getIsAuto() {
        return isAuto;
    }

    public int getNoUnzip() {
        return noUnzip;
    }

    public int getWebMatchRule() {
        return webMatchRule;
    }

    public int isSubPackage() {
        return isSubPackage;
    }

    public List<String> getSubList() {
        return subList;
    }

    public int getUpdateIndex() {
        return updateIndex;
    }
}
