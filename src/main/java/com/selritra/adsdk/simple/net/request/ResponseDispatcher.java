/*
 * Runnable that hands one finished request's result and code to that request's ResponseHandler.
 * Before that, it stores byte[] results in ResponseCache when RequestManager.useCache is on and
 * the owner has a non-empty key and a positive cacheTime.
 */
package com.selritra.adsdk.simple.net.request;

import com.selritra.adsdk.simple.util.crypto.StringUtil;

final class ResponseDispatcher implements Runnable {
    final NetRequest owner;

    private final Object result;
    private final int resultCode;
    private final String tag;
    private final int option;

    ResponseDispatcher(NetRequest owner, Object obj, int code, String tag, int option) {
        this.owner = owner;
        this.result = obj;
        this.resultCode = code;
        this.tag = tag;
        this.option = option;
    }

    @Override
    public final void run() {
        // Raw responses are cached when caching is on and the request has a key and a cache time
        if (RequestManager.useCache && result != null) {
            if (result instanceof byte[]) {
                if (!StringUtil.isEmpty(owner.key) && owner.cacheTime > 0) {
                    ResponseCache.getInstance();
                    ResponseCache.save(owner.key, (byte[])result, owner.cacheTime);
                }
            }
        }
        // The handler runs after any cache write, and it runs for null and non-byte results too.
        owner.responseHandler.handleResponse(result, resultCode);
    }
}
