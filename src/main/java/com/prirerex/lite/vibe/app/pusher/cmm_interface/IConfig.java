package com.prirerex.lite.vibe.app.pusher.cmm_interface;

/**
 * Declares no members, so implementing it requires nothing.
 */
public interface IConfig {
}
