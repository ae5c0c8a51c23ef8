/*
 * Plain stand-in for com.baidu.mapapi.search.core.SearchResult (Baidu search SDK, a map-data
 * service): the base of a search answer, with its error code. Called members only.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
