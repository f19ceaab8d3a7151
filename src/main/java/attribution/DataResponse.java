/*
 * Contract for a timed result whose response body is read through getData.
 */
package attribution;

import json.JsonElement2;

import app.net.Timed;

public interface DataResponse extends Timed {
   JsonElement2 getData();
};
