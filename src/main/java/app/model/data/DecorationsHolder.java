/*
 * Immutable holder for a single PersonalDecorationsData reference, assigned once in the
 * constructor and never replaced.
 */
package app.model.data;

import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;

public final class DecorationsHolder {
    public final PersonalDecorationsData decorations;

    public DecorationsHolder(PersonalDecorationsData personalDecorationsData) {
        this.decorations = personalDecorationsData;
    }
}
