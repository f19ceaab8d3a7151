package com.netease.nimlib.biz.e.batch;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.HandlerAnnotation;

/**
 * Same body layout as the parent. Only the label used in logging differs.
 */
@HandlerAnnotation(service = 4, commands = "28")
public class BatchListResponseAlt extends BatchListResponse {

    @Override
    public String getLabel() {
        return StringDecoder.decode("MpstymoSgyTNemrfMfoaoiiaedRu");
    }
}
