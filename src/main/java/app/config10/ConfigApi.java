/*
 * Declares a single call that takes a path and a section_utimes string and returns a Call2 of
 * ApiResponse; ApiFactory builds its implementation.
 */
package app.config10;

import MkM.F8;
import MkM.fI;
import MkM.zm;

import app.network.Call2;
import app.response.ApiResponse;

public interface ConfigApi {
    @fI
    @zm("{path}")
    Call2<ApiResponse<Object>> fetchSection(@F8("path") String path, @MkM.e2("section_utimes") String sectionUtimes);
}
