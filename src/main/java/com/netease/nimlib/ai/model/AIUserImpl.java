/*
 * AI user record that adds a model type and model config to the user data handled by
 * UserConverter. Account, name, profile and update-time values come from inherited methods.
 * toString picks a long or short form depending on whether console logging is enabled.
 */
package com.netease.nimlib.ai.model;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.util.LogUtils;
import com.netease.nimlib.sdk.ai.config.NIMAIModelConfig;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelType;
import com.netease.nimlib.sdk.ai.model.NIMAIUser;
import com.netease.nimlib.user.UserConverter;

public class AIUserImpl extends UserConverter implements NIMAIUser {
    /**
     * Both model fields stay null until their setters are called, and toString then prints "null"
     * for them.
     */
    private NIMAIModelType modelType;
    private NIMAIModelConfig modelConfig;

    public void setModelType(NIMAIModelType modelType) {
        this.modelType = modelType;
    }

    public void setModelConfig(NIMAIModelConfig modelConfig) {
        this.modelConfig = modelConfig;
    }

    @Override
    public NIMAIModelType getModelType() {
        return modelType;
    }

    @Override
    public NIMAIModelConfig getModelConfig() {
        return modelConfig;
    }

    @Override
    public String toString() {
        // With console logging on, the string also includes name, avatar, signature, email,
        // birthday, mobile, gender and extension. With it off, those fields are left out.
        if (Logger.isConsoleLogEnabled()) {
            // Only the name goes through LogUtils.asString. Every other value is concatenated
            // directly, so unset fields print as "null".
            return StringDecoder.decode("NrtIoMcAne'Icau=sUd{I") + getAccount() + '\'' +
                    StringDecoder.decode(", a=en'm") + LogUtils.asString((CharSequence) getName()) + '\'' +
                    StringDecoder.decode(",=r'ata av") + getAvatar() + '\'' +
                    StringDecoder.decode(", i=ns'g") + getSignature() + '\'' +
                    StringDecoder.decode(",' mlie=a") + getEmail() + '\'' +
                    StringDecoder.decode(",atibrd'=h y") + getBirthday() + '\'' +
                    StringDecoder.decode(",=e'mib lo") + getMobile() + '\'' +
                    StringDecoder.decode(",= eedgrn") + genderValue() +
                    StringDecoder.decode(",e= 'x") + getExtension() + '\'' +
                    StringDecoder.decode(",Td em=petuia") + updateTimeValue() +
                    StringDecoder.decode(",yeomdT=el p") + modelType +
                    StringDecoder.decode(",oognleCim fd=") + modelConfig +
                    '}';
        } else {
            // The short form keeps only the account, update time, model type and model config.
            return StringDecoder.decode("NrtIoMcAne'Icau=sUd{I") + getAccount() + '\'' +
                    StringDecoder.decode(",Td em=petuia") + updateTimeValue() +
                    StringDecoder.decode(",yeomdT=el p") + modelType +
                    StringDecoder.decode(",oognleCim fd=") + modelConfig +
                    '}';
        }
    }
}
