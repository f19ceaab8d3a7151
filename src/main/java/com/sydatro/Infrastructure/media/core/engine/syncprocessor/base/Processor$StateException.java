package com.sydatro.Infrastructure.media.core.engine.syncprocessor.base;

import app.media.Marker;

//状态异常
public class Processor$StateException extends RuntimeException implements Marker {
}
