/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push;

import com.netease.nimlib.push.packet.property.LoginPacket;

/**
 * The push config a login response carries: its login property and the two push options of the
 * response's trailing property. Which tags of the login property hold the result code, flag, text
 * and login data the tree does not say, so those readers are not here.
 */
public class PushConfig {

    private final LoginPacket packet;
    private Integer primaryOption;
    private Integer secondaryOption;

    private PushConfig(LoginPacket packet) {
        this.packet = packet;
    }

    /** The config of this login property. */
    public static PushConfig fromPacket(LoginPacket packet) {
        return new PushConfig(packet);
    }

    public void setPrimaryOption(Integer option) {
        this.primaryOption = option;
    }

    public void setSecondaryOption(Integer option) {
        this.secondaryOption = option;
    }
}
