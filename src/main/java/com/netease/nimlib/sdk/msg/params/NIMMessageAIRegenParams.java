/*
 * Carries the operation type for regenerating an AI message. It is built either through the public
 * constructor or through the nested Builder, and it counts as valid only when that type is set.
 */
package com.netease.nimlib.sdk.msg.params;

import StringDecoder.StringDecoder;

import com.netease.nimlib.sdk.msg.enums.NIMMessageAIRegenOpType;

import java.io.Serializable;

public class NIMMessageAIRegenParams implements Serializable {

    private NIMMessageAIRegenOpType operationType;

    /**
     * Private, so outside code must supply an operation type, either directly or through the
     * Builder.
     */
    private NIMMessageAIRegenParams() {
    }

    public NIMMessageAIRegenParams(NIMMessageAIRegenOpType operationType) {
        this.operationType = operationType;
    }

    public NIMMessageAIRegenOpType getOperationType() {
        return operationType;
    }

    public void setOperationType(NIMMessageAIRegenOpType operationType) {
        this.operationType = operationType;
    }

    /**
     * Only checks for null: any non-null enum value passes.
     */
    public boolean isValid() {
        return operationType != null;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("NgnonMRmiMe{yarosapIrspeeATagI=ePtaees") + operationType + '}';
    }

    public static class Builder {

        private NIMMessageAIRegenOpType operationType;

        public Builder() {
        }

        public Builder operationType(NIMMessageAIRegenOpType operationType) {
            this.operationType = operationType;
            return this;
        }

        /**
         * If operationType was never called, the result holds null and its isValid returns false.
         */
        public NIMMessageAIRegenParams build() {
            return new NIMMessageAIRegenParams(operationType);
        }

    }
}
