/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

/**
 * An extension entry of the SDK's session/link reports: what was done (operation type), on what
 * (target, address), when (start/stop), with which outcome (code, succeed, description).
 */
public class ReportExtensionItem extends EventExtension {

    public static ReportExtensionItem newInstance() {
        return new ReportExtensionItem();
    }

    /** An item with its code, operation type, target, description, start time and outcome set. */
    public static ReportExtensionItem create(int code, String operationType, String target, String description, long startTime, boolean succeed) {
        ReportExtensionItem item = new ReportExtensionItem();
        item.fill(code, operationType, target, description, startTime, succeed);
        return item;
    }

    protected void fill(Integer code, String operationType, String target, String description, long startTime, boolean succeed) {
        setCode(code);
        setOperationType(operationType);
        setTarget(target);
        setDescription(description);
        setStartTime(startTime);
        setSucceed(succeed);
    }

    public String getOperationType() {
        return (String) opt("operation_type");
    }

    public void setOperationType(String operationType) {
        put("operation_type", operationType);
    }

    public void setTarget(String target) {
        put("target", target);
    }

    public void setAddress(Object address) {
        put("address", address);
    }

    public void setLbsInfo(Object lbsInfo) {
        put("lbs_info", lbsInfo);
    }

    public void setStopTime(long stopTime) {
        put("stop_time", stopTime);
    }
}
