/*
 * Adds no members of its own; it only extends Task2 with the same type parameter.
 */
package midelix;

import app.tasks.Task2;

public interface MideLixParameters<MideLixParametersType> extends Task2<MideLixParametersType> {
}
