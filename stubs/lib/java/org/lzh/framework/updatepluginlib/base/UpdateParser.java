/* Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): a small replacement written for this app; not the library's code. */
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Turns the check response into an Update.
 */
public abstract class UpdateParser {
    public abstract Update parse(String response) throws Exception;
}
