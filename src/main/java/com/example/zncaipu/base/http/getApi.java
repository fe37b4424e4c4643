/*
 * Supplies a request Observable on demand, so it can be created later, for example after a token
 * refresh.
 */
package com.example.zncaipu.base.http;

import io.reactivex.Observable;

public interface getApi<T> {
    Observable<T> getApiObservable();

}
