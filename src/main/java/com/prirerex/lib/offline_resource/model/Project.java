package com.prirerex.lib.offline_resource.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One offline resource package of the resource config: its id, update time, type and subtype,
 * the full package (url, md5) and an optional diff package against the installed one, the
 * password of an encrypted package, and its extra settings. actionType is the last action the
 * update flow took on it (for its reports).
 */
public class Project implements Serializable, Comparable<Project> {
    public String id;
    @SerializedName("utime")
    public long uTime;
    public int type;
    public int subType;
    public String fullUrl;
    public String fullMD5;
    public String diffUrl;
    public String diffMD5;
    public String decryptPwd;
    public String actionType;
    public Extend extend;

    public String getId() {
        return id;
    }

    public long getUTime() {
        return uTime;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getFullMD5() {
        return fullMD5;
    }

    public String getDiffUrl() {
        return diffUrl;
    }

    public void setDiffUrl(String diffUrl) {
        this.diffUrl = diffUrl;
    }

    public String getDiffMD5() {
        return diffMD5;
    }

    public void setDiffMD5(String diffMD5) {
        this.diffMD5 = diffMD5;
    }

    public String getDecryptPwd() {
        return decryptPwd;
    }

    public void setDecryptPwd(String decryptPwd) {
        this.decryptPwd = decryptPwd;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public Extend getExtend() {
        return extend;
    }

    /**
     * The resource sync sorts the config's projects before it stores them and starts their downloads: main packages
     * come before sub-packages (a sub-package names its parent), and the sort keeps the config's order otherwise.
     */
    @Override
    public int compareTo(Project other) {
        return Integer.compare(subPackageFlag(this), subPackageFlag(other));
    }

    private static int subPackageFlag(Project project) {
        return project.extend == null ? 0 : project.extend.isSubPackage;
    }
}
