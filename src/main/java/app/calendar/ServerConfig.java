package app.calendar;

import app.config15.ConfigReader;
import app.service.ServiceLocator;
import app.model6.DeviceInfo2;
import StringDecoder.StringDecoder;

public final class ServerConfig implements DeviceInfo2 {
    @Override
    public final String getPrimaryHost() {
        // Primary and secondary host both come from getAccountHost, so they always return the same
        // value.
        return ((ConfigReader) ServiceLocator.get(ConfigReader.class)).getAccountHost();
    }

    @Override
    public final String getPath() {
        return StringDecoder.decode("/sgw/ws");
    }

    @Override
    public final String getSecondaryHost() {
        return ((ConfigReader) ServiceLocator.get(ConfigReader.class)).getAccountHost();
    }

    @Override
    public final String getKey() {
        // The key is decoded again on every call, and the embedded line breaks are part of the
        // input.
        return StringDecoder.decode("MAtmu+5O\nassYjJ8/u7NFKnMJnJ5j8Sac6reKizQIRgdAGcQGrpg9ECCNEyQJGgoVdzLDDJFXkbKfsBLTOq3neP0ZjLOAZSjwuezu6vHNveKIDh0pZt=wIGAB5F1X4GTgV\nG6GBy+q5lBaWdoQGruH/Y2HNJENRTcdoCAszA13fp+jQkEpIXd5id04OxBv");
    }

    @Override
    public final String getFlag() {
        return StringDecoder.decode("1");
    }

    @Override
    public final String getProtocol() {
        // Decodes the same input as AppConfig.getCountryCode.
        return StringDecoder.decode("hiui");
    }

    @Override
    public final String getSubPath() {
        return StringDecoder.decode("/swpagi/");
    }
}
