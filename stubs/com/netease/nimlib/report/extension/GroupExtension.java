/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

/** Extension entry of the SDK's group reports (the report dispatcher sends it under its own source). */
public class GroupExtension extends EventExtension {
}
