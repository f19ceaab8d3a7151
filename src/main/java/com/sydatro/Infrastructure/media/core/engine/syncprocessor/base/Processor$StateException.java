package com.sydatro.Infrastructure.media.core.engine.syncprocessor.base;

import marker.Marker;

//状态异常
public class Processor$StateException extends RuntimeException implements Marker {
}
